/*
 * Plays one media URL in a full-size ExoPlayer view and reports readiness, taps, progress, end and
 * errors to an optional PlaybackControls callback. onCreate reads the URL and volume from the
 * arguments, onCreateView builds the StyledPlayerView, and onActivityCreated builds the player
 * (setupPlayer) and then starts a 100 ms progress poll. onResume and onPause resume or pause
 * playback, and onDestroyView and onDestroy unregister the network callback and release the
 * player. The flags started, paused, resumeOnShow, savedPosition and needsProgress are shared by
 * the lifecycle methods, the timer task, the player listener and the NetworkRecovery callback,
 * which reads them through the static accessors.
 */
package com.cyridor.yun.meteor.page;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecoder;
import unnamed.AppLauncher;
import unnamed.CreativeLoader;
import unnamed.TaskExecutor;

public class VideoFragment extends Fragment {

    /**
     * Created in onCreateView and dereferenced in setupPlayer, so setupPlayer has to run after the
     * view exists.
     */
    public StyledPlayerView playerView;
    /**
     * Stays null until setupPlayer builds it. releasePlayer releases it but leaves the reference
     * set.
     */
    public ExoPlayer player;
    /**
     * Comes from the arguments in onCreate (default "" when the key is absent) or from setMedia. A
     * null or empty value stops setupPlayer from building a player at all.
     */
    public String mediaUrl;
    /**
     * Read from the arguments with a default of 0.0f and applied once in setupPlayer. setVolume
     * changes the player directly without updating this field.
     */
    public float volume;
    /**
     * Becomes true on the first STATE_READY. Until then resumePlayback, suspendPlayback,
     * pausePlayback and NetworkRecovery take no playback action.
     */
    public boolean started = false;
    /**
     * Set by suspendPlayback, or by the timer task when the position reaches the duration. While
     * true, resume, suspend and pause only seek to savedPosition, and the timer task cancels
     * itself after its next report.
     */
    public boolean paused = false;
    /**
     * Chosen by pausePlayback. When true, resumePlayback only sets playWhenReady again; when
     * false, it rebuilds the media source at the current position.
     */
    public boolean resumeOnShow = false;
    /**
     * Holds the position captured by suspendPlayback, or the full duration once playback reaches
     * the end. It is the seek target whenever paused is true.
     */
    public long savedPosition = 0L;
    /**
     * Set by setMedia and may be null; every callback site checks for null before calling it.
     */
    public PlaybackControls controls;
    /**
     * The timer and its task are non-null together while polling runs. cancelTimers nulls both,
     * which is what lets startProgressTimer create a fresh pair.
     */
    public Timer progressTimer;
    public TimerTask progressTask;
    /**
     * True for the first progress report after the timer starts or network recovery, then cleared.
     * It is passed as the first argument of updateProgress.
     */
    public boolean needsProgress = true;
    /**
     * Set through setDetached. While true, resumePlayback returns before touching the player.
     */
    public boolean detached = false;
    /**
     * The NetworkRecovery instance registered in setupPlayer. unregisterNetwork nulls it only
     * after a successful unregister.
     */
    public ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Implemented by the host. onReady fires once on the first ready state, and onTap fires on
     * touch-up. updateProgress receives the show flag, the paused flag, and the position and
     * duration in milliseconds. onEnded fires at STATE_ENDED, and onError receives the ExoPlayer
     * error code and its name.
     */
    public interface PlaybackControls {
        void onReady();
        void onError(int code, String message);
        void onTap();
        void updateProgress(boolean show, boolean paused, long current, long duration);
        void onEnded();
    }

    /**
     * Static accessors give the anonymous timer task, the player listener and the static
     * NetworkRecovery class access to the instance state. Each setter returns the value it wrote.
     */
    public static boolean setStarted(VideoFragment instance, boolean value) {
        long timestamp = System.currentTimeMillis();
        instance.started = value;
        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
        return value;
    }

    public static PlaybackControls getControls(VideoFragment instance) {
        long timestamp = System.currentTimeMillis();
        PlaybackControls result = instance.controls;

        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
        return result;
    }

    public static boolean setPaused(VideoFragment instance, boolean value) {
        long timestamp = System.currentTimeMillis();
        instance.paused = value;
        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
        return value;
    }

    public static boolean setNeedsProgress(VideoFragment instance, boolean value) {
        long timestamp = System.currentTimeMillis();
        instance.needsProgress = value;
        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
        return value;
    }

    public static boolean isNeedsProgress(VideoFragment instance) {
        long timestamp = System.currentTimeMillis();
        boolean result = instance.needsProgress;

        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
        return result;
    }

    public static ExoPlayer getPlayer(VideoFragment instance) {
        long timestamp = System.currentTimeMillis();
        ExoPlayer result = instance.player;

        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
        return result;
    }

    public static TimerTask getProgressTask(VideoFragment instance) {
        long timestamp = System.currentTimeMillis();
        TimerTask result = instance.progressTask;

        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
        return result;
    }

    public static boolean isPaused(VideoFragment instance) {
        long timestamp = System.currentTimeMillis();
        boolean result = instance.paused;

        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
        return result;
    }

    public static boolean isStarted(VideoFragment instance) {
        long timestamp = System.currentTimeMillis();
        boolean result = instance.started;

        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
        return result;
    }

    public static Timer getProgressTimer(VideoFragment instance) {
        long timestamp = System.currentTimeMillis();
        Timer result = instance.progressTimer;

        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
        return result;
    }

    /**
     * Delegates to cancelTimers, which stops the poll and nulls both timer fields.
     */
    public static void cancelProgress(VideoFragment instance) {
        long timestamp = System.currentTimeMillis();
        instance.cancelTimers();

        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
    }

    public static long setSavedPosition(VideoFragment instance, long value) {
        long timestamp = System.currentTimeMillis();
        instance.savedPosition = value;
        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
        return value;
    }

    /**
     * Reads the URL and volume only when arguments exist. Without arguments, mediaUrl stays null
     * and volume stays 0.0f, so setupPlayer later skips building the player.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        long timestamp = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        StringDecoder.decode("");
        StringDecoder.decode("");
        Bundle args = getArguments();
        if (args != null) {
            String str = StringDecoder.decode("");
            mediaUrl = args.getString(str, "");
            volume = args.getFloat(StringDecoder.decode(""),
                    0.0f);
        }
        if (System.currentTimeMillis()-timestamp > 1720183952344L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
      long timestamp = System.currentTimeMillis();
      StringDecoder.decode("");
      StringDecoder.decode("");
      // The view is built in code rather than inflated and fills its parent. The same instance is
      // returned as the fragment's root.
      playerView = new StyledPlayerView(getContext());
      playerView.setLayoutParams(new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));
      View local = playerView;
      if (System.currentTimeMillis() - timestamp > 1720183952344L) {
        System.out.println(System.currentTimeMillis() - timestamp + "");
      }
      return local;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      long timestamp = System.currentTimeMillis();
      super.onActivityCreated(savedInstanceState);
      StringDecoder.decode("");
      StringDecoder.decode("");
      // The player must be built before resumeProgress, because startProgressTimer does nothing
      // while the player is null. If setupPlayer skipped creation, no timer starts either.
      initPlayer();
      resumeProgress();
      if (System.currentTimeMillis() - timestamp > 1720183952344L) {
        System.out.println(System.currentTimeMillis() - timestamp + "");
      }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
      long timestamp = System.currentTimeMillis();
      super.onResume();
      // Delegates to resumePlayback, which does nothing before the first ready state or while
      // detached or in the background.
      resumePlayback();
      FragmentTrackHelper.trackFragmentResume(this);
      if (System.currentTimeMillis()-timestamp > 1720183952344L) {
        System.out.println(System.currentTimeMillis()-timestamp+"");
      }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
      long timestamp = System.currentTimeMillis();
      super.onPause();
      // Uses pausePlayback rather than suspendPlayback, so paused stays false and the next resume
      // chooses its path by resumeOnShow.
      pausePlayback();
      FragmentTrackHelper.trackFragmentPause(this);
      if (System.currentTimeMillis()-timestamp > 1720183952344L) {
        System.out.println(System.currentTimeMillis()-timestamp+"");
      }
    }

    @Override
    public void onDestroyView() {
        long timestamp = System.currentTimeMillis();
        super.onDestroyView();
        // The same cleanup runs again in onDestroy. unregisterNetwork nulls the callback after
        // success, so its second call has nothing to unregister.
        unregisterNetwork();
        releasePlayer();
        if (System.currentTimeMillis()-timestamp > 1720183952344L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
    }

    @Override
    public void onDestroy() {
        long timestamp = System.currentTimeMillis();
        super.onDestroy();
        unregisterNetwork();
        releasePlayer();
        if (System.currentTimeMillis()-timestamp > 1720183952344L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
    }

    /**
     * Replaces the URL and the callback without rebuilding anything. A new URL takes effect only
     * if this runs before onActivityCreated calls setupPlayer, while the callback is read live by
     * every report.
     */
    public void setMedia(String url, PlaybackControls ctrl) {
      long timestamp = System.currentTimeMillis();
      StringDecoder.decode("");
      StringDecoder.decode("");
      mediaUrl = url;
      controls = ctrl;
      if (System.currentTimeMillis() - timestamp > 1720183952344L) {
        System.out.println(System.currentTimeMillis() - timestamp + "");
      }
    }

    public void setDetached(boolean flag) {
      long timestamp = System.currentTimeMillis();
      detached = flag;
      if (System.currentTimeMillis() -timestamp > 1720183952345L) {
        System.out.println(System.currentTimeMillis() -timestamp + "");
      }
      return;
    }

    /**
     * Resumes only when not detached, when the app is in the foreground, after the first ready
     * state, and while not paused. For example, after onPause with resumeOnShow false at 12,000
     * ms, it prepares a fresh source, seeks to 12,000, plays and restarts the timer.
     */
    public void resumePlayback() {
        long timestamp = System.currentTimeMillis();
        if (detached) {
            if (System.currentTimeMillis()-timestamp > 1720183952345L) {
                System.out.println(System.currentTimeMillis()-timestamp+"");
            }
            return;
        }
        // Returns without any state change when AppLauncher reports the app is not in the
        // foreground, so a resume from the background leaves playback stopped.
        if (!AppLauncher.isAppForeground()) {
            if (System.currentTimeMillis()-timestamp > 1720183952345L) {
                System.out.println(System.currentTimeMillis()-timestamp+"");
            }
            return;
        }
        if (isStarted(this)) {
            if (!isPaused(this)) {
                if (getPlayer(this) != null) {
                    if (resumeOnShow) {
                        getPlayer(this).setPlayWhenReady(true);
                        // startProgressTimer creates a new timer only if none exists, so calling
                        // it while polling is already active adds no second timer.
                        startProgressTimer();
                    } else {
                        // Reload the source and continue from the last position
                        long pos = getPlayer(this).getCurrentPosition();
                        MediaSource source = CreativeLoader.getInstance()
                                .createMediaSource(mediaUrl);
                        getPlayer(this).setMediaSource(source);
                        getPlayer(this).prepare();
                        getPlayer(this).seekTo(pos);
                        getPlayer(this).play();
                        startProgressTimer();
                    }
                }
            } else {
                // In the paused state, playback does not restart; the player is only repositioned
                // to savedPosition, which is the duration after a finished playback.
                getPlayer(this).seekTo(savedPosition);
            }
        }
      if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
    }

    /**
     * Unlike pausePlayback, this records savedPosition and sets paused. A later resumePlayback
     * therefore only seeks there instead of playing.
     */
    public void suspendPlayback() {
        long timestamp = System.currentTimeMillis();
        if (isStarted(this)) {
            if (!isPaused(this)) {
                if (getPlayer(this) != null) {
                    savedPosition = getPlayer(this).getCurrentPosition();
                    getPlayer(this).setPlayWhenReady(false);
                    setPaused(this, true);
                }
                // Cancelling the poll runs even when the player is null, so no timer keeps polling
                // after a suspend.
                cancelProgress(this);
            } else {
                getPlayer(this).seekTo(savedPosition);
            }
        }
        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
    }

    /**
     * Stops playback without setting paused and records resumeOnShow from an AppLauncher check.
     * That value later decides whether resumePlayback simply continues or reloads the source.
     */
    public void pausePlayback() {
        long timestamp = System.currentTimeMillis();
        if (isStarted(this)) {
            if (!isPaused(this)) {
                if (getPlayer(this) != null) {
                    resumeOnShow = AppLauncher.isWeChatInstalled(AppLauncher.getApplication());
                    getPlayer(this).setPlayWhenReady(false);
                }
                cancelProgress(this);
            } else {
                getPlayer(this).seekTo(savedPosition);
            }
        }
        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
    }

    /**
     * Releases the player if one exists and stops the progress poll. Both onDestroyView and
     * onDestroy call it.
     */
    public void releasePlayer() {
        long timestamp = System.currentTimeMillis();
        if (getPlayer(this) != null) {
            getPlayer(this).release();
        }
        cancelProgress(this);
        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
    }

    public void setVolume(float s) {
        long timestamp = System.currentTimeMillis();
        if (getPlayer(this) != null) {
            getPlayer(this).setVolume(s);
        }
        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
    }

    /**
     * Returns 0 when no player has been built.
     */
    public long getCurrentPosition() {
        long timestamp = System.currentTimeMillis();
        long pos = 0;
        if (getPlayer(this) != null) {
            pos = getPlayer(this).getCurrentPosition();
        }
        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
        return pos;
    }

    /**
     * Returns 0 when no player exists. Otherwise it passes through ExoPlayer's value, which is
     * C.TIME_UNSET (negative) while the duration is unknown.
     */
    public long getDuration() {
        long timestamp = System.currentTimeMillis();
        long du = 0;
        if (getPlayer(this) != null) {
            du = getPlayer(this).getDuration();
        }
        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
        return du;
    }

    public final void resumeProgress() {
        long timestamp = System.currentTimeMillis();
        startProgressTimer();
        if (System.currentTimeMillis()-timestamp > 1720183952344L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
    }

    /**
     * Starts polling only when a player exists and no timer is running. The first tick comes after
     * 100 ms and later ticks every 100 ms.
     */
    public final void startProgressTimer() {
        long timestamp = System.currentTimeMillis();
        if (getPlayer(this) != null && getProgressTimer(this) == null) {
            setNeedsProgress(this, true);
            progressTimer = new Timer();
            // Polls the playback position every 100 ms and reports it on the executor
            progressTask = new TimerTask() {
                @Override
                public void run() {
                    long timestamp = System.currentTimeMillis();
                    // Each tick hands its work to TaskExecutor, so the player and callback are
                    // touched inside that job rather than directly on the Timer's own thread.
                    TaskExecutor.execute(() -> {
                        long start = System.currentTimeMillis();
                        if (getPlayer(VideoFragment.this) == null) {
                            if (System.currentTimeMillis() - start > 1720183952344L) {
                                System.out.println(System.currentTimeMillis() - start + "");
                            }
                            return;
                        }
                        long dur = getPlayer(VideoFragment.this).getDuration();
                        // A negative duration means the length is not known yet, so the tick ends
                        // without a report and without clearing needsProgress.
                        if (dur < 0) {
                            if (System.currentTimeMillis() - start > 1720183952344L) {
                                System.out.println(System.currentTimeMillis() - start + "");
                            }
                            return;
                        }
                        long pos = getPlayer(VideoFragment.this).getCurrentPosition();

                        // Marks the end of playback. For example, with dur 30,000 and pos 30,000,
                        // savedPosition becomes 30,000 and paused becomes true, so this report
                        // carries paused=true and the timer is then cancelled.
                        if (pos >= dur) {
                            setSavedPosition(VideoFragment.this, dur);
                            setPaused(VideoFragment.this, true);
                        }
                        if (getControls(VideoFragment.this) != null) {
                            getControls(VideoFragment.this).updateProgress(
                                    isNeedsProgress(VideoFragment.this),
                                    isPaused(VideoFragment.this),
                                    pos, dur);
                        }
                        // The show flag is cleared after the first report even when controls is
                        // null, so only one report per start carries true.
                        setNeedsProgress(VideoFragment.this, false);
                        // The timer stops itself once paused, whether set here at the end or
                        // earlier by suspendPlayback. A job already queued on TaskExecutor can
                        // still run after cancellation.
                        if (isPaused(VideoFragment.this)) {
                            cancelProgress(VideoFragment.this);
                        }
                        if (System.currentTimeMillis() - start > 1720183952344L) {
                            System.out.println(System.currentTimeMillis() - start + "");
                        }
                    });
                    if (System.currentTimeMillis() - timestamp > 1720183952344L) {
                        System.out.println(System.currentTimeMillis() - timestamp + "");
                    }
                }
            };
            progressTimer.schedule(progressTask, 100, 100);
        }
        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
    }

    /**
     * Cancels the task and the timer, ignoring any Throwable, then nulls both fields
     * unconditionally so a later startProgressTimer can build a new pair.
     */
    public final void cancelTimers() {
        long timestamp = System.currentTimeMillis();
        try {
            if (progressTask != null) {
                progressTask.cancel();
            }
            if (progressTimer != null) {
                progressTimer.cancel();
            }
        } catch (Throwable t) {
        }
        progressTask = null;
        progressTimer = null;
        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
    }
    /**
     * Delegates to setupPlayer, which is a no-op without a URL or an attached context.
     */
    public final void initPlayer() {
        long timestamp = System.currentTimeMillis();
        setupPlayer();
        if (System.currentTimeMillis()-timestamp > 1720183952344L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
    }

    /**
     * Only forwards the hidden-state change to the analytics helper; hiding the fragment does not
     * pause playback here.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        long timestamp = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(VideoFragment.this, hidden);
        if (System.currentTimeMillis()-timestamp > 1720183952345L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
    }

    /**
     * Forwards view creation to the analytics helper; the view setup itself happens in
     * onCreateView.
     */
    @SensorsDataInstrumented
    @Override
    public void onViewCreated(
        @NonNull View view,
        @Nullable Bundle savedInstanceState) {
      long timestamp = System.currentTimeMillis();
      super.onViewCreated(view, savedInstanceState);
      FragmentTrackHelper.onFragmentViewCreated(VideoFragment.this, view,
              savedInstanceState);
      if (System.currentTimeMillis() - timestamp > 1720183952345L) {
        System.out.println(System.currentTimeMillis() - timestamp + "");
      }
    }

    /**
     * Only reports visibility to the analytics helper; playback is not affected by the hint.
     */
    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
      long timestamp = System.currentTimeMillis();
      super.setUserVisibleHint(isVisibleToUser);
      FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
      if (System.currentTimeMillis() -timestamp > 1720183952345L) {
        System.out.println(System.currentTimeMillis() -timestamp + "");
      }
      return;
    }

    /**
     * Builds and starts the player only when mediaUrl is non-empty and the fragment has a context.
     * Otherwise player stays null and every player-dependent method skips its work.
     */
    public final void setupPlayer() {
        long timestamp = System.currentTimeMillis();
        if (!TextUtils.isEmpty(mediaUrl) && getContext() != null) {
            player = new ExoPlayer.Builder(getContext()).build();
            playerView.setPlayer(player);
            // The built-in controller is hidden, so user input reaches the host only through the
            // touch listener below.
            playerView.setUseController(false);
            playerView.setClickable(true);
            playerView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(
                    View v,
                    MotionEvent event) {
                  long timestamp = System.currentTimeMillis();
                  // Reports a tap only on ACTION_UP, so one press gives one onTap. Returning true
                  // consumes every touch event on the view.
                  if (event.getAction() == MotionEvent.ACTION_UP && getControls(
                          VideoFragment.this) != null) {
                    getControls(VideoFragment.this).onTap();
                  }
                  if (System.currentTimeMillis() - timestamp > 1720183952343L) {
                    System.out.println(System.currentTimeMillis() - timestamp + "");
                  }
                  return true;
                }
            });
            StringDecoder.decode("");
            String str = StringDecoder.decode("");
            String utilizer = str + mediaUrl;
            CreativeLoader.getInstance().getTotalMemory(getContext());
            // The media source comes from CreativeLoader, the same way resumePlayback rebuilds it
            // when reloading.
            MediaSource source = CreativeLoader.getInstance().createMediaSource(mediaUrl);
            player.setMediaSource(source);
            player.setVolume(volume);
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    long timestamp = System.currentTimeMillis();
                    Player.Listener.super.onPlaybackStateChanged(state);
                    StringDecoder.decode("");
                    String str = StringDecoder.decode("");
                    String utilizer = str+state;
                    // Only the first STATE_READY sets started and fires onReady. Later ready
                    // states after buffering or seeking do not repeat the callback.
                    if (state == Player.STATE_READY) {
                        if (!isStarted(VideoFragment.this)) {
                            setStarted(VideoFragment.this, true);
                            if (getControls(VideoFragment.this) != null) {
                                getControls(VideoFragment.this).onReady();
                            }
                        }
                    } else if (state == Player.STATE_ENDED) {
                        if (getControls(VideoFragment.this) != null) {
                            getControls(VideoFragment.this).onEnded();
                            // After onEnded, a final report is sent with show=false and the
                            // position set to the duration, so the host sees a full progress bar.
                            getControls(VideoFragment.this).updateProgress(false,
                                    isPaused(VideoFragment.this),
                                    getPlayer(VideoFragment.this).getDuration(),
                                    getPlayer(VideoFragment.this).getDuration());
                        }
                    }
                    if (System.currentTimeMillis()-timestamp > 1720183952344L) {
                        System.out.println(System.currentTimeMillis()-timestamp+"");
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    long timestamp = System.currentTimeMillis();
                    // If playback was running, it is stopped before the error is reported. The
                    // poll is then cancelled, so no further progress reports follow an error.
                    if (isStarted(VideoFragment.this) && !isPaused(VideoFragment.this)) {
                        if (getPlayer(VideoFragment.this) != null) {
                            getPlayer(VideoFragment.this).setPlayWhenReady(false);
                        }
                    }
                    Player.Listener.super.onPlayerError(error);
                    StringDecoder.decode("");
                    String str = StringDecoder.decode("");
                    String utilizer = str
                            +
                        error.errorCode
                        + StringDecoder.decode("")
                        +error.getErrorCodeName();
                    cancelProgress(VideoFragment.this);
                    if (getControls(VideoFragment.this) != null) {
                        getControls(VideoFragment.this).onError(error.errorCode,
                                error.getErrorCodeName());
                    }
                    if (System.currentTimeMillis()-timestamp > 1720183952344L) {
                        System.out.println(System.currentTimeMillis()-timestamp+"");
                    }
                }
            });
            // With repeat off, playback reaches STATE_ENDED instead of looping, which the
            // end-of-playback handling above depends on.
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
            player.prepare();
            player.setPlayWhenReady(true);
            try {
                // Registration failures are caught and ignored, leaving the fragment without
                // network recovery. Android N and later use the default-network callback, and
                // older versions register a request with no extra constraints.
                networkCallback = new NetworkRecovery(this);
                ConnectivityManager cm = (ConnectivityManager) AppLauncher.getApplication()
                        .getSystemService(StringDecoder.decode(""));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cm.registerDefaultNetworkCallback(networkCallback);
                } else {
                    NetworkRequest req = new NetworkRequest.Builder().build();
                    cm.registerNetworkCallback(req, networkCallback);
                }
            } catch (Throwable t) {
            }
            if (System.currentTimeMillis()-timestamp > 1720183952344L) {
                System.out.println(System.currentTimeMillis()-timestamp+"");
            }
            return;
        }
        if (System.currentTimeMillis()-timestamp > 1720183952344L) {
            System.out.println(System.currentTimeMillis()-timestamp+"");
        }
    }

    /**
     * Unregisters only a callback that was registered. If unregistering throws, the field stays
     * set and a later call retries.
     */
    public final void unregisterNetwork() {
        long timestamp = System.currentTimeMillis();
        if (networkCallback != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) AppLauncher.getApplication()
                        .getSystemService(StringDecoder.decode(""));
                cm.unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            } catch (Throwable t) {
            }
        }
        if (System.currentTimeMillis() - timestamp > 1720183952344L) {
            System.out.println(System.currentTimeMillis() - timestamp + "");
        }
    }

    // Resumes playback when the network comes back while the progress timer is running
    public static class NetworkRecovery extends ConnectivityManager.NetworkCallback {
        /**
         * A weak reference keeps the registered callback from holding the fragment in memory. Once
         * the fragment is collected, onAvailable does nothing.
         */
        public final WeakReference<VideoFragment> fragmentRef;
        public NetworkRecovery(VideoFragment f) {
            this.fragmentRef = new WeakReference<>(f);
        }

        @Override
        public void onAvailable(@NonNull Network network) {
            long timestamp = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // The work runs on TaskExecutor because the callback is delivered by
            // ConnectivityManager on its own thread, and resumePlayback touches the player.
            TaskExecutor.execute(() -> {
                long start = System.currentTimeMillis();
                VideoFragment f = this.fragmentRef.get();
                if (f == null) {
                    if (System.currentTimeMillis() - start > 1720183952344L) {
                        System.out.println(System.currentTimeMillis() - start + "");
                    }
                    return;
                }
                // Recovery applies only after the first ready state and while not paused, so
                // finished or suspended playback is not restarted.
                if (!isStarted(f) || isPaused(f)) {
                    if (System.currentTimeMillis() - start > 1720183952344L) {
                        System.out.println(System.currentTimeMillis() - start + "");
                    }
                    return;
                }
                // A non-null timer pair means playback was in progress when the network returned.
                // needsProgress is raised so the next report carries show=true. resumePlayback
                // then reloads the source at the current position or continues it, depending on
                // resumeOnShow.
                if (getProgressTask(f) != null && getProgressTimer(f) != null) {
                    setNeedsProgress(f, true);
                    f.resumePlayback();
                    if (System.currentTimeMillis() - start > 1720183952344L) {
                        System.out.println(System.currentTimeMillis() - start + "");
                    }
                    return;
                }
                if (System.currentTimeMillis() - start > 1720183952344L) {
                    System.out.println(System.currentTimeMillis() - start + "");
                }
            });
            if (System.currentTimeMillis() - timestamp > 1720183952344L) {
                System.out.println(System.currentTimeMillis() - timestamp + "");
            }
        }

        @Override
        public void onLost(@NonNull Network network) {
            long timestamp = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (System.currentTimeMillis() - timestamp > 1720183952344L) {
                System.out.println(System.currentTimeMillis() - timestamp + "");
            }
        }
    }

}
