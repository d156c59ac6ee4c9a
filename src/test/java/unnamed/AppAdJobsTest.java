/*
 * Runs every ad type through the app's real start. startAndAgree launches LaunchActivity and
 * accepts its dialog, LoaderTestEnv supplies network ids, and stored writes a one-item config for
 * each position. loadAndShow loads through XYAdHandler, waits for the first callback, shows on the
 * launch activity and returns the callbacks in order. The second test replays a later start by a
 * user who already agreed: it reruns the application's onCreate with the registry cleared, and
 * checks that a reward position still loads and shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.calvevan.app.WifiApplication;
import com.calvevan.major.module.lauch.LaunchActivity;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.cyridor.yun.major.adunit.baiducore.BaiduSource;
import com.cyridor.yun.major.adunit.csjcore.CSJSource;
import com.cyridor.yun.major.adunit.gdtcore.GDTSource;
import com.cyridor.yun.major.adunit.kscore.KSSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each ad type from the app's start: the user agrees, the server's id config names the networks, each position's
 * config is what the config service stored from the server's last answer (its request fails here and falls back on it).
 */
@RunWith(RobolectricTestRunner.class)
public class AppAdJobsTest {
    /**
     * Set by whichever start runs; loadAndShow uses it for both the handler and show, so a start
     * must run first.
     */
    private Activity activity;

    private void startAndAgree() {
        // Preferences, agreement and user name are cleared so this start meets the dialog as a
        // first launch would, and the registry is reset so that only this start fills it.
        SPUtils.getInstance().clear();
        AppInfo.setAgreed(false);
        AppInfo.saveUserName("");
        AdSourceManager.instance = null;
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Idle first so the fragment work that adds the dialog has run before its buttons are
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // the privacy dialog, unless an earlier start's agreement is still kept
        for (Fragment dialog : launch.getSupportFragmentManager().getFragments()) {
            ((AlertDialog) ((DialogFragment) dialog).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The clicks only queue the work that agreeing sets off, and this idle runs it before any
        // ad is loaded.
        shadowOf(Looper.getMainLooper()).idle();
        activity = launch;
    }

    private static void stored(String positionId, String platform, AdSourceType type) {
        // The item has ad id 1001 and price 5. Its platform and ad type are then set, so the same
        // fake item can stand for any network and format.
        PositionConfigBean.PositionConfigItem item = FakeNetworkLoader.item("1001", 1, 5);
        item.setAdPlatform(platform);
        item.setAdType(AdLoaderCreator.typeOf(type));
        PositionConfigBean config = new PositionConfigBean();
        config.getAdConfig().add(item);
        AdConfigCache.saveConfigToStore(positionId, config);
    }

    /** The position's ad loaded (once its config came) and shown: what its listener heard. */
    private List<String> loadAndShow(String positionId, AdContainer2 container) throws InterruptedException {
        // The five labels name the callbacks the listener adds to events.
        List<String> events = new ArrayList<>();
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest(positionId), container,
                new RecordingAdListener(events, "loaded", "failed", "shown", "reward", "closed"));
        handler.load();
        // Polls up to 200 times, 20 ms apart (about four seconds), and stops at the first
        // callback, so a failure ends the wait as quickly as a load.
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // show is still called after a failure, so even a failed position returns its event list.
        handler.show(activity);
        // 300 ms of looper time lets the shown, reward and closed callbacks arrive before the list
        // is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return events;
    }

    @Test
    public void eachAdTypeLoadsAndShowsThroughTheNetworksTheServerNamed() throws InterruptedException {
        startAndAgree();
        LoaderTestEnv.setUp();
        // Network ids are set for all four platforms that the positions below name.
        for (String platform : Arrays.asList(CSJSource.PLATFORM, GDTSource.PLATFORM, KSSource.PLATFORM, BaiduSource.PLATFORM)) {
            LoaderTestEnv.networkIds(platform);
        }
        stored("app-reward", CSJSource.PLATFORM, AdSourceType.REWARD_VIDEO);
        stored("app-insert", GDTSource.PLATFORM, AdSourceType.INTERACTION);
        stored("app-full", KSSource.PLATFORM, AdSourceType.FULL_VIDEO);
        stored("app-splash", BaiduSource.PLATFORM, AdSourceType.SPLASH);
        stored("app-feed", KSSource.PLATFORM, AdSourceType.FEED);

        // A reward video also reports a reward between shown and closed; the interstitial and the
        // full video only show and close.
        assertEquals(Arrays.asList("loaded", "shown", "reward", "closed"), loadAndShow("app-reward", null));
        assertEquals(Arrays.asList("loaded", "shown", "closed"), loadAndShow("app-insert", null));
        assertEquals(Arrays.asList("loaded", "shown", "closed"), loadAndShow("app-full", null));
        // Splash and feed need a container from the screen, and each must end with exactly one
        // child view, the ad. For splash only the first event is checked.
        AdContainer2 splash = LoaderTestEnv.screen(activity);
        assertEquals("loaded", loadAndShow("app-splash", splash).get(0));
        assertEquals(1, splash.getContainer().getChildCount());
        AdContainer2 feed = LoaderTestEnv.screen(activity);
        assertEquals(Arrays.asList("loaded", "shown"), loadAndShow("app-feed", feed));
        assertEquals(1, feed.getContainer().getChildCount());
        // a position the server gave no config: the request fails, without a throw
        assertEquals(Arrays.asList("failed"), loadAndShow("app-none", null).subList(0, 1));
    }

    @Test
    public void anAgreedUsersNextStartFromTheLauncherStartsTheRegistryAgain() throws InterruptedException {
        // what the first start's agreement and the server's answer left; the process ended, and its registry with it
        SPUtils.getInstance().clear();
        // Agreement and user name are set as the first start would have left them, so no dialog
        // appears on this start.
        AppInfo.setAgreed(true);
        AppInfo.saveUserName("user");
        // With instance null, only the rerun onCreate and the launch can fill the registry again,
        // which the assertNotNull below checks.
        AdSourceManager.instance = null;
        ((WifiApplication) RuntimeEnvironment.getApplication()).onCreate();
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdSourceManager.instance);

        LoaderTestEnv.setUp();
        LoaderTestEnv.networkIds(CSJSource.PLATFORM);
        stored("app-reward", CSJSource.PLATFORM, AdSourceType.REWARD_VIDEO);
        assertEquals(Arrays.asList("loaded", "shown", "reward", "closed"), loadAndShow("app-reward", null));
    }
}
