/*
 * Hosts an inflated video player inside a FrameLayout that plays an ad video, passes player
 * callbacks on to an ad event listener and an optional progress callback, and measures playback
 * stalls. Attaching to a window loads the ad's video URL, so ad data set after attachment is not
 * used for that load. Detaching releases the player and reports the close at most once. Play,
 * pause, resume, release and volume commands are handed to TaskExecutor. Progress callbacks feed
 * recordSample, which keeps a sliding window of samples and updates stallCount and stallDuration.
 * Both reportEvent and trackEvent read those counters, together with status and the player's
 * durations.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StringDecoder;
import unnamed.AdInfo2;
import unnamed.AdManager2;
import unnamed.TaskCallback;
import unnamed.ProgressThresholds;
import unnamed.AdEventListener2;
import unnamed.TaskExecutor;
import unnamed.AdLoader4;
import unnamed.ProgressCallback2;

public class MeteorVideoView extends FrameLayout {

    /**
     * Bound from the inflated layout in initView; the playback methods skip their work when it is
     * null.
     */
    public VideoPlayerView videoPlayer;
    public AdInfo2 adData;
    public String adUnitId;
    public AdEventListener2 interactionListener;
    public ProgressCallback2 videoViewCallback;
    /**
     * Set when the player reports its start with a listener present; onError reads it to decide
     * whether the failure also counts as a load failure.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Guards onAdClosed so that repeated releases, for example a detach after an explicit release,
     * report the close only once.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Pairs of elapsedRealtime milliseconds and playback position; null until the first non-final
     * progress callback, and dropped again when the final one arrives.
     */
    public CopyOnWriteArrayList<Pair<Long, Long>> samples;

    public int status;
    public long lastSampleTime;
    /**
     * Together with stallDuration, accumulates across the view's life; nothing in this class
     * resets either value.
     */
    public int stallCount;
    public long stallDuration;

    public MeteorVideoView(@NonNull Context context) {
        this(context, null);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Loading happens here rather than in the constructor because adData is normally supplied
        // after construction and before attachment.
        setupPlayer();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StringDecoder.decode("");
        StringDecoder.decode("");
        releasePlayback();
    }

    public void setInteractionListener(AdEventListener2 interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Looks the listener up by key in the shared AdManager2 registry and casts it; a stored object
     * of another type would throw ClassCastException here.
     */
    public void setInteractionListenerKey(String key) {
        this.interactionListener = (AdEventListener2) AdManager2.getInstance().getListener(key);
    }

    public void setVideoViewCallback(ProgressCallback2 callback) {
        this.videoViewCallback = callback;
    }

    public void setVolume(float volume) {
        if (this.videoPlayer != null) {
            TaskExecutor.execute(() -> videoPlayer.setVolume(volume));
        }
    }

    /**
     * Storing the status, resuming playback and then reporting event 1001 means the reported
     * bundle already carries the new status.
     */
    public void setStatus(int status) {
        this.status = status;
        resumePlayback();
        reportEvent(1001);
    }

    public void startPlayback() {
        if (this.videoPlayer != null) {
            TaskExecutor.execute(() -> videoPlayer.start());
        }
    }

    public void pausePlayback() {
        if (this.videoPlayer != null) {
            TaskExecutor.execute(() -> videoPlayer.pause());
        }
    }

    public void resumePlayback() {
        if (this.videoPlayer != null) {
            TaskExecutor.execute(() -> videoPlayer.resume());
        }
    }

    public void releasePlayback() {
        if (this.videoPlayer != null) {
            TaskExecutor.execute(() -> videoPlayer.release());
        }
        // compareAndSet flips closed only on its first success, so onAdClosed fires once even
        // though the player release is queued every time.
        if (closed.compareAndSet(false, true)) {
            if (interactionListener != null) {
                interactionListener.onAdClosed();
            }
        }
    }

    public void setAdData(AdInfo2 adData, String adUnitId) {
        this.adUnitId = adUnitId;
        this.adData = adData;
    }

    public void dispatchTrackEvent(int trackEvent) {
        trackEvent(trackEvent);
    }

    /**
     * Inflates with attachToRoot true so the layout's views become children of this FrameLayout
     * before findViewById runs.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.meteor_video_view, this, true);
        videoPlayer = findViewById(R.id.video_view);
    }

    /**
     * 触发跟踪事件
     *
     * @param event 事件
     */
    public final void trackEvent(int event) {
        // The extra-info Bundle is built inside getExtraInfo, so durations and stall figures are
        // read whenever AdLoader4 asks for them, not when trackEvent is called.
        AdLoader4.loadAd(interactionListener, adData, adUnitId, new AdLoader4.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return AdLoader4.builder()
                        .setVideoDuration(videoPlayer != null ? videoPlayer.getVideoDuration() : 0L)
                        .setPlayedDuration(videoPlayer != null ? videoPlayer.getVideoPlayedDuration() : 0L)
                        .setStallDuration(stallDuration)
                        .setStallCount(stallCount)
                        .setStatus(status)
                        .setEventId(event)
                        .build();
            }
        });
    }


    /**
     * 设置视频播放源
     */
    public void setupPlayer() {
        // Missing ad data or video falls back to an empty URL instead of throwing.
        String videoUrl = (adData != null && adData.getVideo() != null) ? adData.getVideo().getUrl() : "";
        videoPlayer.load(videoUrl, new TaskCallback() {
            @Override
            public void onComplete() {
                if (interactionListener != null) {
                    interactionListener.onVideoComplete();
                }
            }

            @Override
            public void onProgress(boolean first, boolean last, long pos, long tot) {
                // The final progress callback discards the stall window, so a later playback
                // starts measuring from scratch.
                if (last) {
                    if (samples != null) {
                        samples.clear();
                        samples = null;
                    }
                } else {
                    recordSample(first, pos, tot);
                }
                if (videoViewCallback != null) {
                    videoViewCallback.onProgress(first, last, pos, tot);
                }
            }

            @Override
            public void onStart() {
                if (interactionListener != null) {
                    started.set(true);
                    interactionListener.onPrepared();
                    interactionListener.onVideoStart(); // 视频开始起播
                    reportEvent(1000);
                }
            }

            @Override
            public void onReady() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                trackEvent(R.id.video_view);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + errCode + StringDecoder.decode("") + errMsg;
                if (interactionListener != null) {
                    // Before onStart has fired, the error is reported both as a load failure and
                    // as a playback failure with code 2004; after the start, only onFailed is
                    // called.
                    if (!started.get()) {
                        interactionListener.onLoadFailed(2004, StringDecoder.decode(""));
                    }
                    // 视频播放错误
                    interactionListener.onFailed(2004, StringDecoder.decode(""));
                }
                // The progress callback receives the player's own code and message rather than the
                // fixed 2004.
                if (videoViewCallback != null) {
                    videoViewCallback.onError(errCode, errMsg);
                }
            }
        });
    }

    /**
     * 播放事件上报
     *
     * @param event 事件
     */
    public final void reportEvent(int event) {
        // Without a listener nothing is built; the duration entries are added only when a player
        // exists, while the stall and status entries are always present.
        if (this.interactionListener == null) return;

        Bundle params = new Bundle();
        if (this.videoPlayer != null) {
            params.putLong(StringDecoder.decode(""), this.videoPlayer.getVideoDuration());
            params.putLong(StringDecoder.decode(""), this.videoPlayer.getVideoPlayedDuration());
        }
        params.putLong(StringDecoder.decode(""), this.stallDuration);
        params.putInt(StringDecoder.decode(""), this.stallCount);
        params.putInt(StringDecoder.decode(""), this.status);

        this.interactionListener.onEvent(event, params);
    }

    /**
     * 记录卡顿数据
     *
     * @param first true 时清空已有记录
     * @param pos   当前视频播放进度
     */
    public final void recordSample(boolean first, long pos, long tot) {
        if (samples == null) {
            samples = new CopyOnWriteArrayList<>();
        }
        // A first progress callback replaces the window, so the new sample is the only entry and
        // the span it yields is zero.
        if (first) {
            samples.clear();
            samples = new CopyOnWriteArrayList<>();
        }

        // A monotonic clock is used so that wall-clock changes cannot distort the measured span.
        long current = SystemClock.elapsedRealtime();
        samples.add(Pair.create(current, pos));

        Pair<Long, Long> sample1 = samples.get(0);
        // 最近一条进度
        Pair<Long, Long> sample2 = samples.get(samples.size() - 1);

        // 最新时间和最旧时间相差currentStall，最新进度和最旧进度相差dura
        long currentStall = sample2.first - sample1.first;
        long dura = sample2.second - sample1.second;

        // The span is the time between the oldest and newest samples, and dura is how far playback
        // moved in that time. For example, samples (10000, 5000) and (13000, 5500) give a span of
        // 3000 and a dura of 500, so 2500 is compared against the thresholds.
        if (currentStall >= ProgressThresholds.MIN_SPAN) {
            // Limits evaluation to once per second, so each counted stall adds exactly 1000 ms to
            // stallDuration.
            if (current - lastSampleTime >= 1000) {
                lastSampleTime = current;
                // 卡顿超过阀值，则记录
                if (currentStall - dura >= ProgressThresholds.STALL_THRESHOLD) {
                    stallCount++;
                    stallDuration += 1000L;
                }
                // 卡顿超过阀值，则回调取消
                if (currentStall - dura >= ProgressThresholds.CANCEL_THRESHOLD) {
                    if (videoViewCallback != null) {
                        videoViewCallback.onCancel();
                    }
                }
                // 移除最旧记录
                samples.remove(0);
            }
        }
    }

}
