/*
 * Two queries a stateful object answers: whether it is active, and what result it holds.
 */
package unnamed;

/** A state that is active or not and may hold a result. */
public interface Stateful {
    boolean isActive();

    ResultHolder getResult();
}
