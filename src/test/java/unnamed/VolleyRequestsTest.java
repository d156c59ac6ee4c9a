/*
 * Watches the Volley queue that ParamsHelper hands out, through a request-event listener, to see
 * what VolleyRequests enqueues. With WeChat installed, a list request must go out as a POST whose
 * retry policy starts at 30 s. Without WeChat, a result request must never be queued, and its
 * error listener must get an error whose code reads 2000.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolleyRequestsTest {

    private final List<Request<?>> queued = new ArrayList<>();
    /**
     * Only REQUEST_QUEUED is kept, so each request counts once and not once per stage it passes
     * through.
     */
    private final RequestQueue.RequestEventListener listener = (request, event) -> {
        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
            queued.add(request);
        }
    };
    private final List<VolleyError> errors = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The listener is added before each test and removed after it, so one test's listener does
        // not keep collecting during the next.
        ParamsHelper.getRequestQueue(app).addRequestEventListener(listener);
    }

    @After
    public void tearDown() {
        ParamsHelper.getRequestQueue(app).removeRequestEventListener(listener);
    }

    @Test
    public void listRequestIsPostedWithItsRetryPolicy() {
        PackageInfo weChat = new PackageInfo();
        // A package under WeChat's package name is installed in the shadow package manager. The
        // other test installs none, which is the case that test covers.
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);

        VolleyRequests.sendRequestForList(app, new AdRequest(), info -> { }, errors::add);

        assertEquals(1, queued.size());
        assertEquals(Request.Method.POST, queued.get(0).getMethod());
        // getCurrentTimeout gives the timeout before any retry, so 30000 ms is the policy's
        // starting value.
        assertEquals(30000, queued.get(0).getRetryPolicy().getCurrentTimeout());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void withoutWeChatNothingIsSentAndTheErrorCarriesCode2000() {
        VolleyRequests.sendRequestForResult(app, null, result -> { }, errors::add);

        assertTrue(queued.isEmpty());
        // errors.get(0) is read with no looper idle in between, so the error must be delivered
        // before sendRequestForResult returns.
        assertEquals(2000, VolleyRequests.getErrorCode2(errors.get(0)));
    }
}
