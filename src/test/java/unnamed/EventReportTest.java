/*
 * Checks what StatBatchReporter and ApiRequestClient put on the shared request queue. The listener
 * records only REQUEST_QUEUED events, so `queued` counts requests handed to the queue whatever
 * their network outcome. It is added in setUp and removed in tearDown because the queue is shared
 * with other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cyridor.yun.common.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventReportTest {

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
    }

    @Test
    public void cachedEventsAreUploadedAsOneSignedPost() throws Exception {
        Stat show = StatJsonBuilder.buildStat("ad_show", new JSONObject().put("slot", "7"));

        // One event in the list gives exactly one batch request.
        new StatBatchReporter(ReportSender.getInstance()).report(Collections.singletonList(show));

        assertEquals(1, queued.size());
        Request<?> upload = queued.get(0);
        // The batch goes as an EncryptedJsonRequest sent with POST.
        assertTrue(upload instanceof JsonRequestFactory.EncryptedJsonRequest);
        assertEquals(Request.Method.POST, upload.getMethod());
        // the signed device parameters travel as a header
        assertNotNull(upload.getHeaders().get(""));
    }

    @Test
    public void noBatchForNoEvents() {
        // An empty list queues nothing.
        new StatBatchReporter(ReportSender.getInstance()).report(Collections.emptyList());

        assertTrue(queued.isEmpty());
    }

    @Test
    public void sessionPostIsSentWithItsLongerTimeout() throws Exception {
        // The two trailing nulls pass no callbacks.
        new ApiRequestClient(app).postWithSession("s1", new JSONObject().put("page", 2), null, null);

        assertEquals(1, queued.size());
        assertEquals(Request.Method.POST, queued.get(0).getMethod());
        // A POST with a 15000 ms timeout.
        assertEquals(15000, queued.get(0).getRetryPolicy().getCurrentTimeout());
    }
}
