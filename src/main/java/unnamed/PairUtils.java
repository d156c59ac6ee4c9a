/*
 * Returns a new Bundle that holds a single boolean under the given key.
 */
package unnamed;

import android.os.Bundle;

/** Builds the extras a page is opened with. */
public class PairUtils {

    public static Bundle extrasOf(String key, boolean value) {
        Bundle extras = new Bundle();
        extras.putBoolean(key, value);
        return extras;
    }
}
