/*
 * Loads a FULL_VIDEO item of BaiduSource.PLATFORM through LoaderTestEnv's shared path, shows it
 * with no container, and checks that the listener heard load, show, video end and close in exactly
 * that order, with no "failed" among them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cyridor.yun.major.adunit.baiducore.BaiduSource;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoAdHolderTest {

    @Test
    public void loadsAndShowsTheBaiduFullScreenVideoThroughTheHandler() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = LoaderTestEnv.loadAndShow(activity, BaiduSource.PLATFORM, AdLoaderCreator.typeOf(AdSourceType.FULL_VIDEO), "baidu-full", "slot", null,
                "loaded", "failed", "shown", "video end", "closed");

        assertEquals(Arrays.asList("loaded", "shown", "video end", "closed"), events);
    }
}
