/*
 * Covers three account-side jobs: the account gate, the Alipay authorisation route, and the
 * order-info request. Several singletons live for the whole process, so tearDown clears them after
 * each test. The order test serves the share-service values through ConversionQueryTest and
 * watches Volley for the finished request, polling until the URL appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @After
    public void tearDown() {
        // Nulling the instances makes the next getInstance build a new object, so no config or
        // request state carries over between tests.
        ServiceRouter.instance = null;
        OrderRequestManager.instance = null;
        AdConfigManager.instance = null;
    }

    /** The blocked names are hidden (""), so an account the config doesn't give is blocked. */
    @Test
    public void theGateBlocksAnAccountOnItsListAndLetsOthersThrough() {
        AdConfigManager manager = AdConfigManager.getInstance();
        // A fresh manager has no config yet, so the account counts as blocked.
        assertTrue(AccountGate.shouldBlock());

        manager.config = new AdConfig3();
        manager.config.account = "user-1";
        // "user-1" does not match any blocked name, so the gate lets it through.
        assertFalse(AccountGate.shouldBlock());
    }

    @Test
    public void alipayAuthorisationStopsWhenAlipayIsNotInstalled() {
        AtomicReference<StatusInfo> result = new AtomicReference<>();

        // The route takes an empty argument. The callback receives the status, and returning Unit
        // satisfies the Kotlin function type.
        CallbackRouter.INSTANCE.route("", status -> {
            result.set(status);
            return Unit.INSTANCE;
        });

        assertNotNull(result.get());
        // The status code -1 is the result the route reports when Alipay is not installed.
        assertEquals(-1, result.get().code);
    }

    @Test
    public void orderInfoIsAskedForTheProductAndTheFailedRequestEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Object> values = new HashMap<>();
        // The order URL is built from these two values joined together, "ip/" followed by "prd-7",
        // which gives the "ip/prd-7" the test waits for.
        values.put("getMobileIp", "ip/");
        values.put("getPrdId", "prd-7");
        ConversionQueryTest.serveShareService(values);
        List<String> finished = new CopyOnWriteArrayList<>();
        // A copy-on-write list lets the polling loop read the list while the queue's listener adds
        // to it.
        RequestQueue.RequestFinishedListener<Object> listener = request -> finished.add(request.getUrl());
        ParamsHelper.getRequestQueue(app).addRequestFinishedListener(listener);

        OrderRequestManager.getInstance(app).fetchOrderInfo();

        // The loop polls for up to 400 × 50 ms, which is 20 s. Each pass also idles the main
        // looper, so any result Volley posts back there gets delivered.
        for (int i = 0; i < 400 && !finished.contains("ip/prd-7"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The listener is removed before the assertion, so it is detached even if the assertion
        // fails.
        ParamsHelper.getRequestQueue(app).removeRequestFinishedListener(listener);
        assertTrue(finished.contains("ip/prd-7"));
    }
}
