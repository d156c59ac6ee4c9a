/*
 * Drives AdPreloader2 against FakeNetworkLoader. A placement config with one ad item priced 10 is
 * saved, and loadAd returns a PreLoadAdWorker. The main looper is advanced so the load completes,
 * then the worker is shown on the same activity. The listener records callbacks in order, so the
 * final list proves loading came before showing and closing followed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdPreloader2Test {

    @Test
    public void preloadedWorkerIsReadyAndShowsLater() {
        FakeNetworkLoader.register();
        // Registering the fake network and saving the placement's item both come before loadAd,
        // which needs that placement to have an item.
        FakeNetworkLoader.saveConfig("preload-slot", FakeNetworkLoader.item("ad", 1, 10));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdRequestHolder holder = new AdRequestHolder.Builder()
                .withPlacementCode("preload-slot")
                .withConfig(new AdTimingListener() {
                    @Override
                    public void onAdLoaded() {
                        events.add("loaded");
                    }

                    @Override
                    public void onAdClosed() {
                        events.add("closed");
                    }
                })
                .build();

        PreLoadAdWorker worker = AdPreloader2.getInstance().loadAd(activity, holder);
        // The load completes through the main looper, so readiness is checked only after one
        // simulated second has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(worker.isReady());

        worker.show(activity);
        // idle runs only the tasks already due, so the close callback is expected with no added
        // delay.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "closed"), events);
    }
}
