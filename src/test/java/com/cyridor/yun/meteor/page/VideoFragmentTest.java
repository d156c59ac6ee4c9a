/*
 * Checks that VideoFragment, given a file URI that cannot be opened, creates its ExoPlayer,
 * attaches it to its PlayerView once added, and reports the player's I/O failure through
 * PlaybackControls.onError. Only the error callback records anything; the other controls are
 * empty.
 */
package com.cyridor.yun.meteor.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.PlaybackException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    @Test
    public void creativeThatCannotBeReadTakesTheErrorPath() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> errors = new ArrayList<>();
        VideoFragment fragment = new VideoFragment();
        // Media and controls are set before the fragment is added, so the player created during
        // the add picks up this URI and reports to these controls.
        fragment.setMedia("file:///no-such-dir/creative.mp4", new VideoFragment.PlaybackControls() {
            @Override
            public void onReady() {
            }

            @Override
            public void onError(int code, String message) {
                errors.add(code);
            }

            @Override
            public void onTap() {
            }

            @Override
            public void updateProgress(boolean show, boolean paused, long current, long duration) {
            }

            @Override
            public void onEnded() {
            }
        });

        // commitNow runs the fragment's lifecycle synchronously, so the player and its view exist
        // as soon as it returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertNotNull(fragment.player);
        assertSame(fragment.player, fragment.playerView.getPlayer());
        // the player loads on its own thread, timed by the shadow clock: move it on until the error reaches the main looper
        for (int i = 0; i < 400 && errors.isEmpty(); i++) {
            // Each round waits 50 ms of real time and then runs 50 ms of looper time, for at most
            // 400 rounds. The loop stops at the first error.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        // Exactly one error must arrive, and it must be the file-not-found code rather than a
        // generic playback failure.
        assertEquals(1, errors.size());
        assertEquals(PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND, (int) errors.get(0));
    }
}
