/*
 * Keeps one process-wide EventBus that the ad SDK's subscribers share, apart from the default bus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The ad SDK's own event bus. */
public class AnalyticsHub extends EventBus {

    private static final AnalyticsHub INSTANCE = new AnalyticsHub();

    public static AnalyticsHub getInstance() {
        return INSTANCE;
    }
}
