package unnamed;

public class AdStatsReporter {

    public static volatile boolean initialized;

    /** Forwards an ad event, or logs a warning if the SDK has not been initialized. */
    public static synchronized void reportAdEvent(AdReport report) {
        if (initialized) {
            try {
                EventDispatcher.dispatch(report);
            } catch (Throwable e) {
                Logger2.error("UROIStatsSdk", "onAdEvent", "exception", e);
            }
        } else {
            Logger2.warn("UROIStatsSdk", "onAdEvent", "need init first");
        }
    }
}
