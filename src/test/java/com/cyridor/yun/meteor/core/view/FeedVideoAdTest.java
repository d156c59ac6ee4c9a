/*
 * Robolectric tests of FeedVideoAd. Each test parses a one-value JSON card with
 * ModelParser.parseCard, wraps it in AdData4 with a listener that records closed, clicked and
 * load-failed events, and shows the ad's view in a FrameLayout on a fresh activity. An image card
 * is checked for its layout, texts, close and re-attachment. A video card whose file cannot be
 * read is checked for its failure code, landing card, pause and resume, and tap. The events list
 * is an instance field, and JUnit builds a new instance for each test, so each test sees only its
 * own events.
 */
package com.cyridor.yun.meteor.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdData4;
import unnamed.AdEventListener2;
import unnamed.AdInfo2;
import unnamed.ModelParser;

// The ad JSON's keys are hidden strings (all ""), so one value fills every field the parser reads.
@RunWith(RobolectricTestRunner.class)
public class FeedVideoAdTest {
    private final List<String> events = new ArrayList<>();
    private final AdEventListener2 listener = new AdEventListener2() {
        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onLoadFailed(int code, String message) {
            events.add("loadFailed " + code);
        }
    };

    private View show(FeedVideoAd ad, FrameLayout parent) {
        // The activity is built and set up here, and the parent becomes its content before
        // createView runs, so the view is built for an attached parent.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(parent);
        View view = ad.createView(activity, parent);
        parent.addView(view);
        return view;
    }

    @Test
    public void imageAdTakesItsStyleSetsItsTextsAndCloseRemovesIt() throws Exception {
        // With 2 in every field the card takes the layout meteor_feed_3, and both text views read
        // "2".
        AdInfo2 info = ModelParser.parseCard(new JSONObject().put("", 2), true);
        FeedVideoAd ad = new FeedVideoAd(new AdData4(info, "unit", listener));
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(Activity.class).get());

        View view = show(ad, parent);

        assertEquals(R.layout.meteor_feed_3, ad.getLayoutId(info));
        assertEquals("2", ((TextView) view.findViewById(R.id.feed_summary)).getText().toString());
        assertEquals("2", ((TextView) view.findViewById(R.id.feed_app_download)).getText().toString());
        // Close removes the view from its parent and reports closed exactly once.
        view.findViewById(R.id.feed_close).performClick();
        assertEquals(0, parent.getChildCount());
        assertEquals(List.of("closed"), events);
    }

    @Test
    public void imageAdIsAttachedAgainAfterItsViewIsDetached() throws Exception {
        FeedVideoAd ad = new FeedVideoAd(new AdData4(ModelParser.parseCard(new JSONObject().put("", 2), true), "unit", listener));
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(Activity.class).get());
        View view = show(ad, parent);

        // Detaching and re-adding the view must leave exactly one child in the advance container,
        // not zero and not two.
        parent.removeView(view);
        parent.addView(view);

        assertEquals(1, ((ViewGroup) view.findViewById(R.id.feed_advance_container)).getChildCount());
    }

    @Test
    public void videoAdThatCannotPlayShowsItsLandingCardOutlivesAPauseCountsATapAndCloses() throws Exception {
        // A nested object carries a file URL under a missing directory, so the video view is built
        // but its playback fails.
        AdInfo2 info = ModelParser.parseCard(new JSONObject().put("", new JSONObject().put("", "file:///no-such-dir/creative.mp4")), true);
        FeedVideoAd ad = new FeedVideoAd(new AdData4(info, "unit", listener));
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(Activity.class).get());

        View view = show(ad, parent);
        // Makes up to 400 passes of a 50 ms sleep plus 50 ms of looper time, about 20 s, until the
        // player's failure produces the first event.
        for (int i = 0; i < 400 && events.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        assertEquals(R.layout.meteor_feed_2, ad.getLayoutId(info));
        assertTrue(((FrameLayout) view.findViewById(R.id.feed_advance_container)).getChildAt(0) instanceof MeteorVideoView);
        // Exactly one event arrives: the load failure, with code 2004.
        assertEquals(List.of("loadFailed 2004"), events);
        assertEquals(View.VISIBLE, view.findViewById(R.id.feed_land).getVisibility());
        // Resume and then pause on a failed player add no events before the tap.
        ad.onResume();
        ad.onPause();
        // A tap on the video view is still reported as a click after the failure.
        view.findViewById(R.id.video_view).performClick();
        assertEquals(List.of("loadFailed 2004", "clicked"), events);
        view.findViewById(R.id.feed_close).performClick();
        assertEquals(0, parent.getChildCount());
    }
}
