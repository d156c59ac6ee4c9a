/*
 * Checks that SensorsHelper.trackEvent2 passes a named event to the Sensors Analytics SDK with a
 * property set even when it is handed null. It also checks that an event with an empty name never
 * reaches the SDK's track callback. The callback records each event as its name plus whether
 * properties came.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SensorsHelperTest {

    @Test
    public void eventIsTrackedWithPropertiesEvenWhenGivenNone() throws Exception {
        // the SDK with no server address; the callback sees each event and drops it
        SensorsDataAPI.startWithConfigOptions(RuntimeEnvironment.getApplication(), new SAConfigOptions(""));
        List<String> seen = new CopyOnWriteArrayList<>();
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((eventName, properties) -> {
            seen.add(eventName + ":" + (properties != null));
            return false;
        });

        SensorsHelper.trackEvent2("", null);
        SensorsHelper.trackEvent2("speed_test", null);

        // Tracking answers asynchronously, so this polls up to 100 times, 50 ms apart (about 5 s
        // in all), and idles the main looper each round. It stops at the first recorded event.
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A single entry: had the empty-named event come through, it would be recorded too.
        // "speed_test:true" shows that properties arrived though null was passed.
        assertEquals(List.of("speed_test:true"), seen);
    }
}
