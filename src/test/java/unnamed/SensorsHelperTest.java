/*
 * Tests SensorsHelper against the real analytics SDK: trackEvent2 adds properties when none are
 * given, and init takes the track ID as the SDK's distinct ID. The SDK is a per-process singleton,
 * so the second test clears its instance map to start it again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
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
            // Records each event's name and whether properties were attached.
            seen.add(eventName + ":" + (properties != null));
            return false;
        });

        SensorsHelper.trackEvent2("", null);
        // Only this named event reaches the callback, and it arrives with a properties object
        // although null was passed.
        SensorsHelper.trackEvent2("speed_test", null);

        // Polls up to 100 times at 50 ms, about 5 s, idling the main looper in between.
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("speed_test:true"), seen);
    }

    @Test
    public void theAppsStartNamesTheSdksUserByTheDeviceId() throws Exception {
        // the SDK not yet started in this process (the tests share one)
        Field instances = SensorsDataAPI.class.getSuperclass().getDeclaredField("sInstanceMap");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
        AppInitializer.setTrackId("device-1");
        try {
            SensorsHelper.init(RuntimeEnvironment.getApplication(), true, false);
            // The distinct ID may be set off the calling thread, so this polls for up to about 5
            // s.
            for (int i = 0; i < 100 && !"device-1".equals(SensorsDataAPI.sharedInstance().getDistinctId()); i++) {
                Thread.sleep(50);
            }
            assertEquals("device-1", SensorsDataAPI.sharedInstance().getDistinctId());
        } finally {
            AppInitializer.setTrackId("");
        }
    }
}
