/*
 * Drives a full-screen ad of the GDTSource.PLATFORM network, saved under the FULL_VIDEO ad type,
 * through LoaderTestEnv's load-and-show path with no container, and checks the order of the events
 * the listener heard.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cyridor.yun.major.adunit.gdtcore.GDTSource;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdProviderTest {

    @Test
    public void loadsAndShowsTheGdtFullScreenAdWithItsRewardOnCloseThroughTheHandler() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = LoaderTestEnv.loadAndShow(activity, GDTSource.PLATFORM, AdLoaderCreator.typeOf(AdSourceType.FULL_VIDEO), "gdt-full-reward", "slot", null,
                "loaded", "failed", "shown", "video end", "reward", "closed");

        // "failed" is listened for too, so its absence shows the load succeeded; "reward" must
        // come after "video end" and before "closed".
        assertEquals(Arrays.asList("loaded", "shown", "video end", "reward", "closed"), events);
    }
}
