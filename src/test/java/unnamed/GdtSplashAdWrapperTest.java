/*
 * Loads a SPLASH item of GDTSource.PLATFORM into a container placed on the activity's content
 * view, shows it through the handler, and checks both the events and the view it leaves behind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cyridor.yun.major.adunit.gdtcore.GDTSource;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GdtSplashAdWrapperTest {

    @Test
    public void loadsAndShowsTheGdtSplashInTheScreensContainerWithItsLastTick() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdContainer2 container = LoaderTestEnv.screen(activity);
        // After show, LoaderTestEnv idles the main looper for 300 ms; within that time exactly one
        // "tick" must be heard, followed by "closed".
        List<String> events = LoaderTestEnv.loadAndShow(activity, GDTSource.PLATFORM, AdLoaderCreator.typeOf(AdSourceType.SPLASH), "gdt-splash", "slot", container,
                "loaded", "failed", "shown", "tick", "closed");

        assertEquals(Arrays.asList("loaded", "shown", "tick", "closed"), events);
        // The shown splash's view is added to the container's view, which holds exactly one child
        // afterwards.
        assertEquals(1, container.getContainer().getChildCount());
    }
}
