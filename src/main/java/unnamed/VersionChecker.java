/*
 * Returns true only on API levels below 21, where Lollipop starts.
 */
package unnamed;

import android.os.Build;

public class VersionChecker {

    public static boolean isBelowLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
