/*
 * Checks DeviceIdManager when the shared config holds a cdid key. Once init has run, the manager
 * reports a valid ID through cdidListener and holds that ID in pendingCdid. Applying a login
 * result through the app's user service clears the held ID. setUp writes the key and listener onto
 * the shared config, and tearDown restores both and drops the singleton, so the next getInstance
 * builds a new manager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;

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
    private final List<Boolean> answers = new ArrayList<>();

    @Before
    public void setUp() {
        AppInitializer.getConfig().cdid = "cdid-key";
        AppInitializer.getConfig().cdidListener = (valid, userName) -> answers.add(valid);
    }

    @After
    public void tearDown() {
        AppInitializer.getConfig().cdid = "";
        AppInitializer.getConfig().cdidListener = null;
        DeviceIdManager.instance = null;
    }

    @Test
    public void theIdIsHeldUntilTheUserSignsInThenSent() {
        DeviceIdManager manager = DeviceIdManager.getInstance();
        manager.init(app, AppInitializer.getConfig());
        // Runs the work init posted to the main thread before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        String id = AppInitializer.getInstance().getUserName();
        assertNotNull(id);
        // The listener is called exactly once, with true.
        assertEquals(List.of(true), answers);
        // The ID held for sending equals the user name the app now reports.
        assertEquals(id, manager.pendingCdid);

        // a login answer reaches the app's own user service, whose login sends the held ID
        AppUserService users = (AppUserService) ServiceLocator.getService(IUserService.class);
        users.loginManager.applyLoginResult(new WxUserLoginResult(), false);

        assertNull(manager.pendingCdid);
    }
}
