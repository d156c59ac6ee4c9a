/*
 * Runs KsFullScreenAdWrapper through the shared loader test environment. One test uses
 * LoaderTestEnv.loadAndShow, which records listener events. The other registers the wrapper and
 * loads through XYAdHandler to check the response's source type. Each test subclasses KSSource to
 * give it its own source type, under which the wrapper and the config are registered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.cyridor.yun.major.adunit.kscore.KSSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KsFullScreenAdWrapperTest {

    @Test
    public void loadsAndShowsTheFullScreenAdThroughTheHandler() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The wrapper's constructor serves as the loader factory for the source; the listed names
        // are the events recorded, in the order they fire.
        List<String> events = LoaderTestEnv.loadAndShow(activity, LoaderTestEnv.started(new KSSource() {
            @Override
            public String getSourceType() {
                return "ks-full-2";
            }
        }, activity), KsFullScreenAdWrapper::new, "ks-full-2", "1001", null,
                "loaded", "failed", "shown", "video end", "closed");

        assertEquals(Arrays.asList("loaded", "shown", "video end", "closed"), events);
    }

    @Test
    public void theLoadedAdIsReportedAsAFullScreenVideo() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KSSource source = LoaderTestEnv.started(new KSSource() {
            @Override
            public String getSourceType() {
                return "ks-full-3";
            }
        }, activity);
        // Registering makes the factory build this wrapper for the source's type; the saved config
        // points the position at it.
        AdSourceFactory.register(source, KsFullScreenAdWrapper::new);
        LoaderTestEnv.saveConfig("ks-full-3", "1001", source);
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest("ks-full-3"), null, new RecordingAdListener(new ArrayList<>()));
        handler.load();
        // Idling lets the load's posted callbacks run before the response is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AdSourceType.FULL_VIDEO, handler.getCurrentAdResponse().getSourceType());
    }
}
