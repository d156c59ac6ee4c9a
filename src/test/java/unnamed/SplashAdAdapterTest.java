/*
 * Runs a Baidu splash ad through LoaderTestEnv's shared load-and-show path on a Robolectric
 * activity. It expects loaded, shown and closed in that order, with no failed event. The ad's view
 * must be left as the single child of the screen's container.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cyridor.yun.major.adunit.baiducore.BaiduSource;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashAdAdapterTest {

    @Test
    public void loadsAndShowsTheSplashInTheScreensContainerUntilItEnds() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdContainer2 container = LoaderTestEnv.screen(activity);
        // The four trailing strings are the event names the returned list is built from, one for
        // each kind of callback.
        List<String> events = LoaderTestEnv.loadAndShow(activity, BaiduSource.PLATFORM, AdLoaderCreator.typeOf(AdSourceType.SPLASH), "baidu-splash", "1001", container,
                "loaded", "failed", "shown", "closed");

        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
        assertEquals(1, container.getContainer().getChildCount());
    }
}
