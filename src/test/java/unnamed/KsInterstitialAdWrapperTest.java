package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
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
public class KsInterstitialAdWrapperTest {

    @Test
    public void loadsAndShowsTheInterstitialThroughTheHandler() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KSSource source = new KSSource();
        AdSourceFactory.register(source, KsInterstitialAdWrapper::new);
        source.init(activity, new AdConfig4("app", null));
        LoaderTestEnv.saveConfig("ks-insert", "1001", source);
        List<String> events = new ArrayList<>();
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest("ks-insert"), null, new RecordingAdListener(events, "loaded", "failed", "shown", "closed"));

        handler.load();
        shadowOf(Looper.getMainLooper()).idle();
        handler.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
        LoaderTestEnv.tearDown();
    }
}
