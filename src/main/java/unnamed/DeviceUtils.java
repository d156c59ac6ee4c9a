/*
 * Static helpers for the event reports: a JSON merge, the manufacturer and hardware names from
 * Build, and the screen size as seen with the screen held upright for a given rotation.
 */
package unnamed;

import android.os.Build;
import android.view.Surface;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Device facts and JSON helpers of the event reports. */
public class DeviceUtils {

    /** Copies every value of {@code src} into {@code dst}. */
    public static void merge(JSONObject src, JSONObject dst) {
        // If either side is null, the merge does nothing.
        if (src == null || dst == null) {
            return;
        }
        for (Iterator<String> it = src.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                // On a key both objects share, src's value replaces dst's.
                dst.put(key, src.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER;
    }

    public static String getHardwareInfo() {
        return Build.HARDWARE;
    }

    /** The width of the screen held upright, given its size in the current rotation. */
    public static int getDisplayWidth(int rotation, int width, int height) {
        // Example: rotation 90 with a 1920×1080 size gives a width of 1080, the upright short
        // side; rotations 0 and 180 return the width unchanged.
        return isTurned(rotation) ? height : width;
    }

    public static int getDisplayHeight(int rotation, int width, int height) {
        return isTurned(rotation) ? width : height;
    }

    private static boolean isTurned(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }
}
