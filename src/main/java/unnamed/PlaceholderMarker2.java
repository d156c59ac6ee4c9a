/*
 * Final class implementing Flow that declares no members of its own.
 */
package unnamed;

public final class PlaceholderMarker2 implements Flow {
}
