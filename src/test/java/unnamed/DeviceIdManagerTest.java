package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.Response;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> uploads = new ArrayList<>();
    private final List<Boolean> answers = new ArrayList<>();
    private WxUserLoginResult user;

    @Before
    public void setUp() {
        ServiceLocator.SERVICES.put(IUserService.class.getCanonicalName(), new IUserService() {
            @Override
            public void init(Application application) {
            }

            @Override
            public WxUserLoginResult getWxUserInfo() {
                return user;
            }

            @Override
            public long getUserAttributionTime() {
                return 0;
            }

            @Override
            public void saveUserSecondAttributionTime(long time) {
            }

            @Override
            public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
            }

            @Override
            public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
                uploads.add(cdid);
                listener.onResponse(new JSONObject());
            }
        });
        AppInitializer.getConfig().cdid = "cdid-key";
        AppInitializer.getConfig().cdidListener = (valid, userName) -> answers.add(valid);
    }

    @After
    public void tearDown() {
        ServiceLocator.SERVICES.clear();
        AppInitializer.getConfig().cdid = "";
        AppInitializer.getConfig().cdidListener = null;
        DeviceIdManager.instance = null;
    }

    @Test
    public void theIdIsHeldUntilTheUserSignsInThenSentAndSaved() {
        DeviceIdManager manager = DeviceIdManager.getInstance();
        manager.init(app, AppInitializer.getConfig());
        shadowOf(Looper.getMainLooper()).idle();

        String id = AppInitializer.getInstance().getUserName();
        assertNotNull(id);
        assertEquals(List.of(true), answers);
        assertTrue(uploads.isEmpty());

        user = new WxUserLoginResult();
        manager.retryPendingUpload();
        manager.retryPendingUpload();

        assertEquals(List.of(id), uploads);
        assertNull(manager.pendingCdid);
        assertEquals(id, new PreferenceStore(app, "").getString(""));
    }
}
