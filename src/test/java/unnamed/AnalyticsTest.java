/*
 * Checks that AnalyticsTracker.trackEvent turns a flat list of name and value strings into
 * SensorsDataAPI event properties. The track callback records each event as its name, ssid and
 * odd, then returns false so the SDK drops it. The SDK tracks off the test thread, so the test
 * polls up to 400 times, 50 ms apart, draining the main looper each time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void trackedEventReachesTheSdkWithItsPairs() throws Exception {
        // the SDK with no server address; the callback sees each event and drops it
        SensorsDataAPI.startWithConfigOptions(RuntimeEnvironment.getApplication(), new SAConfigOptions(""));
        // The list is written from the SDK's thread and read from the test thread, hence
        // CopyOnWriteArrayList.
        List<String> seen = new CopyOnWriteArrayList<>();
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((eventName, properties) -> {
            seen.add(eventName + ":" + properties.optString("ssid") + ":" + properties.optString("odd", "-"));
            return false;
        });

        // The trailing odd has no value. Because the expected text is empty rather than the -
        // fallback, the key reaches the SDK with an empty value.
        AnalyticsTracker.trackEvent("wifi_scan", "ssid", "home", "odd");

        for (int i = 0; i < 400 && seen.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("wifi_scan:home:", seen.get(0));
    }
}
