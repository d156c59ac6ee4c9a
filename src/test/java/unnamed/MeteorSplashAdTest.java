/*
 * Drives a splash ad end to end in a Robolectric activity. show parses a one-value JSON card, asks
 * AdFactory for type 5, casts the result to BaseSplashAd and adds its view to the parent
 * FrameLayout. The anonymous listener writes each callback into events as a short string, and the
 * tests compare those strings in order. runFor moves the paused main looper forward in 16 ms
 * frames, so the countdown and the landing card change only as far as a test lets time run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.cyridor.yun.major.adunit.meteorcore.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// The ad JSON's keys are hidden strings (all ""), so one value fills every field the parser reads.
@RunWith(RobolectricTestRunner.class)
public class MeteorSplashAdTest {
    /**
     * Callback names in arrival order; errors keep their code, so the failure test can match
     * "error 2005" exactly.
     */
    private final List<String> events = new ArrayList<>();
    private final AdEventListener2 listener = new AdEventListener2() {
        @Override
        public void onVideoStart() {
            events.add("shown");
        }

        @Override
        public void onVideoComplete() {
            events.add("complete");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onError(int code, String message) {
            events.add("error " + code);
        }
    };
    private FrameLayout parent;

    @Before
    public void setUp() {
        // With the Choreographer paused, frame callbacks wait for the looper clock instead of
        // running at once, so frame-driven work follows runFor's steps.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    private View show(String image) throws Exception {
        AdInfo2 info = ModelParser.parseCard(new JSONObject().put("", image), false);
        BaseSplashAd splash = (BaseSplashAd) AdFactory.createAd(5, new AdData4(info, "unit", listener));
        View view = splash.createView(parent.getContext(), parent);
        parent.addView(view);
        return view;
    }

    /**
     * Each turn sleeps 2 ms of real time, letting background threads progress, then advances the
     * looper clock by 16 ms and runs what is due; runFor(4800) therefore takes 300 turns.
     */
    private void runFor(long millis) throws Exception {
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void splashCountsDownFiveSecondsThenShowsItsLandingCard() throws Exception {
        // A real 8 by 8 PNG on disk, so the image the card points at can be decoded.
        File image = File.createTempFile("splash", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View view = show(image.getAbsolutePath());

        // 4800 ms is just under five seconds: only the start has been reported and the landing
        // card is still gone.
        runFor(4800);
        assertEquals(List.of("shown"), events);
        assertEquals(View.GONE, view.findViewById(R.id.meteor_land).getVisibility());
        // 400 more ms brings the total to 5200, past the end of the five-second countdown.
        runFor(400);

        assertEquals(List.of("shown", "complete"), events);
        assertEquals(View.VISIBLE, view.findViewById(R.id.meteor_land).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.meteor_download).getVisibility());
    }

    @Test
    public void splashWhoseImageFailsShowsItsLandingCardAndSkipCloses() throws Exception {
        // The directory doesn't exist, so no image can be read from this path.
        View view = show(new File("no-such-dir/splash.png").getAbsolutePath());

        runFor(1000);
        // The error is the only event; no "shown" is reported for an image that fails.
        assertEquals(List.of("error 2005"), events);
        assertEquals(View.VISIBLE, view.findViewById(R.id.meteor_land).getVisibility());
        view.findViewById(R.id.meteor_skip).performClick();
        assertTrue(events.contains("closed"));
    }
}
