package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import unnamed.CreativeLoader;
import unnamed.TaskCallback;
import unnamed.TaskExecutor;
import unnamed.u6798u858f;

/** The feed ad's video: plays a creative in the rounded player view and reports its playback to a TaskCallback. */
public class VideoPlayerView extends RoundedStyledPlayerView {
    private u6798u858f player;
    private TaskCallback callback;
    private boolean started;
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
        release();
        callback = taskCallback;
        started = false;
        player = new u6798u858f.u6516u7e2cu8419u6ffeu848bu5a8eu619bu703fu9c5c(getContext()).餮鵵擝澐钃瑲貈();
        getPlayerView().setPlayer(player);
        player.应伒誀(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !started) {
                    started = true;
                    callback.onReady();
                    callback.onStart();
                    callback.onProgress(true, false, player.getCurrentPosition(), player.getDuration());
                    TaskExecutor.postDelayed(progressTask, 1000L);
                } else if (state == Player.STATE_ENDED) {
                    TaskExecutor.removeCallbacks(progressTask);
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
        player.揲滼溪(CreativeLoader.getApplication().hashName(url));
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.prepare();
        player.雑疘(true);
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.黦蔣抍倘硟馔锧瞚銟吁踜(volume);
        }
    }

    public void start() {
        if (player != null) {
            player.龙飆揀砐堦澉();
        }
    }

    public void pause() {
        if (player != null) {
            player.雑疘(false);
        }
    }

    public void resume() {
        if (player != null) {
            player.雑疘(true);
        }
    }

    public void release() {
        TaskExecutor.removeCallbacks(progressTask);
        if (player != null) {
            player.橥簵何鏊謹宆咖姊浰辌鸙();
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
