/*
 * Plays one creative URL in an ExoPlayer inside the rounded player view and turns the player's
 * states into TaskCallback events. load releases any earlier player and builds a new one. On the
 * first ready state it reports onStart and a first progress, then starts a one-second progress
 * poll through TaskExecutor; an end or an error stops the poll. The poll task, the player and the
 * started flag are shared by load, the listener and release. The other methods do nothing until
 * load has built a player.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import unnamed.CreativeLoader;
import unnamed.TaskCallback;
import unnamed.TaskExecutor;

/** The feed ad's video: plays a creative in the rounded player view and reports its playback, and a tap on it (onReady), to a TaskCallback. */
public class VideoPlayerView extends RoundedStyledPlayerView {
    private ExoPlayer player;
    private TaskCallback callback;
    private boolean started;
    /**
     * Reposts itself every 1000 ms while both a player and a callback exist, so a 30 s video gets
     * about 30 calls, each with both flags false.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player == null || callback == null) {
                return;
            }
            callback.onProgress(false, false, player.getCurrentPosition(), player.getDuration());
            TaskExecutor.postDelayed(this, 1000L);
        }
    };

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url, TaskCallback taskCallback) {
        // Runs first so an earlier player and its pending poll stop reporting before the new
        // callback is set.
        release();
        callback = taskCallback;
        started = false;
        // The lambda reads the callback field at click time, so a tap goes to whichever callback
        // the latest load set.
        setOnClickListener(v -> callback.onReady());
        player = new ExoPlayer.Builder(getContext()).build();
        getPlayerView().setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The started flag keeps a later READY, such as one after buffering, from sending
                // onStart again or posting a second poll.
                if (state == Player.STATE_READY && !started) {
                    started = true;
                    callback.onStart();
                    callback.onProgress(true, false, player.getCurrentPosition(), player.getDuration());
                    TaskExecutor.postDelayed(progressTask, 1000L);
                } else if (state == Player.STATE_ENDED) {
                    TaskExecutor.removeCallbacks(progressTask);
                    // Passes the duration as both position and total so the last progress reads
                    // full, with the second flag true only here.
                    callback.onProgress(false, true, player.getDuration(), player.getDuration());
                    callback.onComplete();
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                TaskExecutor.removeCallbacks(progressTask);
                callback.onError(error.errorCode, error.getErrorCodeName());
            }
        });
        player.setMediaSource(CreativeLoader.getInstance().createMediaSource(url));
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    public void start() {
        if (player != null) {
            player.play();
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void resume() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void release() {
        // Removes the poll even when no player exists; a second call does nothing more.
        TaskExecutor.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public long getVideoDuration() {
        return player != null ? player.getDuration() : 0L;
    }

    public long getVideoPlayedDuration() {
        return player != null ? player.getCurrentPosition() : 0L;
    }
}
