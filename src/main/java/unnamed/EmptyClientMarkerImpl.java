/*
 * Implements Flow without adding any state or behavior.
 */
package unnamed;

public final class EmptyClientMarkerImpl implements Flow {
}
