/*
 * These tests cover a Baidu feed loader. LoaderTestEnv loads BaiduFeedAd5 from an anonymous
 * BaiduSource that reports source type "baidu-feed-5", shows it in a screen container and records
 * the listener events named. A second test builds a BaiduAdWrapper around an XAdNativeResponse
 * stub and checks that the icon URL is passed straight through.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.cyridor.yun.major.adunit.baiducore.BaiduSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The four Baidu feed loaders that differ only in name share this path: an image ad, shown through the base. */
@RunWith(RobolectricTestRunner.class)
public class BaiduFeedAd5Test {

    @Test
    public void loadsTheBaiduImageFeedAdAndExposesItInTheScreensContainer() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdContainer2 container = LoaderTestEnv.screen(activity);
        // The event names given are the ones recorded; "failed" is listed but must not appear, so
        // the expected list is only "loaded" then "shown".
        List<String> events = LoaderTestEnv.loadAndShow(activity, LoaderTestEnv.started(new BaiduSource() {
            @Override
            public String getSourceType() {
                return "baidu-feed-5";
            }
        }, activity), BaiduFeedAd5::new, "baidu-feed-5", "1001", container,
                "loaded", "failed", "shown");

        assertEquals(Arrays.asList("loaded", "shown"), events);
    }

    @Test
    public void theImageAdsIconUrlIsTheNetworksIcon() {
        // Only getIconUrl is overridden on the response; the wrapper's other arguments are null,
        // and reading the icon does not touch them.
        BaiduAdWrapper ad = new BaiduAdWrapper(null, new XAdNativeResponse() {
            @Override
            public String getIconUrl() {
                return "https://img/icon.png";
            }
        }, null);

        assertEquals("https://img/icon.png", ad.getIconUrl());
    }
}
