/*
 * Checks the order of sources in AdTokenBuilder.getDeviceUniqueId: the track ID set through
 * AppInitializer wins, else the Android ID read from Settings.Secure, which is cached in a static
 * field after the first read. setUp clears that cache, and tearDown resets the track ID, the debug
 * flag and the provider's ID, since all are static or singleton state shared by the tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.provider.Settings;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's ID as the ad SDK takes it from the app's own ad service (registered at the app's start). */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdTokenBuilder.androidId = null;
    }

    @After
    public void tearDown() {
        AppInitializer.setTrackId("");
        AbTestHelper.setDebug(false);
        DeviceIdProvider.getInstance().deviceId = null;
    }

    @Test
    public void deviceIdComesFromTheIdReporterElseTheAndroidIdWhichIsCached() {
        // the ID DeviceIdReporter obtained
        AppInitializer.setTrackId("mid");
        assertEquals("mid", AdTokenBuilder.getDeviceUniqueId(app));

        AppInitializer.setTrackId("");
        Settings.Secure.putString(app.getContentResolver(), "", "android-1");
        assertEquals("android-1", AdTokenBuilder.getDeviceUniqueId(app));
        Settings.Secure.putString(app.getContentResolver(), "", "android-2");
        // The second Settings value is ignored: the first Android ID read stays cached.
        assertEquals("android-1", AdTokenBuilder.getDeviceUniqueId(app));
    }

    @Test
    public void withNoAdServiceRegisteredTheAndroidIdIsTaken() {
        String key = IModuleSceneAdService.class.getCanonicalName();
        // Removes the ad service from the shared registry by its canonical name; the finally block
        // puts it back so later tests still find it.
        Service service = ServiceLocator.SERVICES.remove(key);
        try {
            Settings.Secure.putString(app.getContentResolver(), "", "android-3");
            assertEquals("android-3", AdTokenBuilder.getDeviceUniqueId(app));
        } finally {
            ServiceLocator.SERVICES.put(key, service);
        }
    }

    @Test
    public void debugModeKeepsOneIdPerProduct() {
        AbTestHelper.setDebug(true);
        String id = AdTokenBuilder.getDeviceUniqueId(app);
        assertNotNull(id);
        assertEquals(id, AdTokenBuilder.getDeviceUniqueId(app));
    }

    @Test
    public void deviceInfoIsFilledFromTheAppsServiceEvenWhenItsEncryptedFieldsFail() throws Exception {
        AppInitializer.setTrackId("mid");
        DeviceIdProvider.getInstance().deviceId = "shumei";

        org.json.JSONObject info = DeviceInfoUtils.buildDeviceInfo(app);

        // Every key is a hidden (empty) string, so the last value written is what stands.
        assertEquals("shumei", info.getString(""));
        // getDeviceId prefers the track ID over the provider's ID set above.
        assertEquals("mid", DeviceInfoUtils.getDeviceId(app));
    }
}
