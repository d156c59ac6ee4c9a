/*
 * Covers DeviceIdReporter.load. A saved ID is used at once and refreshed with one request, and a
 * failure is reported while the next load asks again. A request-finished listener records the URL
 * of every request on the shared queue. tearDown restores the URL, lastRequestTime and the
 * AdConfigManager singleton and clears the preferences, since all of these are shared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.volley.RequestQueue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdReporterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final RequestQueue.RequestFinishedListener<Object> listener = request -> requests.add(request.getUrl());
    private final AtomicInteger ran = new AtomicInteger();

    @Before
    public void setUp() {
        // the ID server's address is a hidden string: any non-empty text that is no URL fails without a network
        AppInitializer.getConfig().url = "id-server";
        ParamsHelper.getRequestQueue(app).addRequestFinishedListener(listener);
    }

    @After
    public void tearDown() {
        ParamsHelper.getRequestQueue(app).removeRequestFinishedListener(listener);
        AppInitializer.getConfig().url = "";
        DeviceIdReporter.lastRequestTime = -1L;
        // the ad switch manager the reporter wakes keeps this test's preferences: let the next test make its own
        AdConfigManager.instance = null;
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private void waitForRequests(int count) throws InterruptedException {
        // Polls for up to 100 × 20 ms = 2 s, and stops only when enough requests have finished and
        // lastRequestTime is back to -1L, the value tearDown also restores.
        for (int i = 0; i < 100 && (requests.size() < count || DeviceIdReporter.lastRequestTime != -1L); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSavedIdIsUsedAtOnceAndRefreshedOnce() throws Exception {
        // Seeds a saved ID before the reporter is built, so the reporter can find it.
        new PreferenceStore(app, "").putString("", "saved-id");
        DeviceIdReporter reporter = new DeviceIdReporter(app);

        // Two loads in a row: both callbacks run, so ran becomes 2, but only one request goes to
        // the server and no failure is reported.
        reporter.load(app, ran::incrementAndGet);
        reporter.load(app, ran::incrementAndGet);
        waitForRequests(1);

        assertEquals("saved-id", AppInitializer.getDeviceToken());
        assertEquals(2, ran.get());
        assertEquals(List.of("id-server"), requests);
        assertFalse(reporter.reported);
    }

    @Test
    public void aFailureIsReportedOnceAndRetriedOnlyWhenNoneIsPendingAndTheServerDidNotRefuse() throws Exception {
        // No active network, so the request fails.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        DeviceIdReporter reporter = new DeviceIdReporter(app);

        // Two loads give one request. The failure is reported, and it is not treated as a limit.
        reporter.load(app, ran::incrementAndGet);
        reporter.load(app, ran::incrementAndGet);
        waitForRequests(1);
        assertEquals(1, requests.size());
        assertTrue(reporter.reported);
        assertFalse(reporter.limited);

        // offline, the failure is no refusal by the server: the next load asks again
        reporter.load(app, ran::incrementAndGet);
        waitForRequests(2);
        assertEquals(2, requests.size());
        // No callback has run across the three failing loads.
        assertEquals(0, ran.get());
        assertFalse(reporter.limited);

        // without the server's address the MSA SDK is asked; the stand-in's "not supported" is reported like the server's failure
        AppInitializer.getConfig().url = "";
        // Cleared so the assertion below shows that this load reported again. The request count
        // stays at 2, so this load sent no request.
        reporter.reported = false;
        reporter.load(app, ran::incrementAndGet);
        assertTrue(reporter.reported);
        assertEquals(2, requests.size());
    }
}
