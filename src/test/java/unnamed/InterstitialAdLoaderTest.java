/*
 * Registers an anonymous GDTSource typed "gdt-insert", started the way the app starts it, with
 * InterstitialAdLoader as its factory. It checks that loading and showing through the handler
 * gives loaded, shown and closed in that order, with no failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cyridor.yun.major.adunit.gdtcore.GDTSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLoaderTest {

    @Test
    public void loadsAndShowsTheGdtInterstitialThroughTheHandler() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = LoaderTestEnv.loadAndShow(activity, LoaderTestEnv.started(new GDTSource() {
            @Override
            public String getSourceType() {
                return "gdt-insert";
            }
        }, activity), InterstitialAdLoader::new, "gdt-insert", "slot", null,
                "loaded", "failed", "shown", "closed");

        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }
}
