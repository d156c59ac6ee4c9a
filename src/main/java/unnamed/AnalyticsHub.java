package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The ad SDK's own event bus. */
public class AnalyticsHub extends EventBus {

    private static final AnalyticsHub INSTANCE = new AnalyticsHub();

    public RetryPolicy2 retryPolicy;

    public static AnalyticsHub getInstance() {
        return INSTANCE;
    }

    public void setRetryPolicy(RetryPolicy2 retryPolicy) {
        this.retryPolicy = retryPolicy;
    }
}
