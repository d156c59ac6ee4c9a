/*
 * Feeds WxLoginManager a login result and checks that both a registered success listener and a
 * later requestLoginResult caller get it. It also checks that the ctime and WeChat bind flag are
 * kept, that an Ali user binding is kept, and that AdConfigManager is marked successful.
 * LoaderTestEnv is set up before each test. The AdConfigManager singleton is cleared afterwards so
 * its flag does not carry into other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WxLoginManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        LoaderTestEnv.setUp();
    }

    @After
    public void tearDown() {
        AdConfigManager.instance = null;
    }

    @Test
    public void aLoginAnswerIsKeptBoundAndToldToTheAdSdkAndToLaterCallers() {
        WxLoginManager manager = new WxLoginManager(app);
        WxUserLoginResult login = new WxUserLoginResult();
        login.setCtime(5);
        login.setBindWeixinFlag(true);
        List<WxUserLoginResult> heard = new ArrayList<>();
        manager.successListeners.add(heard::add);

        manager.applyLoginResult(login, false);
        manager.bindAliUser("ali-user");
        manager.requestLoginResult(heard::add, null);

        // The same object arrives twice, first from the success listener and then from
        // requestLoginResult. With no looper idle in between, both must answer before their calls
        // return.
        assertEquals(List.of(login, login), heard);
        assertEquals(5, manager.getCtime());
        assertTrue(manager.isBindWeixin());
        assertTrue(manager.isBindAli());
        assertTrue(AdConfigManager.getInstance().success);
    }
}
