/*
 * Runs LoaderTestEnv.setUp, then loads and shows a reward video for KSSource.PLATFORM with slot
 * "1001" and no container. "video start" is recorded yet missing from the expected list, so this
 * path must report the end of the video, then the reward, then the close, without ever reporting a
 * start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cyridor.yun.major.adunit.kscore.KSSource;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdWrapper3Test {

    @Test
    public void loadsAndPlaysTheKuaishouRewardVideoToItsRewardThroughTheHandler() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = LoaderTestEnv.loadAndShow(activity, KSSource.PLATFORM, AdLoaderCreator.typeOf(AdSourceType.REWARD_VIDEO), "ks-reward", "1001", null,
                "loaded", "failed", "shown", "video start", "video end", "reward", "closed");

        assertEquals(Arrays.asList("loaded", "shown", "video end", "reward", "closed"), events);
    }
}
