/*
 * Records which position types and position ids were requested, as keys in one MMKV store opened
 * on each call. The is methods only check whether a key exists, and the mark methods store the
 * current time under it. A check therefore reads false until the matching mark has run. report
 * writes only a debug log line.
 */
package unnamed;

import android.util.Log;

import com.tencent.mmkv.MMKV;

/** Which position types and positions this install has requested before: the server is told of a first. */
public class PositionTypeReporter {

    private static MMKV store() {
        return KeyValueStore.open(StringDecoder.decode(""));
    }

    /** Whether a request of this position type went out before. */
    public static boolean isFirstType(int positionType) {
        return store().contains(StringDecoder.decode("") + positionType);
    }

    public static void markFirstType(int positionType) {
        // Marking again replaces the stored time, so a key keeps its latest mark, not its first.
        store().putLong(StringDecoder.decode("") + positionType, System.currentTimeMillis());
    }

    /** Whether a request of this position went out before. */
    public static boolean isFirstPosition(String positionId) {
        return store().contains(StringDecoder.decode("") + positionId);
    }

    public static void markPosition(String positionId) {
        store().putLong(StringDecoder.decode("") + positionId, System.currentTimeMillis());
    }

    public static void report(int positionType) {
        Log.d(StringDecoder.decode(""), String.valueOf(positionType));
    }
}
