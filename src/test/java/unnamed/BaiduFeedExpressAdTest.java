/*
 * Follows the same path as the image feed test, but for BaiduFeedExpressAd. A BaiduSource with its
 * type overridden is started for the activity, the loader is built from the constructor reference,
 * and the ad is loaded and shown in a screen container.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cyridor.yun.major.adunit.baiducore.BaiduSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduFeedExpressAdTest {

    @Test
    public void loadsTheBaiduExpressFeedAdAndShowsItInTheScreensContainer() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdContainer2 container = LoaderTestEnv.screen(activity);
        // The source type baidu-feed-express matches the position id passed below, tying the
        // loader to this source.
        List<String> events = LoaderTestEnv.loadAndShow(activity, LoaderTestEnv.started(new BaiduSource() {
            @Override
            public String getSourceType() {
                return "baidu-feed-express";
            }
        }, activity), BaiduFeedExpressAd::new, "baidu-feed-express", "1001", container,
                "loaded", "failed", "shown");

        assertEquals(Arrays.asList("loaded", "shown"), events);
        // Besides the loaded and shown callbacks, the express ad must be the container's only
        // child view.
        assertEquals(1, container.getContainer().getChildCount());
    }
}
