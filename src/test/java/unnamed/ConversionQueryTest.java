/*
 * Covers ConversionCache.queryConversion and the DeviceInfoParams prefix helpers. The conversion
 * tests pass a Kotlin lambda that stores its answer. With no saved flag the query goes to the
 * network and the test polls for the answer; with a saved flag the answer comes back before the
 * call returns. The address test puts a dynamic-proxy ShareService behind ServiceRouter and checks
 * which prefix each helper picks. tearDown resets the router, the debug switch and the cached test
 * addresses, since they are static and shared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversionQueryTest {

    /** Serves a ShareService answering the given getters (0 / null for the rest) from ServiceRouter. */
    static void serveShareService(Map<String, Object> values) {
        ShareService share = (ShareService) Proxy.newProxyInstance(ShareService.class.getClassLoader(),
                new Class<?>[]{ShareService.class},
                (proxy, method, args) -> values.containsKey(method.getName()) ? values.get(method.getName())
                        : method.getReturnType() == int.class ? 0 : null);
        ServiceRouter.instance = new ServiceRouter() {
            @Override
            public ShareService getShareService() {
                return share;
            }
        };
    }

    @After
    public void tearDown() {
        ServiceRouter.instance = null;
        AbTestHelper.setDebug(false);
        DeviceInfo2.cachedIp = "";
        DeviceInfo2.cachedHost = "";
    }

    @Test
    public void conversionIsAskedOfTheServerAndFalseWhenTheRequestFails() throws Exception {
        ConversionCache.INSTANCE.setConversionFlag(false);
        AtomicReference<Boolean> result = new AtomicReference<>();

        ConversionCache.queryConversion(converted -> {
            result.set(converted);
            return Unit.INSTANCE;
        });

        // Polls for up to 100 × 50 ms = 5 s, idling the main looper each time so the callback can
        // run, and stops once an answer is set.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A failed request answers false and leaves the saved flag false.
        assertEquals(Boolean.FALSE, result.get());
        assertFalse(ConversionCache.INSTANCE.getConversionFlag());
    }

    @Test
    public void aSavedConversionIsAnsweredWithoutAsking() {
        ConversionCache.INSTANCE.setConversionFlag(true);
        AtomicReference<Boolean> result = new AtomicReference<>();

        ConversionCache.queryConversion(converted -> {
            result.set(converted);
            return Unit.INSTANCE;
        });

        assertTrue(result.get());
    }

    @Test
    public void addressesComeFromTheMobileOrWifiServerOrTheTestServer() {
        Map<String, Object> values = new HashMap<>();
        values.put("getMobileIp", "m-ip/");
        values.put("getWifiIp", "w-ip/");
        values.put("getMobileHost", "m-host/");
        values.put("getWifiHost", "w-host/");
        serveShareService(values);

        // With debug off, both helpers use the mobile values.
        assertEquals("m-ip/a", DeviceInfoParams.withIpPrefix("a"));
        assertEquals("m-host/a", DeviceInfoParams.withHostPrefix("a"));

        // With debug on and getNetMode answering the default 0, the wifi values are used.
        // withPrefix takes the host.
        AbTestHelper.setDebug(true);
        assertEquals("w-ip/a", DeviceInfoParams.withIpPrefix("a"));
        assertEquals("w-host/a", DeviceInfoParams.withPrefix("a"));
        // getNetMode 1 switches withIpPrefix back to the mobile value.
        values.put("getNetMode", 1);
        assertEquals("m-ip/a", DeviceInfoParams.withIpPrefix("a"));
        // Non-empty cached test addresses override whatever the service answers.
        DeviceInfo2.cachedIp = "test-ip/";
        DeviceInfo2.cachedHost = "test-host/";
        assertEquals("test-ip/a", DeviceInfoParams.withIpPrefix("a"));
        assertEquals("test-host/a", DeviceInfoParams.withHostPrefix("a"));
    }
}
