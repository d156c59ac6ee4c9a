/*
 * Tests SplashAdWrapper2 in two cases. A splash loaded and shown through LoaderTestEnv fills the
 * screen container. A splash whose SDK view reports a show error ends with only a closed event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.cyridor.yun.major.adunit.kscore.KSSource;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashAdWrapper2Test {

    @Test
    public void loadsAndShowsTheSplashInTheScreensContainerUntilItEnds() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // screen gives the container the splash view is shown in; its child count is checked at
        // the end.
        AdContainer2 container = LoaderTestEnv.screen(activity);
        List<String> events = LoaderTestEnv.loadAndShow(activity, KSSource.PLATFORM, AdLoaderCreator.typeOf(AdSourceType.SPLASH), "ks-splash", "1001", container,
                "loaded", "failed", "shown", "closed");

        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
        assertEquals(1, container.getContainer().getChildCount());
    }

    @Test
    public void aSplashTheSdkCannotShowEndsAsClosed() {
        LoaderTestEnv.setUp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built directly rather than through the factory, so the test can replace its SDK ad
        // before showing.
        SplashAdWrapper2 ad = new SplashAdWrapper2(activity, LoaderTestEnv.started(new KSSource(), activity), FakeNetworkLoader.item("1001", 1, 5), null, LoaderTestEnv.screen(activity), "ks-splash");
        List<String> events = new ArrayList<>();
        // No handler is bound, only the listener recording the named events.
        ad.bindHandler(null, new RecordingAdListener(events, "loaded", "failed", "shown", "closed"));
        ad.load();
        shadowOf(Looper.getMainLooper()).idle();
        // the SDK's splash fails to show
        ad.splashAd = new KsSplashScreenAd() {
            @Override
            public View getView(Context context, SplashScreenAdInteractionListener listener) {
                listener.onAdShowError(1, "render");
                return null;
            }
        };

        // Showing reaches the error callback, which closes the ad rather than failing it.
        ad.show(activity, -1);

        // Neither loaded, shown nor failed is recorded, only closed.
        assertEquals(Arrays.asList("closed"), events);
    }
}
