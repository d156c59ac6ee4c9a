/*
 * Checks that the NewUserAdManager singleton, once the app has started, loads and shows the
 * "insert" ad when an activity whose local class name is in excludedActivities comes up. After
 * FakeNetworkLoader.register, the static LOADS list is expected to hold the name of each item
 * loaded. Because the manager outlives each test, the list it reads is swapped for this test and
 * put back afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewUserAdManagerTest {

    /**
     * Read when the test object is built, before the test swaps in its own list.
     */
    private final List<String> listed = NewUserAdManager.getInstance().excludedActivities;

    // the manager is one object for every test's app
    @After
    public void restoreTheList() {
        NewUserAdManager.getInstance().excludedActivities = listed;
    }

    @Test
    public void theAppStartRegistersItSoAListedActivityComingUpShowsTheInsertAd() {
        SPUtils.getInstance().clear(); // utilcode keeps one preferences object across tests
        FakeNetworkLoader.register();
        // LOADS is static, so loads from earlier tests are cleared before counting.
        FakeNetworkLoader.LOADS.clear();
        FakeNetworkLoader.saveConfig(StringDecoder.decode(""), FakeNetworkLoader.item("insert", 1, 10));
        DeviceChecker.markShown();
        NewUserAdManager manager = NewUserAdManager.getInstance();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // controller.get() creates the activity without starting it, so its name can be listed
        // before setup drives its lifecycle.
        manager.excludedActivities = Collections.singletonList(controller.get().getLocalClassName());

        controller.setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(Arrays.asList("insert"), FakeNetworkLoader.LOADS);
        // The handler's loader reached STATE_SHOWN, so the ad was shown and not only loaded.
        assertEquals(AdLoader.STATE_SHOWN, manager.adRequest.adHandler.getAdLoader().getState());
    }
}
