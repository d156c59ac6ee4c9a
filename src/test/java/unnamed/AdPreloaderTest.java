/*
 * These tests drive AdPreloader.loadAd against the fake network. FakeNetworkLoader.LOADS records
 * each load that starts, and a delay keeps loads open so their number can be counted. The first
 * test checks the limit of five loads at once, that a sixth request waits in pendingRequests, that
 * loaders holds each loaded position, and that a repeat request for a loaded position starts no
 * load. The second test checks that a load that yields no usable ad leaves no request for its
 * position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Preloading keeps one loaded ad a position, five loads at a time, the rest waiting their turn. */
@RunWith(RobolectricTestRunner.class)
public class AdPreloaderTest {

    @Test
    public void aSixthPreloadWaitsForAFreeSlotAndALoadedPositionIsNotLoadedAgain() {
        FakeNetworkLoader.register();
        FakeNetworkLoader.LOADS.clear();
        // A 100 ms delay keeps the first five loads open while the sixth is asked for, so the
        // sixth has to wait.
        FakeNetworkLoader.delay = 100;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdPreloader preloader = AdPreloader.getInstance();
        for (int i = 1; i <= 6; i++) {
            FakeNetworkLoader.saveConfig("preload-" + i, FakeNetworkLoader.item("slot-" + i, 1, 10));
            preloader.loadAd(activity, new XYAdRequest("preload-" + i));
        }
        // Six requests give five loads started and one request waiting.
        assertEquals(5, FakeNetworkLoader.LOADS.size());
        assertEquals(1, preloader.pendingRequests.size());

        // 500 ms covers the first loads' 100 ms and then the sixth's own load, so all six have run
        // and each position has a loader.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(6, FakeNetworkLoader.LOADS.size());
        assertEquals(6, preloader.loaders.size());

        preloader.loadAd(activity, new XYAdRequest("preload-1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Asking again for preload-1 adds nothing to LOADS: still six.
        assertEquals(6, FakeNetworkLoader.LOADS.size());
    }

    @Test
    public void aLoadThatLeavesNoUsableAdFreesItsPosition() {
        FakeNetworkLoader.register();
        // In this test the ad id "spent" stands for a load that leaves no usable ad.
        FakeNetworkLoader.saveConfig("preload-spent", FakeNetworkLoader.item("spent", 1, 10));
        AdPreloader preloader = AdPreloader.getInstance();

        preloader.loadAd(Robolectric.buildActivity(Activity.class).setup().get(), new XYAdRequest("preload-spent"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(preloader.containsRequest(new XYAdRequest("preload-spent")));
    }
}
