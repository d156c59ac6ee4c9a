/*
 * Adds an enabled check to the Callback2 contract for type T.
 */
package unnamed;

public interface Switchable<T> extends Callback2<T> {
	public boolean isEnabled();
}
