package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adunit.csjcore.CSJSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CsjSplashAdWrapperTest {

    @Test
    public void loadsAndShowsTheCsjSplashInTheScreensContainerUntilItEnds() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        AdContainer2 container = new AdContainer2();
        container.attachTo(screen);
        CSJSource source = new CSJSource();
        AdSourceFactory.register(source, CsjSplashAdWrapper::new);
        source.init(activity, new AdConfig4("app", null));
        shadowOf(Looper.getMainLooper()).idle();
        LoaderTestEnv.saveConfig("csj-splash", "slot", source);
        List<String> events = new ArrayList<>();
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest("csj-splash"), container, new RecordingAdListener(events, "loaded", "failed", "shown", "closed"));

        handler.load();
        shadowOf(Looper.getMainLooper()).idle();
        handler.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
        assertEquals(1, screen.getChildCount());
        LoaderTestEnv.tearDown();
    }
}
