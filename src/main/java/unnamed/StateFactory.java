/*
 * getState returns "true" or "false" as text, taken from AppUtils.isAppForeground.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

/** The app's state for the reports: whether it is in the foreground. */
public class StateFactory {

    public static String getState() {
        return String.valueOf(AppUtils.isAppForeground());
    }
}
