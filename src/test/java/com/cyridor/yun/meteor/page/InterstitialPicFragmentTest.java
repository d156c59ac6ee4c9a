/*
 * Robolectric tests of the interstitial picture page. An ad JSON whose value is an image path is
 * registered with AdManager2 against a listener that records loaded, failed and complete, and the
 * page is added to a plain AppCompatActivity with the JSON as its argument. runFor moves the main
 * looper forward in 16 ms steps with short real sleeps between them, so the page's countdown and
 * its image load progress together. The tests check the five-second countdown to the landing card,
 * a skipped or failed picture, an app without a rating, and InterstitialActivity without ad data.
 */
package com.cyridor.yun.meteor.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyridor.yun.major.adunit.meteorcore.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdEventListener2;
import unnamed.AdManager2;

// The page's extra keys are hidden strings (all ""): InterstitialActivity's picture/video switch and the ad
// JSON take the same key, so the activity reaches the picture page only without its ad; the picture page with
// an ad is started with its arguments in a plain host. Its JSON's keys are hidden too: one value (here an
// image file) fills every field the parser reads.
@RunWith(RobolectricTestRunner.class)
public class InterstitialPicFragmentTest {
    private final List<String> events = new ArrayList<>();
    private final AdEventListener2 listener = new AdEventListener2() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailedToLoad(int code, String message) {
            events.add("failed " + code);
        }

        @Override
        public void onVideoComplete() {
            events.add("complete");
        }
    };

    private void runFor(long millis) throws Exception {
        // SystemClock is Robolectric's clock here, and idleFor moves it forward, so runFor(4500)
        // takes about 282 passes of 16 ms. The 2 ms real sleep gives background work, such as
        // decoding the image, time to finish.
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The picture page with this ad, added to a plain host. */
    private static InterstitialPicFragment open(String ad) {
        Bundle args = new Bundle();
        args.putString("", ad);
        InterstitialPicFragment page = new InterstitialPicFragment();
        page.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the page at once, so its views exist when open returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static File picture() throws Exception {
        // Writes an 8×8 PNG to a temp file so the page has an image it can decode.
        File image = File.createTempFile("interstitial", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image;
    }

    @Test
    public void pictureCountsDownFiveSecondsThenShowsTheLandingCard() throws Exception {
        ShadowChoreographer.setPaused(true);
        File image = picture();
        String ad = new JSONObject().put("", image.getAbsolutePath()).toString();
        AdManager2.getInstance().register(ad, listener);
        InterstitialPicFragment page = open(ad);
        assertEquals(View.GONE, page.rewardLand.getVisibility());

        // At 4.5 s only loaded has been reported; one more second passes the 5 s mark and brings
        // complete along with the landing card.
        runFor(4500);
        assertEquals(List.of("loaded"), events);
        assertEquals(View.GONE, page.rewardLand.getVisibility());
        runFor(1000);

        assertEquals(List.of("loaded", "complete"), events);
        assertEquals(View.VISIBLE, page.rewardLand.getVisibility());
        // Once complete, the reward card is hidden and the close button is shown.
        assertEquals(View.GONE, page.rewardCard.getVisibility());
        assertEquals(View.VISIBLE, page.closeButton.getVisibility());
    }

    @Test
    public void skippedOrFailedPictureIsNotReportedCompleteWhenThePageComesBack() throws Exception {
        ShadowChoreographer.setPaused(true);
        File image = picture();
        // Two rounds: a readable image that is skipped after 1 s, then a path that cannot be read.
        for (String path : new String[] {image.getAbsolutePath(), "/no-such-dir/interstitial.png"}) {
            String ad = new JSONObject().put("", path).toString();
            AdManager2.getInstance().register(ad, listener);
            Bundle args = new Bundle();
            args.putString("", ad);
            InterstitialPicFragment page = new InterstitialPicFragment();
            page.setArguments(args);
            ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            runFor(1000);
            if (path.equals(image.getAbsolutePath())) {
                page.skipButton.performClick();
            }
            // Pausing and resuming the host and then running 6 s passes the 5 s mark again, yet
            // the landing card stays up and no complete is added.
            host.pause().resume();
            runFor(6000);
            assertEquals(View.VISIBLE, page.rewardLand.getVisibility());
        }
        // Across both rounds the only events are the first round's loaded and the second round's
        // failure with code 2005.
        assertEquals(List.of("loaded", "failed 2005"), events);
    }

    @Test
    public void appWithoutARatingIsBoundWithEmptyStars() throws Exception {
        String ad = new JSONObject().put("", picture().getAbsolutePath()).toString();
        InterstitialPicFragment page = open(ad);
        // the page's parse leaves the app part out; the ad's app here has no rating
        page.adInfo.fill(new JSONObject().put("", new JSONObject()));

        // Binds again after the fill, so the app part without a rating is what gets shown.
        page.bindAdData();

        // A missing rating binds as 0 stars.
        assertEquals(0f, page.appRating.getRating(), 0f);
    }

    @Test
    public void interstitialPictureWithoutAdDataReportsTheFailureAndFinishes() {
        AdManager2.getInstance().register("", listener);
        // A false boolean extra with no ad string sends the activity to the picture page with
        // nothing to parse.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterstitialActivity.class).putExtra("", false);
        AppCompatActivity activity = Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InterstitialPicFragment);
        // The page reports code 2002 and finishes its activity.
        assertEquals(List.of("failed 2002"), events);
        assertTrue(activity.isFinishing());
    }
}
