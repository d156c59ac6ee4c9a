/*
 * Two volatile static flags that other code sets directly; volatile makes each write visible to
 * the next read on any thread. Ads start unblocked and enabled.
 */
package unnamed;

/**
 * Whether an ad may be shown now, as the app's ad switch sets it: blocked while ads are held back,
 * enabled unless the switch turns them off.
 */
public class AdPolicy {
    public static volatile boolean blocked;
    public static volatile boolean enabled = true;

    public static boolean isBlocked() {
        return blocked;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
