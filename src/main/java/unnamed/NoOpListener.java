/*
 * Implements Flow with an empty body and declares no members.
 */
package unnamed;

public final class NoOpListener implements Flow {
}
