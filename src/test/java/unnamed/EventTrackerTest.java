/*
 * Uses the same queued-request listener to check two things. EventTracker2 holds an event until
 * AppInfo reports agreement, and StatsReporter2.reportEvent queues two POSTs. tearDown revokes
 * agreement because the flag is shared with other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;


import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    private final List<Request<?>> queued = new ArrayList<>();
    private final RequestQueue.RequestEventListener listener = (request, event) -> {
        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
            queued.add(request);
        }
    };
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ParamsHelper.getRequestQueue(app).addRequestEventListener(listener);
    }

    @After
    public void tearDown() {
        ParamsHelper.getRequestQueue(app).removeRequestEventListener(listener);
        AppInfo.setAgreed(false);
    }

    @Test
    public void eventWaitsForThePrivacyTermsThenIsPosted() throws Exception {
        AppInfo.setAgreed(false);
        EventTracker2 tracker = EventTracker2.getInstance();

        // Agreement is not given yet, so nothing is queued.
        tracker.track("wifi_scan", new JSONObject().put("ssid", "home"));
        assertTrue(queued.isEmpty());

        AppInfo.setAgreed(true);
        // After agreement, flush(false) sends the held event as a single POST.
        tracker.flush(false);

        assertEquals(1, queued.size());
        Request<?> post = queued.get(0);
        assertEquals(Request.Method.POST, post.getMethod());
        // the signed device parameters travel as a header; the body's AES key is a hidden string
        assertNotNull(post.getHeaders().get(""));
    }

    @Test
    public void statsReportIsPostedAndTrackedOnce() {
        AppInfo.setAgreed(true);
        // what the app does once the terms are accepted: the tracker takes the device's properties
        EventTracker2.getInstance().flush(false);
        // Drops what the flush queued, so only the report's requests are counted below.
        queued.clear();

        new StatsReporter2(app).reportEvent("install");

        // the report itself, then the tracker's copy of it
        assertEquals(2, queued.size());
        assertEquals(Request.Method.POST, queued.get(0).getMethod());
        assertEquals(Request.Method.POST, queued.get(1).getMethod());
    }
}
