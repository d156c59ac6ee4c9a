/*
 * Two process-wide flags, both false until assigned. volatile makes a write on one thread visible
 * to reads on others, and the getters just return them.
 */
package unnamed;

/** The ad switch experiment this install is in. */
public class AdSwitch {

    public static class Experiment {
        /** Ads open without waiting for the host check. */
        public static volatile boolean sdkOpen;
        /** Ads load before the SDK's start finishes. */
        public static volatile boolean experimentEnabled;

        public static boolean isSdkOpen() {
            return sdkOpen;
        }

        public static boolean isExperimentEnabled() {
            return experimentEnabled;
        }
    }
}
