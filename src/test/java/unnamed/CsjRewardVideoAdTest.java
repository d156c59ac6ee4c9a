/*
 * These tests cover CsjRewardVideoAd, the CSJ reward video loader. The first runs the full load,
 * show, video end, reward and close sequence through LoaderTestEnv and the loader creator for the
 * reward-video type. The second loads the ad directly, calls its interactionListener's
 * onRewardArrived with a refused reward and checks that no reward event is recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.cyridor.yun.major.adunit.csjcore.CSJSource;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CsjRewardVideoAdTest {

    @Test
    public void loadsShowsRewardsAndClosesTheCsjRewardVideoThroughTheHandler() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No container is passed; of the events named, all but "failed" are expected, in the order
        // listed.
        List<String> events = LoaderTestEnv.loadAndShow(activity, CSJSource.PLATFORM, AdLoaderCreator.typeOf(AdSourceType.REWARD_VIDEO), "csj-reward", "slot", null,
                "loaded", "failed", "shown", "video end", "reward", "closed");

        assertEquals(Arrays.asList("loaded", "shown", "video end", "reward", "closed"), events);
    }

    @Test
    public void aRewardTheNetworkRefusesGrantsNoReward() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built directly from a started CSJSource and a fake ad config with price 5, so the test
        // can reach its interactionListener.
        CsjRewardVideoAd ad = new CsjRewardVideoAd(activity, LoaderTestEnv.started(new CSJSource(), activity), FakeNetworkLoader.item("slot", 1, 5), null, null, "csj-reward");
        List<String> events = new ArrayList<>();
        // The listener records only "reward", so any reward granted would show up in the list.
        ad.bindHandler(null, new RecordingAdListener(events, "reward"));
        ad.load();
        // Running the main looper lets the load finish before the reward callback is called.
        shadowOf(Looper.getMainLooper()).idle();

        // false as the first argument is the network refusing the reward; the list stays empty, so
        // no reward was passed on.
        ad.interactionListener.onRewardArrived(false, 0, new Bundle());

        assertEquals(Arrays.asList(), events);
    }
}
