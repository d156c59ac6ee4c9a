/*
 * Reads one meta-data value from the app's own manifest and returns it as text, or null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Reads the install channel that the build writes into the manifest's meta-data. */
public class ChannelProvider {

    public static String readChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none. A missing key also gives null, and
            // a non-string value such as the integer 100 becomes "100".
            if (info.metaData != null) {
                Object value = info.metaData.get(StringDecoder.decode(""));
                return value == null ? null : String.valueOf(value);
            }
        } catch (Exception e) {
            // Lookup failures are printed and end in null, so callers must handle a null channel.
            e.printStackTrace();
        }
        return null;
    }
}
