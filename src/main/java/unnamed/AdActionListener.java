/*
 * Declares a single skip hook with an empty default, so implementers override it only when needed.
 */
package unnamed;

/** Told when the user skips a house-ad video. */
public interface AdActionListener {
    default void onSkip() {
    }
}
