/*
 * handleClick has an empty body, so calling it with any listener or view id does nothing.
 */
package unnamed;

/** The default body of MeteorAdRenderer.OnAdClickListener.onAdClick, for overrides that keep it: it does nothing. */
public class RewardHelper {
    public static void handleClick(MeteorAdRenderer.OnAdClickListener listener, int viewId) {
    }
}
