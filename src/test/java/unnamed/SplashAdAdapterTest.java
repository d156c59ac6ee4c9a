package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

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
public class SplashAdAdapterTest {

    @Test
    public void loadsAndShowsTheSplashInTheScreensContainerUntilItEnds() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        AdContainer2 container = new AdContainer2();
        container.attachTo(screen);
        BaiduSource source = new BaiduSource();
        AdSourceFactory.register(source, SplashAdAdapter::new);
        source.init(activity, new AdConfig4("app", null));
        LoaderTestEnv.saveConfig("baidu-splash", "1001", source);
        List<String> events = new ArrayList<>();
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest("baidu-splash"), container, new RecordingAdListener(events, "loaded", "failed", "shown", "closed"));

        handler.load();
        shadowOf(Looper.getMainLooper()).idle();
        handler.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
        assertEquals(1, screen.getChildCount());
        LoaderTestEnv.tearDown();
    }
}
