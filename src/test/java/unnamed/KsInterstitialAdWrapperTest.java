/*
 * Loads and shows an INTERACTION item of KSSource.PLATFORM for slot "1001" through LoaderTestEnv
 * with no container, expecting loaded, shown and closed with no failure. Unlike the GDTSource and
 * CSJSource INTERACTION tests, no "video end" is listened for.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cyridor.yun.major.adunit.kscore.KSSource;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KsInterstitialAdWrapperTest {

    @Test
    public void loadsAndShowsTheInterstitialThroughTheHandler() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = LoaderTestEnv.loadAndShow(activity, KSSource.PLATFORM, AdLoaderCreator.typeOf(AdSourceType.INTERACTION), "ks-insert", "1001", null,
                "loaded", "failed", "shown", "closed");

        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }
}
