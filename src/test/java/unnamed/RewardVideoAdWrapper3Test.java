package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adunit.kscore.KSSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdWrapper3Test {

    @Test
    public void loadsAndPlaysTheKuaishouRewardVideoToItsRewardThroughTheHandler() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KSSource source = new KSSource();
        AdSourceFactory.register(source, RewardVideoAdWrapper3::new);
        source.init(activity, new AdConfig4("app", null));
        PositionConfigBean.PositionConfigItem item = FakeNetworkLoader.item("1001", 1, 5);
        item.setAdPlatform(source.getSourceType());
        FakeNetworkLoader.saveConfig("ks-reward", item);
        List<String> events = new ArrayList<>();
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest("ks-reward"), null, new AdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }

            @Override
            public void onVideoStart() {
                events.add("video start");
            }

            @Override
            public void onVideoEnd() {
                events.add("video end");
            }

            @Override
            public void onAdReward() {
                events.add("reward");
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

        assertEquals(Arrays.asList("loaded", "video start", "video end", "reward", "closed"), events);
        LoaderTestEnv.tearDown();
    }
}
