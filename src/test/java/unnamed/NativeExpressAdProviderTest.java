/*
 * Loads an ad through LoaderTestEnv for GDTSource.PLATFORM, using the loader type AdLoaderCreator
 * gives AdSourceType.FEED and the id "gdt-express", and shows it into the container
 * LoaderTestEnv.screen builds for the activity. Only "loaded", "failed" and "shown" are recorded,
 * so a passing run is a load then a show with no failure, leaving one view as the container's only
 * child.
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
public class NativeExpressAdProviderTest {

    @Test
    public void loadsTheGdtExpressAdAndRendersItInTheScreensContainer() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdContainer2 container = LoaderTestEnv.screen(activity);
        List<String> events = LoaderTestEnv.loadAndShow(activity, GDTSource.PLATFORM, AdLoaderCreator.typeOf(AdSourceType.FEED), "gdt-express", "slot", container,
                "loaded", "failed", "shown");

        assertEquals(Arrays.asList("loaded", "shown"), events);
        assertEquals(1, container.getContainer().getChildCount());
    }
}
