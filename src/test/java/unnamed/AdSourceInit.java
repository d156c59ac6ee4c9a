/*
 * Test helper that asks AdSourceFactory for a new source of the given network's type and
 * initializes it with the app id. It collects each init callback's success flag after draining the
 * main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A network's source as the app registers it, taken from the factory by its type and started: what its init answered (and its readiness agrees). */
public final class AdSourceInit {
    private AdSourceInit() {
    }

    public static List<Boolean> init(AdSlot3 network, String appId) {
        AdSlot3 source = AdSourceFactory.create(network.getSourceType());
        List<Boolean> results = new ArrayList<>();
        // The callback only records the flag, so results holds one entry for each time init
        // answered.
        source.init(RuntimeEnvironment.getApplication(), new AdConfig4(appId, null), (success, msg) -> results.add(success));
        shadowOf(Looper.getMainLooper()).idle();
        // The source is ready exactly when init answered once with success; no answer or a failure
        // must leave it not ready.
        assertEquals(source.isReady(), results.equals(List.of(true)));
        return results;
    }
}
