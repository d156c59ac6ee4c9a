/*
 * Reads the remaining license and playback durations from a DRM session's key-status map and
 * parses each as a long. Each value falls back to the unset sentinel when it is absent or not
 * numeric. The method returns null only when the session reports no status map at all.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;

public final class DrmSessionTimes {
    @Nullable
    public static Pair<Long, Long> getRemainingDurations(DrmSession drmSession) {
        Map<String, String> statusMap = drmSession.queryKeyStatus();
        if (statusMap == null) {
            return null;
        }

        // The pair's first value is the license time and its second the playback time; for
        // example, {"LicenseDurationRemaining": "3600"} gives (3600, -9223372036854775807).
        return new Pair<>(
                getLongValue(statusMap, "LicenseDurationRemaining"),
                getLongValue(statusMap, "PlaybackDurationRemaining"));
    }

    // Returns the unset time value when the map, the key or a numeric value is missing
    public static long getLongValue(Map<String, String> statusMap, String statusKey) {
        if (statusMap != null) {
            try {
                String value = statusMap.get(statusKey);
                if (value != null) {
                    // parseLong rejects decimals and surrounding spaces, so "12.5" falls through
                    // to the sentinel.
                    return Long.parseLong(value);
                }
            } catch (NumberFormatException e) {
            }
        }
        return -9223372036854775807L;
    }

}
