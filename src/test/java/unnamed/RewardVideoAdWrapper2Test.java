package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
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
public class RewardVideoAdWrapper2Test {

    @Test
    public void loadsAndShowsTheBaiduRewardVideoThroughTheHandler() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaiduSource source = new BaiduSource();
        AdSourceFactory.register(source, RewardVideoAdWrapper2::new);
        LoaderTestEnv.saveConfig("baidu-reward", "slot", source);
        List<String> events = new ArrayList<>();
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest("baidu-reward"), null, new RecordingAdListener(events, "loaded", "failed", "shown", "video end", "closed"));

        handler.load();
        shadowOf(Looper.getMainLooper()).idle();
        handler.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded", "shown", "video end", "closed"), events);
    }
}
