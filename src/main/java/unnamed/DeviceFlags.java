/*
 * Each Settings.Global lookup reads 0 when the setting is absent, so only a non-zero value sets
 * its bit. With both settings on, the flag is 3.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/** The device's debug settings as bits: 1 USB debugging on, 2 developer options on. */
public class DeviceFlags {

    public static int getFlag() {
        Context context = AppInitializer.getAppContext();
        int flag = 0;
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0) {
            flag |= 1;
        }
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            flag |= 2;
        }
        return flag;
    }
}
