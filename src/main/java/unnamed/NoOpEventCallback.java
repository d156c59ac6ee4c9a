/*
 * Implements Flow with an empty body, declaring no members.
 */
package unnamed;

public final class NoOpEventCallback implements Flow
{
}
