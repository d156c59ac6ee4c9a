/*
 * Robolectric tests of the reward, full-screen and interstitial video pages. open registers the
 * listener with AdManager under the extra, starts the activity with that extra and returns the
 * BaseVideoFragment in R.id.container. play feeds positions straight into the video fragment's
 * controls, and the tests read the page's views and the recorded ready, reward, skip and failed
 * events. Together they pin the reward thresholds, the skip times, the sound toggle, the end card,
 * the close button and the failure path for a page without ad data.
 */
package com.cyridor.yun.meteor.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyridor.yun.major.adunit.meteorcore.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.RewardVideoListener;

// The pages' extra keys are hidden strings (all ""): one extra is at once the scene, the ad JSON and the
// listener's uuid, so the listener is registered under the JSON itself. The ad's video address is not in the
// JSON a page parses, so no player starts: the tests hand the page the progress its VideoFragment reports.
@RunWith(RobolectricTestRunner.class)
public class RewardVideoActivityTest {
    private final List<String> events = new ArrayList<>();
    private final RewardVideoListener listener = new RewardVideoListener() {
        @Override
        public void onAdFailedToLoad(int code, String message) {
            events.add("failed " + code);
        }

        @Override
        public void onVideoReady() {
            events.add("ready");
        }

        @Override
        public void notifyReward(boolean rewarded, Bundle data) {
            events.add("reward");
        }

        @Override
        public void onSkip() {
            events.add("skip");
        }
    };

    private BaseVideoFragment open(Class<? extends AppCompatActivity> page, String extra) {
        AdManager.getInstance().register(extra, listener);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("", extra);
        AppCompatActivity activity = Robolectric.buildActivity(page, intent).setup().get();
        return (BaseVideoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String ad() throws Exception {
        return new JSONObject().put("", "house ad").toString();
    }

    private static void play(BaseVideoFragment page, long position, long total) {
        // Both flags are false, as in a regular progress tick; only the position and the total
        // change.
        page.videoFragment.controls.updateProgress(false, false, position, total);
    }

    @Test
    public void rewardPageShowsItsCardOnReadyTogglesSoundAndSkipsToTheEndCard() throws Exception {
        BaseVideoFragment page = open(RewardVideoActivity.class, ad());
        assertTrue(page instanceof RewardFragment);
        assertEquals(View.GONE, page.cardView.getVisibility());
        assertEquals(View.GONE, page.voiceButton.getVisibility());

        // Calling onReady directly shows the card and reports ready with the mute icon set; one
        // click on the sound button switches to the voice icon.
        page.videoFragment.controls.onReady();
        assertEquals(View.VISIBLE, page.cardView.getVisibility());
        assertEquals(R.mipmap.meteor_voice_mute, shadowOf(page.voiceButton.getDrawable()).getCreatedFromResId());
        page.voiceButton.performClick();
        assertEquals(R.mipmap.meteor_voice, shadowOf(page.voiceButton.getDrawable()).getCreatedFromResId());

        // Progress sets the bar's max to the total and its progress to the position, here 10000 of
        // 40000, and skip stays hidden.
        play(page, 10000, 40000);
        assertEquals(40000, page.progressBar.getMax());
        assertEquals(10000, page.progressBar.getProgress());
        assertEquals(View.GONE, page.skipText.getVisibility());
        // At 30000 of 40000 the skip text appears, and the reward is also reported, since 30000 is
        // past 27000.
        play(page, 30000, 40000);
        assertEquals(View.VISIBLE, page.skipText.getVisibility());
        // Skipping shows the mask and the close button, hides the card and reports skip after the
        // reward already earned.
        page.skipText.performClick();

        assertEquals(View.VISIBLE, page.maskView.getVisibility());
        assertEquals(View.VISIBLE, page.closeButton.getVisibility());
        assertEquals(View.GONE, page.cardView.getVisibility());
        assertEquals(List.of("ready", "reward", "skip"), events);
        // Close finishes the host activity.
        page.closeButton.performClick();
        assertTrue(page.requireActivity().isFinishing());
    }

    @Test
    public void skipShowsTheEndCardOfAnAppWithoutARating() throws Exception {
        BaseVideoFragment page = open(RewardVideoActivity.class, ad());
        // Fills in an app object that has no rating, so the end card is built without one.
        page.adData.fill(new JSONObject().put("", new JSONObject()));
        play(page, 30000, 40000);
        page.skipText.performClick();

        assertEquals(View.VISIBLE, page.closeButton.getVisibility());
    }

    @Test
    public void rewardComesAfter27SecondsOfALongVideoOrPast90PercentOfAShortOne() throws Exception {
        BaseVideoFragment longVideo = open(RewardVideoActivity.class, ad());
        // At 27000 ms of a 40000 ms video: 26999 gives nothing, 27000 gives the reward, and 28000
        // does not give a second one.
        play(longVideo, 26999, 40000);
        assertEquals(List.of(), events);
        play(longVideo, 27000, 40000);
        assertEquals(List.of("reward"), events);
        play(longVideo, 28000, 40000);
        assertEquals(List.of("reward"), events);

        events.clear();
        BaseVideoFragment shortVideo = open(RewardVideoActivity.class, ad());
        // For a 10000 ms video the 90% mark is 9000; reaching it gives nothing, and 9001 passes it
        // and brings the reward.
        play(shortVideo, 9000, 10000);
        assertEquals(List.of(), events);
        play(shortVideo, 9001, 10000);
        assertEquals(List.of("reward"), events);
    }

    @Test
    public void pageWithoutAdDataReportsTheFailureAndFinishes() {
        // With an extra that holds no ad JSON, the page reports 2002 and finishes its activity.
        BaseVideoFragment page = open(RewardVideoActivity.class, "");

        assertEquals(List.of("failed 2002"), events);
        assertTrue(page.requireActivity().isFinishing());
    }

    @Test
    public void fullScreenVideoMaySkipAfterFiveSecondsAndNeverRewards() throws Exception {
        BaseVideoFragment page = open(FullVideoActivity.class, ad());
        assertTrue(page instanceof FullVideoFragment);

        // The full-screen page shows skip from 5000 ms, not at 4999, and even at 19900 of 20000
        // (99.5%) it reports no reward.
        play(page, 4999, 20000);
        assertEquals(View.GONE, page.skipText.getVisibility());
        play(page, 5000, 20000);
        assertEquals(View.VISIBLE, page.skipText.getVisibility());
        play(page, 19900, 20000);
        assertEquals(List.of(), events);
    }

    @Test
    public void interstitialShowsItsVideoPageThatMaySkipAfterFiveSeconds() throws Exception {
        BaseVideoFragment page = open(InterstitialActivity.class, ad());
        assertTrue(page instanceof InterstitialFragment);

        // The interstitial video page shows skip at 5000 ms as well and reports nothing near the
        // end.
        play(page, 5000, 20000);
        assertEquals(View.VISIBLE, page.skipText.getVisibility());
        play(page, 19900, 20000);
        assertEquals(List.of(), events);
    }
}
