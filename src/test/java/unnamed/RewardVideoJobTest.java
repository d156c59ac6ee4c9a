/*
 * Tests the RewardVideoManager made by AdManager5.createAd against configs saved with
 * FakeNetworkLoader. The loaded callback shows the ad at once, so one loadAndTrack call and a
 * second of main-looper time run the whole chain, with every callback appending its name to
 * events. An item named "ad" is expected to give load, show, reward, close in that order, and one
 * named "fail" only "failed".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoJobTest {

    private final List<String> events = new ArrayList<>();

    private RewardVideoManager create(Activity activity, String slot) {
        // A one-element array lets the loaded lambda reach the manager createAd is still
        // returning, since a Java lambda can't use a local that is assigned after it.
        final RewardVideoManager[] ad = new RewardVideoManager[1];
        // Each Java lambda returns Unit.INSTANCE to satisfy the Kotlin function types; null goes
        // in the slots whose callbacks this test doesn't watch.
        ad[0] = AdManager5.createAd(activity, slot, null,
                () -> { events.add("loaded"); ad[0].showAdDefault(activity); return Unit.INSTANCE; },
                () -> { events.add("closed"); return Unit.INSTANCE; },
                msg -> { events.add("failed"); return Unit.INSTANCE; },
                () -> { events.add("shown"); return Unit.INSTANCE; },
                null, null,
                () -> { events.add("reward"); return Unit.INSTANCE; },
                null, null);
        return ad[0];
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndCloses() {
        FakeNetworkLoader.register();
        FakeNetworkLoader.saveConfig("reward-slot", FakeNetworkLoader.item("ad", 1, 10));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdManager5.loadAndTrack(create(activity, "reward-slot"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(Arrays.asList("loaded", "shown", "reward", "closed"), events);
    }

    @Test
    public void rewardVideoWithoutAdFails() {
        FakeNetworkLoader.register();
        FakeNetworkLoader.saveConfig("empty-slot", FakeNetworkLoader.item("fail", 1, 10));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdManager5.loadAndTrack(create(activity, "empty-slot"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(Arrays.asList("failed"), events);
    }
}
