/*
 * Runs a rewarded-video ad screen. onCreate reads a scene, a JSON ad payload and a listener key
 * from the fragment arguments, and finishes the activity if no ad could be parsed.
 * onActivityCreated binds the views and wires a child VideoFragment, whose progress callbacks
 * drive the reward grant, the countdown, stall detection and the progress bar. Completion, skip, a
 * long stall or a playback error each call enterRewardState, which swaps to an end-card renderer
 * and records a numbered state. Clicks from the card, buttons, player and renderer all go through
 * requestAd, which hands AdLoader a tracking bundle built from the shared counters and the
 * optional card controller.
 */
package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AdActionListener;
import unnamed.AdError;
import unnamed.AdEventListener;
import unnamed.AdInfo2;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AppLauncher;
import unnamed.ImageLoader;
import unnamed.MeteorAdRenderer;
import unnamed.ModelParser;
import unnamed.ProgressCallback;
import unnamed.ProgressCallbackDefaults;
import unnamed.ProgressThresholds;
import unnamed.RewardHelper;
import unnamed.RewardVideoListener;
import unnamed.StringDecoder;
import unnamed.TrackingBuilder;
import unnamed.ViewTaskScheduler;

public class BaseVideoFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public ConstraintLayout constraintLayout;
    public ProgressBar progressBar;
    public VideoFragment videoFragment;
    public View durationView;
    public TextView durationText;
    public View durationDivider;
    public TextView skipText;
    public View cardView;
    public ImageView cardImage;
    public TextView cardTitle;
    public TextView cardSubmit;
    public ImageView cardLogo;
    public TextView cardSummary;
    public ImageView voiceButton;
    public View downloadTip;
    public View maskView;
    public ImageView closeButton;

    public MeteorAdRenderer rewardAnimator;
    public FrameLayout animContainer;
    public ViewTaskScheduler progressController;
    /**
     * Flipped by the voice button and read by updateVoiceIcon to pick the icon and the player
     * volume.
     */
    public final AtomicBoolean muted = new AtomicBoolean(false);
    /**
     * Set in onReady when a listener exists. Later it lets progress ticks restart the card timer,
     * and it decides whether an error is also reported as a load failure and whether the close
     * button is moved.
     */
    public final AtomicBoolean cardShown = new AtomicBoolean(false);
    /**
     * Makes the reward notification fire at most once per fragment instance.
     */
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);
    /**
     * Stays 0 until enterRewardState runs. Callers here pass 1 on completion, 2 on skip, 3 on a
     * stall cancel and 4 on a playback error.
     */
    public int rewardState;
    public AdInfo2 adData;
    public RewardVideoListener adPresenter;
    /**
     * Grows by 1000 for each stall check in updateProgressSamples whose gap reaches the stall
     * threshold.
     */
    public long watchedMillis;
    /**
     * elapsedRealtime of the last evaluated stall check; it limits evaluations to one per second.
     */
    public long lastProgressTime;
    public int stallCount;
    public String adScene;
    /**
     * Sliding window of (elapsedRealtime, playback position) pairs. It is null until the first
     * progress tick and is set back to null on completion.
     */
    public CopyOnWriteArrayList<Pair<Long, Long>> progressSamples;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringDecoder.decode("");
        StringDecoder.decode("");
        Bundle args = getArguments();
        if (args != null) {
            adScene = args.getString(StringDecoder.decode(""), "");
            String adInfo = args.getString(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(adInfo)) {
                try {
                    // A parse failure is swallowed and leaves adData null, so the check below ends
                    // the screen.
                    adData = ModelParser.parseCard(new JSONObject(adInfo), false);
                } catch (Exception e) {
                }
            }
            String adUuid = args.getString(StringDecoder.decode(""), "");
            // The cast assumes the listener registered under this key is a RewardVideoListener. A
            // missing registration leaves adPresenter null.
            adPresenter = (RewardVideoListener) AdManager.getInstance().getAdListener(adUuid);
        }
        // With no ad data, the listener gets code 2002 and the activity is finished. Lifecycle
        // callbacks may still run, which is why setupAdContent returns early on null adData.
        if (adData == null) {
            AdEventListener listener = adPresenter;
            if (listener != null) {
                listener.onAdFailedToLoad(2002, StringDecoder.decode(""));
            }
            finishActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses may override getLayoutId, but their layout must still contain every id that
        // initViews looks up.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views must be bound first, because setupAdContent writes into the card views and
        // animContainer.
        initViews();
        setupAdContent();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // progressController exists only for ads with a card (see setupAdContent). Resume restarts
        // its timer with true, and pause stops it.
        if (progressController != null) {
            progressController.startTimer(true);
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        if (progressController != null) {
            progressController.stopTimer();
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reports the close to the listener whenever the view is torn down, whether that comes
        // from the close button, finishActivity or the system.
        notifyAdClosed();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // These views share one path and pass their own view id as the action type used in the
        // tracking bundle.
        if (id == R.id.reward_card || id == R.id.reward_card_submit || id == R.id.reward_land || id == R.id.app_download) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            requestAd(id);
        } else if (id == R.id.meteor_duration_skip) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (videoFragment != null) {
                videoFragment.suspendPlayback();
            }
            // Pausing first leaves a still player behind the end card shown for state 2.
            enterRewardState(2);
            AdActionListener listener = adPresenter;
            if (listener != null) {
                listener.onSkip();
            }
        } else if (id == R.id.reward_voice) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Toggles the flag, then reapplies the icon and volume from the new value.
            boolean currentState = muted.get();
            muted.set(!currentState);
            updateVoiceIcon();
        } else if (id == R.id.meteor_close) {
            finishActivity();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            requestAd(id);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs after onCreateView because every lookup goes through rootView. The child player is
     * wired first so updateVoiceIcon below can already reach it.
     */
    public final void initViews() {
        constraintLayout = rootView.findViewById(R.id.reward_constraint);
        progressBar = rootView.findViewById(R.id.reward_progress);
        videoFragment = (VideoFragment) getChildFragmentManager().findFragmentById(R.id.reward_video);
        if (videoFragment != null) {
            // Falls back to an empty URL when the ad carries no video.
            String videoUrl = adData != null && adData.getVideo() != null ? adData.getVideo().getUrl() : "";
            videoFragment.setMedia(videoUrl, new VideoFragment.PlaybackControls() {
                @Override
                public void updateProgress(boolean showBounds, boolean isCompleted, long position, long total) {
                    // On completion the sample window is dropped so no stall check can run after
                    // the end, then the end card is shown with state 1.
                    if (isCompleted) {
                        if (progressSamples != null) {
                            progressSamples.clear();
                            progressSamples = null;
                        }
                        enterRewardState(1);
                    } else {
                        // Each ongoing tick checks the reward, refreshes the countdown and skip
                        // visibility, and feeds the stall detector before it moves the progress
                        // bar.
                        grantReward(position, total);
                        updateCountdown(position, total);
                        updateProgressSamples(showBounds, position, total);
                        progressBar.setMax((int) total);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            progressBar.setProgress((int) position, true);
                        } else {
                            progressBar.setProgress((int) position);
                        }
                    }
                    // After onReady has marked the card shown, every tick restarts the card timer
                    // with false.
                    if (progressController != null && cardShown.get()) {
                        progressController.startTimer(false);
                    }
                }

                @Override
                public void onReady() {
                    // The controls and card become visible only once the player is ready.
                    voiceButton.setVisibility(View.VISIBLE);
                    updateVoiceIcon();
                    downloadTip.setVisibility(View.VISIBLE);
                    cardView.setVisibility(View.VISIBLE);
                    if (adPresenter != null) {
                        cardShown.set(true);
                        adPresenter.onVideoReady();
                        adPresenter.onVideoStart();
                        // Ads without a card schedule code 1000 here. Ads with one schedule it
                        // from onProgressUpdated instead.
                        if (!ModelParser.hasCard(adData)) {
                            AdLoader.schedule(1000, adPresenter, new AdLoader.ExtraInfoProvider() {
                                @Override
                                public Bundle getExtraInfo() {
                                    return buildTrackingBundle(0);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onTap() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    requestAd(R.id.reward_video);
                }

                @Override
                public void onError(int code, String msg) {
                    StringDecoder.decode("");
                    String fullError = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                    if (adPresenter != null) {
                        // An error before onReady counts as a load failure as well as a video
                        // error, both with code 2004.
                        if (!cardShown.get()) {
                            adPresenter.onAdFailedToLoad(2004, StringDecoder.decode(""));
                        }
                        adPresenter.onVideoError(2004, StringDecoder.decode(""));
                    }
                    enterRewardState(4);
                }

                @Override
                public void onEnded() {
                    if (adPresenter != null) {
                        adPresenter.onVideoComplete();
                    }
                }
            });
        }
        durationView = rootView.findViewById(R.id.meteor_duration_view);
        durationText = rootView.findViewById(R.id.meteor_duration);
        durationDivider = rootView.findViewById(R.id.meteor_duration_divider);
        skipText = rootView.findViewById(R.id.meteor_duration_skip);
        // The skip label and divider stay hidden until updateCountdown finds isDurationReached
        // true.
        skipText.setOnClickListener(this);
        durationDivider.setVisibility(View.GONE);
        skipText.setVisibility(View.GONE);
        cardView = rootView.findViewById(R.id.reward_card);
        cardImage = rootView.findViewById(R.id.reward_card_img);
        cardSubmit = rootView.findViewById(R.id.reward_card_submit);
        cardTitle = rootView.findViewById(R.id.reward_card_title);
        cardLogo = rootView.findViewById(R.id.reward_card_logo);
        cardSummary = rootView.findViewById(R.id.reward_card_summary);
        cardView.setOnClickListener(this);
        cardSubmit.setOnClickListener(this);
        // The card stays hidden until onReady.
        cardView.setVisibility(View.GONE);
        voiceButton = rootView.findViewById(R.id.reward_voice);
        voiceButton.setOnClickListener(this);
        voiceButton.setVisibility(View.GONE);
        updateVoiceIcon();
        downloadTip = rootView.findViewById(R.id.meteor_tip_download);
        downloadTip.setVisibility(View.GONE);
        maskView = rootView.findViewById(R.id.reward_mask);
        closeButton = rootView.findViewById(R.id.meteor_close);
        closeButton.setOnClickListener(this);
        animContainer = rootView.findViewById(R.id.meteor_anim_container);
    }

    /**
     * Fills the card from adData. Only ads that have a card get a ViewTaskScheduler, and its
     * callbacks coordinate with the player.
     */
    public final void setupAdContent() {
        if (adData == null) return;
        if (adData.getCard() != null) {
            ImageLoader.with(AppLauncher.getApplication()).load(adData.getCard().getImageUrl()).into(cardImage);
            cardTitle.setText(adData.getCard().getTitle());
        }
        if (adData.getSummary() != null) {
            cardSummary.setText(adData.getSummary().getText());
        }
        cardLogo.setImageResource(R.mipmap.meteor_logo);
        refreshCardSubmit();
        if (ModelParser.hasCard(adData)) {
            animContainer.setVisibility(View.VISIBLE);
            progressController = new ViewTaskScheduler(animContainer, adData, new ProgressCallback() {
                @Override
                public void onStateChanged(int newState) {
                    ProgressCallbackDefaults.onStateChanged(this, newState);
                    // States 5 and 6 reattach the player and resume it, mirroring the pause in
                    // onProgressUpdated.
                    if ((newState == 5 || newState == 6) && videoFragment != null) {
                        videoFragment.setDetached(false);
                        videoFragment.resumePlayback();
                    }
                }

                @Override
                public void onProgressUpdated(int progress) {
                    ProgressCallbackDefaults.onProgressUpdated(this, progress);
                    // Progress 5 or 6 detaches and pauses the player while the controller's task
                    // runs.
                    if ((progress == 5 || progress == 6) && videoFragment != null) {
                        videoFragment.setDetached(true);
                        videoFragment.pausePlayback();
                    }
                    // Every progress update schedules code 1000 with a bundle built when the
                    // provider is called.
                    AdLoader.schedule(1000, adPresenter, new AdLoader.ExtraInfoProvider() {
                        @Override
                        public Bundle getExtraInfo() {
                            return buildTrackingBundle(0);
                        }
                    });
                }

                @Override
                public void onFinished(int action) {
                    ProgressCallbackDefaults.onFinished(this, action);
                    // The controller's finishing action is forwarded as the action type.
                    requestAd(action);
                }

                @Override
                public void onResultReady(AdError result) {
                    ProgressCallbackDefaults.onResultReady(this, result);
                }
            });
        }
    }

    /**
     * Example: total 45000 and position 12300 leave 32700 ms, which rounds up to 33 seconds for
     * the formatted text.
     */
    public void updateCountdown(long position, long total) {
        long remainingMs = total - position;
        int seconds = (int) Math.ceil(remainingMs / 1000.0);
        durationText.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), seconds));
        if (isDurationReached(position, total)) {
            durationDivider.setVisibility(View.VISIBLE);
            skipText.setVisibility(View.VISIBLE);
        }
    }

    public boolean isDurationReached(long position, long total) {
        // Both values must be at least 30 s, so the skip label never appears on a video shorter
        // than 30 s.
        return total >= 30000L && position >= 30000L;
    }

    // Compares elapsed wall-clock time with playback progress to detect stalled playback.
    public final void updateProgressSamples(boolean reset, long position, long total) {
        if (progressSamples == null) {
            progressSamples = new CopyOnWriteArrayList<>();
        }
        // A reset starts a fresh window that holds only the sample added below.
        if (reset) {
            progressSamples.clear();
            progressSamples = new CopyOnWriteArrayList<>();
        }
        long now = SystemClock.elapsedRealtime();
        progressSamples.add(new Pair<Long, Long>(now, position));
        // Compares the oldest and newest samples. Example: first (10000, 2000) and last (15000,
        // 3000) give clockDiff 5000, progressDiff 1000 and diff 4000, which is then checked
        // against both thresholds.
        Pair<Long, Long> first = progressSamples.get(0);
        Pair<Long, Long> last = progressSamples.get(progressSamples.size() - 1);
        long clockDiff = last.first - first.first;
        long progressDiff = last.second - first.second;
        // Nothing is evaluated until the window spans at least MIN_SPAN of wall-clock time.
        if (clockDiff < ProgressThresholds.MIN_SPAN) return;
        if (now - lastProgressTime < 1000L) return;

        lastProgressTime = now;
        long diff = clockDiff - progressDiff;
        if (diff >= ProgressThresholds.STALL_THRESHOLD) {
            stallCount++;
            watchedMillis += 1000L;
        }
        // This check is separate from the stall check, so one tick can both count a stall and
        // cancel playback with state 3.
        if (diff >= ProgressThresholds.CANCEL_THRESHOLD) {
            if (videoFragment != null) {
                videoFragment.suspendPlayback();
            }
            enterRewardState(3);
        }
        // Dropping the oldest sample after each evaluation keeps the window sliding.
        progressSamples.remove(0);
    }

    // Long videos reward after 27 s, short ones after 90% has played.
    public boolean isRewardCompleted(long position, long total) {
        // Guards the division below. Example: total 20000 and position 18100 give 0.905, which
        // grants the reward, while 18000 gives exactly 0.9, which does not. Total 40000 with
        // position 27000 grants it.
        if (total < 1) return false;
        if (total >= 30000L && position >= 27000L) {
            return true;
        } else
            return total < 30000L && ((position * 1.0) / total) > 0.9;
    }

    /**
     * Called on every ongoing tick. The listener receives the scene in a bundle, and the flag is
     * set even when no listener exists.
     */
    public final void grantReward(long position, long total) {
        if (rewardGranted.get()) return;
        if (isRewardCompleted(position, total)) {
            if (adPresenter != null) {
                Bundle data = new Bundle();
                data.putString(StringDecoder.decode(""), adScene);
                adPresenter.notifyReward(true, data);
            }
            rewardGranted.set(true);
        }
    }

    public final void enterRewardState(int state) {
        if (rewardAnimator == null) {
            rewardAnimator = new MeteorAdRenderer();
        }
        // Returns without changes while the renderer reports its ad as visible, so a state
        // arriving after that keeps the earlier rewardState.
        if (rewardAnimator.isAdVisible()) return;

        // Stops the card controller so its timer and tasks don't run behind the end card.
        if (progressController != null) {
            progressController.stop();
        }
        animContainer.setVisibility(View.VISIBLE);
        // Renderer clicks go through RewardHelper and then request the ad with the renderer's
        // action type.
        rewardAnimator.showAd(animContainer, adData, new MeteorAdRenderer.OnAdClickListener() {
            @Override
            public void onAdClick(int actionType) {
                RewardHelper.handleClick(this, actionType);
                requestAd(actionType);
            }
        });
        maskView.setVisibility(View.VISIBLE);
        rewardState = state;
        StringDecoder.decode("");
        String stateName = StringDecoder.decode("") + state;
        refreshCardSubmit();
        // Hides the playback controls and reveals the close button over the mask.
        cardView.setVisibility(View.GONE);
        durationView.setVisibility(View.GONE);
        voiceButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        // Schedules code 1001 with a bundle that is built later and so reads rewardState as set
        // above.
        AdLoader.schedule(1001, adPresenter, new AdLoader.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return buildTrackingBundle(0);
            }
        });
        // On an error before the player was ever ready, the close button's top margin is set to
        // 120 px.
        if (!cardShown.get() && state == 4) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.setMargin(R.id.meteor_close, 3, 120);
            constraintSet.applyTo(constraintLayout);
        }
    }

    public final void refreshCardSubmit() {
        String text = ModelParser.parseButtonText(adData);
        cardSubmit.setText(text);
    }

    public final void requestAd(int actionType) {
        // The bundle is built only when the provider is called, so it reads the counters as of
        // that call.
        AdLoader.load(adPresenter, adData, adScene, new AdLoader.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return buildTrackingBundle(actionType);
            }
        });
    }

    public final Bundle buildTrackingBundle(int actionType) {
        // Counters and state come first, then the player position and duration if a child player
        // exists, then the controller task types if a controller exists.
        TrackingBuilder builder = AdLoader.builder().setWatched(watchedMillis).setStallCount(stallCount).setRewardState(rewardState).setAction(actionType);
        if (videoFragment != null) {
            builder.setDuration(videoFragment.getDuration()).setPosition(videoFragment.getCurrentPosition());
        }
        if (progressController != null) {
            builder.setCurrentTaskType(progressController.getCurrentTaskType()).setTaskType(progressController.getTaskType());
        }
        // These two action types override any task type taken from the controller. Example: -96
        // always yields task type 7.
        if (actionType == -96) {
            builder.setTaskType(7);
        } else if (actionType == -98) {
            builder.setTaskType(3);
        }
        return builder.build();
    }

    public final void notifyAdClosed() {
        if (adPresenter != null) {
            adPresenter.onAdClosed();
        }
    }

    /**
     * Reapplies the icon and player volume from muted. It runs at view setup, in onReady and on
     * each voice tap.
     */
    public final void updateVoiceIcon() {
        if (muted.get()) {
            voiceButton.setImageResource(R.mipmap.meteor_voice);
            if (videoFragment != null) {
                videoFragment.setVolume(0.8f);
            }
        } else {
            voiceButton.setImageResource(R.mipmap.meteor_voice_mute);
            if (videoFragment != null) {
                videoFragment.setVolume(0f);
            }
        }
    }

    public final void finishActivity() {
        // getActivity is null once the fragment is detached, in which case nothing is finished.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Subclasses can supply another layout with the same view ids.
     */
    public int getLayoutId() {
        return R.layout.meteor_reward;
    }
}
