/*
 * These tests drive AdPreloadBridge the way a web page does. Each test registers a fake ad under a
 * slot id, sets up an activity and passes the slot under the key from StringDecoder.decode.
 * preload gets a CompletionHandler that records every answer. The main looper then runs so the
 * load can finish, and show is called. The tests check the answers in order, that a second preload
 * of the same slot moves later answers to the newer handler, and that calls made after destroy,
 * even with a null handler, are let through without error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wendu.dsbridge.CompletionHandler;

@RunWith(RobolectricTestRunner.class)
public class AdPreloadBridgeTest {

    /** A page's call: it writes down each answer it hears. */
    private static CompletionHandler page(List<String> answers) {
        // The no-value complete() records nothing, so the list holds only valued answers, marked
        // "progress" or "complete" by the callback they came through.
        return new CompletionHandler() {
            @Override
            public void complete(String value) {
                answers.add("complete " + value);
            }

            @Override
            public void complete() {
            }

            @Override
            public void setProgressData(String value) {
                answers.add("progress " + value);
            }
        };
    }

    @Test
    public void pagePreloadsThenShowsAndHearsEachStep() throws Exception {
        FakeNetworkLoader.register();
        FakeNetworkLoader.saveConfig("bridge-slot", FakeNetworkLoader.item("ad", 1, 10));
        Robolectric.buildActivity(Activity.class).setup();
        List<String> answers = new ArrayList<>();
        CompletionHandler page = page(answers);
        AdPreloadBridge bridge = new AdPreloadBridge();
        JSONObject args = new JSONObject().put(StringDecoder.decode(""), "bridge-slot");

        bridge.preload(args, page, null);
        // One second of main-looper time lets the fake load finish before show is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bridge.show(args);
        shadowOf(Looper.getMainLooper()).idle();

        // every key of the answer is a hidden string, so each step overwrites the one entry
        assertEquals(Arrays.asList("progress {\"\":1}", "progress {\"\":8}", "progress {\"\":9}",
                "progress {\"\":7}", "complete {\"\":5}", "complete {\"\":6}"), answers);
    }

    @Test
    public void aSecondPreloadOfTheSameAdIsHeardByTheSecondCall() throws Exception {
        FakeNetworkLoader.register();
        FakeNetworkLoader.saveConfig("bridge-again", FakeNetworkLoader.item("ad", 1, 10));
        Robolectric.buildActivity(Activity.class).setup();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        AdPreloadBridge bridge = new AdPreloadBridge();
        JSONObject args = new JSONObject().put(StringDecoder.decode(""), "bridge-again");

        bridge.preload(args, page(first), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Same args, new handler: this is the second request for the already loaded slot.
        bridge.preload(args, page(second), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bridge.show(args);
        shadowOf(Looper.getMainLooper()).idle();

        // The first handler hears nothing after its first progress answer; all later steps,
        // including those from show, reach the second handler.
        assertEquals(Arrays.asList("progress {\"\":1}"), first);
        assertEquals(Arrays.asList("progress {\"\":1}", "progress {\"\":8}", "progress {\"\":9}",
                "progress {\"\":7}", "complete {\"\":5}", "complete {\"\":6}"), second);
    }

    @Test
    public void aPageCallingAfterItsBridgeIsDestroyedIsIgnored() throws Exception {
        FakeNetworkLoader.register();
        FakeNetworkLoader.saveConfig("bridge-closed", FakeNetworkLoader.item("ad", 1, 10));
        Robolectric.buildActivity(Activity.class).setup();
        AdPreloadBridge bridge = new AdPreloadBridge();
        JSONObject args = new JSONObject().put(StringDecoder.decode(""), "bridge-closed");
        // destroy comes before any call, so the calls below reach a destroyed bridge; the test
        // passes if nothing throws while the looper runs.
        bridge.destroy();

        bridge.preload(args, null, null);
        bridge.show(args);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
