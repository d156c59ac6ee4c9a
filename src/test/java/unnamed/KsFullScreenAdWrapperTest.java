/*
 * Registers an anonymous KSSource typed "ks-full-2", started the way the app starts it, with
 * KsFullScreenAdWrapper as its loader. It then loads and shows slot "1001" through the handler,
 * expecting loaded, shown, video end and closed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cyridor.yun.major.adunit.kscore.KSSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KsFullScreenAdWrapperTest {

    @Test
    public void loadsAndShowsTheFullScreenAdThroughTheHandler() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The overridden type keeps this test network apart from KSSource's registered platform,
        // so the saved item reaches this wrapper.
        List<String> events = LoaderTestEnv.loadAndShow(activity, LoaderTestEnv.started(new KSSource() {
            @Override
            public String getSourceType() {
                return "ks-full-2";
            }
        }, activity), KsFullScreenAdWrapper::new, "ks-full-2", "1001", null,
                "loaded", "failed", "shown", "video end", "closed");

        assertEquals(Arrays.asList("loaded", "shown", "video end", "closed"), events);
    }
}
