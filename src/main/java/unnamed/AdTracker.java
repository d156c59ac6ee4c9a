/*
 * A lazily created singleton guarded by the class lock. trackShow stamps the monotonic
 * elapsedRealtime, which wall-clock changes do not affect, and trackComplete resets the code and
 * time so that no ad counts as showing.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

/** Follows the ad on screen: which one (its code) and since when, until its video completes. */
public class AdTracker {
    private static AdTracker instance;

    private String code;
    private long showTime;

    public static synchronized AdTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AdTracker();
        }
        return instance;
    }

    public synchronized void trackShow(String code) {
        this.code = code;
        showTime = SystemClock.elapsedRealtime();
    }

    public synchronized void trackComplete() {
        code = null;
        showTime = 0;
    }
}
