/*
 * Implements Flow with an empty class body and no state.
 */
package unnamed;

public final class NoOpHolderImpl implements Flow {
}
