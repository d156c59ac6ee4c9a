/*
 * Reads AdConfigManager's shared switch: ads are allowed exactly when it does not report them
 * disabled.
 */
package unnamed;

/** Whether the ad switch lets ads show (checked by AdReportLogger after the SDK's start). */
public class AdCapGate {

    /** The switch of the given kind; 0 is the app's ad switch (AdConfigManager). */
    public static boolean isAllowed(int kind) {
        return !AdConfigManager.getInstance().isAdDisabled();
    }
}
