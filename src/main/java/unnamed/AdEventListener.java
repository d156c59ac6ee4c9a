/*
 * One failure hook with an empty default, so implementers may ignore it.
 */
package unnamed;

/** Told when a house-ad page could not show its ad. */
public interface AdEventListener {
    default void onAdFailedToLoad(int code, String message) {
    }
}
