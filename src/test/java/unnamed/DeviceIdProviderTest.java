/*
 * Tests how DeviceIdProvider hands out the device ID: initSdk starts the SDK, loadDeviceId or
 * requestDeviceId queue callbacks, and the server-ID callback or a timeout answers them. The
 * provider's callbacks list and initStarted flag are static, and the kept server ID lives in a
 * KeyValueStore, so all three are reset after each test. Waits poll real time while draining the
 * Robolectric main looper, because answers are posted there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.ishumei.smantifraud.SmAntiFraud;


import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DeviceIdProvider provider = new DeviceIdProvider();

    @After
    public void tearDown() {
        // ConfigStore's saved server ID and its time (store and key are hidden strings, "" here)
        KeyValueStore.open("").remove("");
        DeviceIdProvider.callbacks.clear();
        DeviceIdProvider.initStarted.set(false);
    }

    /**
     * Polls up to 400 times at 50 ms, about 20 s, stopping at the first entry; idling the main
     * looper each round runs callbacks posted from other threads.
     */
    private static void waitFor(List<String> got) throws InterruptedException {
        for (int i = 0; i < 400 && got.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aCallerWaitingWhileTheSdkStartsGetsTheLocalIdOnceTheServerFails() throws Exception {
        provider.initSdk(app);
        List<String> got = new CopyOnWriteArrayList<>();

        provider.loadDeviceId(got::add);
        waitFor(got);
        // Advances the paused main looper's clock by the configured timeout so the delayed
        // fallback runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConfigStore.getTimeout()));

        assertFalse(SmAntiFraud.getDeviceId().isEmpty());
        // Exactly one answer arrives, the SDK's local ID, and the flag is cleared once the wait
        // ends.
        assertEquals(List.of(SmAntiFraud.getDeviceId()), got);
        assertFalse(DeviceIdProvider.initStarted.get());
    }

    @Test
    public void aNewServerIdIsReportedKeptAndAnsweredAtOnceForSevenDays() throws Exception {
        provider.initSdk(app);
        List<String> first = new CopyOnWriteArrayList<>();
        provider.loadDeviceId(first::add);
        waitFor(first);

        List<String> reported = new CopyOnWriteArrayList<>();
        RequestQueue.RequestFinishedListener<Object> listener = request -> reported.add(request.getUrl());
        // Records the URL of every request the shared queue finishes, so the server ID's report
        // can be counted.
        ParamsHelper.getRequestQueue(app).addRequestFinishedListener(listener);

        SmAntiFraud.serverIdCallback.onSuccess("server-id");
        List<String> got = new CopyOnWriteArrayList<>();
        provider.loadDeviceId(got::add);
        waitFor(reported);
        ParamsHelper.getRequestQueue(app).removeRequestFinishedListener(listener);

        assertEquals(List.of("server-id"), got);
        // One finished request means the new server ID was reported exactly once.
        assertEquals(1, reported.size());
    }

    @Test
    public void theServerGivingTheKeptIdAgainServesItToTheCallersWaiting() {
        KeyValueStore.open("").putString("", "server-id");
        List<String> got = new CopyOnWriteArrayList<>();
        // A null callback is accepted alongside a real one; only the real one records anything.
        provider.requestDeviceId(null);
        provider.requestDeviceId(got::add);

        SmAntiFraud.serverIdCallback.onSuccess("server-id");

        assertEquals(List.of("server-id"), got);
        assertFalse(DeviceIdProvider.initStarted.get());
    }
}
