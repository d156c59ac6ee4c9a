package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adunit.baiducore.BaiduSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoAdHolderTest {

    @Test
    public void loadsAndShowsTheBaiduFullScreenVideoThroughTheHandler() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaiduSource source = new BaiduSource();
        AdSourceFactory.register(source, FullScreenVideoAdHolder::new);
        source.init(activity, new AdConfig4("app", null));
        shadowOf(Looper.getMainLooper()).idle();
        PositionConfigBean.PositionConfigItem item = FakeNetworkLoader.item("slot", 1, 5);
        item.setAdPlatform(source.getSourceType());
        FakeNetworkLoader.saveConfig("baidu-full", item);
        List<String> events = new ArrayList<>();
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest("baidu-full"), null, new AdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }

            @Override
            public void onAdShown() {
                events.add("shown");
            }

            @Override
            public void onVideoEnd() {
                events.add("video end");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });

        handler.load();
        shadowOf(Looper.getMainLooper()).idle();
        handler.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded", "shown", "video end", "closed"), events);
        LoaderTestEnv.tearDown();
    }
}
