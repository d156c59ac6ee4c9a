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

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {
    private Application app;
    private String midInfoId;
    private boolean debug;
    private boolean androidIdDisabled;

    private final IModuleSceneAdService host = new IModuleSceneAdService() {
        @Override
        public void init(Application application) {
        }

        @Override
        public String getMidInfoDeviceId() {
            return midInfoId;
        }

        @Override
        public boolean isDebug() {
            return debug;
        }

        @Override
        public String getPrdId() {
            return "prd";
        }

        @Override
        public boolean isDisableAndroidId() {
            return androidIdDisabled;
        }

        @Override
        public boolean isOnlyPreInit() {
            return false;
        }

        @Override
        public int getNetMode() {
            return 0;
        }

        @Override
        public String getActivityChannel() {
            return "activity";
        }

        @Override
        public String getCurChannel() {
            return "current";
        }

        @Override
        public String getSDKVersionName() {
            return "1.0";
        }

        @Override
        public int getSDKVersionCode() {
            return 1;
        }

        @Override
        public int getAppVersionCode() {
            return 2;
        }

        @Override
        public int getAppPversionCode() {
            return 3;
        }

        @Override
        public String getOaId() {
            return "oaid";
        }

        @Override
        public String getStartFrom() {
            return null;
        }

        @Override
        public String getCdId() {
            return null;
        }

        @Override
        public String getShumeiDeviceId() {
            return "shumei";
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceLocator.SERVICES.put(IModuleSceneAdService.class.getCanonicalName(), host);
        AdTokenBuilder.androidId = null;
    }

    @After
    public void tearDown() {
        ServiceLocator.SERVICES.clear();
    }

    @Test
    public void deviceIdComesFromTheHostElseTheAndroidIdWhichIsCached() {
        midInfoId = "mid";
        assertEquals("mid", AdTokenBuilder.getDeviceUniqueId(app));

        midInfoId = null;
        Settings.Secure.putString(app.getContentResolver(), "", "android-1");
        assertEquals("android-1", AdTokenBuilder.getDeviceUniqueId(app));
        Settings.Secure.putString(app.getContentResolver(), "", "android-2");
        assertEquals("android-1", AdTokenBuilder.getDeviceUniqueId(app));
    }

    @Test
    public void debugModeKeepsOneIdPerProductAndAndroidIdCanBeTurnedOff() {
        debug = true;
        String id = AdTokenBuilder.getDeviceUniqueId(app);
        assertNotNull(id);
        assertEquals(id, AdTokenBuilder.getDeviceUniqueId(app));

        debug = false;
        androidIdDisabled = true;
        assertEquals("", AdTokenBuilder.getDeviceUniqueId(app));
    }

    @Test
    public void deviceInfoIsFilledFromTheHostEvenWhenItsEncryptedFieldsFail() throws Exception {
        midInfoId = "mid";

        org.json.JSONObject info = DeviceInfoUtils.buildDeviceInfo(app);

        // Every key is a hidden (empty) string, so the last value written is what stands.
        assertEquals("shumei", info.getString(""));
        assertEquals("mid", DeviceInfoUtils.getDeviceId(app));
    }
}
