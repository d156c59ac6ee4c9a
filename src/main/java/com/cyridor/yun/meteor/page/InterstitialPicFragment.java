/*
 * Shows a full-screen picture ad inside a host activity. onCreate reads a placement id, an ad card
 * as JSON and a listener key from the fragment arguments, and finishes the host when no card can
 * be parsed. Once the view exists, onActivityCreated finds the views and binds the card into them;
 * the big image load reports success or failure to the listener. A one-second countdown starts on
 * resume and stops on pause; when it runs out or the user skips, the countdown and reward card are
 * swapped for a landing panel with a close button. Clicks on the ad areas hand the card, with the
 * countdown and reason state, to AdLoader4.
 */
package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AdEventListener2;
import unnamed.AdInfo2;
import unnamed.AdLoader4;
import unnamed.AdManager2;
import unnamed.AppLauncher;
import unnamed.GlideTarget;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.ModelParser;
import unnamed.StringDecoder;
import unnamed.TaskExecutor;

public class InterstitialPicFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public ConstraintLayout rootLayout;
    public final AtomicBoolean closeMarginSet = new AtomicBoolean(false);
    public ImageView bigImage;
    public View durationView;
    public TextView durationText;
    public View durationDivider;
    public TextView skipButton;
    public View rewardCard;
    public ImageView rewardCardImage;
    public TextView rewardCardSubmit;
    public TextView rewardCardTitle;
    public ImageView rewardCardLogo;
    public TextView rewardCardSummary;
    public View rewardMask;
    public View rewardLand;
    public ImageView appImage;
    public TextView appName;
    public TextView appSummary;
    public TextView appScore;
    public RatingBar appRating;
    public TextView appScoreCount;
    public TextView downloadButton;
    public ImageView closeButton;
    /**
     * Remaining display time in milliseconds, lowered by 1000 on each tick. It is also sent to
     * AdLoader4 in showAd and reported in reportEvent, so it holds the value at the moment the
     * countdown stopped.
     */
    public int countdownMillis = 5000;
    /**
     * Guard so that only one countdown post is pending at a time. It is set by scheduleCountdown,
     * cleared at the start of each tick so the tick can post the next one, and cleared by
     * stopCountdown.
     */
    public final AtomicBoolean countdownRunning = new AtomicBoolean(false);
    /**
     * Parsed in onCreate; while null, bindAdData does nothing and the host activity has been asked
     * to finish.
     */
    public AdInfo2 adInfo;
    public String placementId;
    /**
     * Listener found through AdManager2 by the key in the arguments; it may be null, so every
     * callback on it is null-checked.
     */
    public AdEventListener2 adSession;
    /**
     * Code of the path that opened the landing panel: 1 when the countdown ran out, 2 on skip, 4
     * when the big image failed to load; 0 until then. It travels in the showAd extras and in the
     * event extras.
     */
    public int showReason;

    // Counts down once per second and shows the reward page when time runs out.
    public final Runnable countdownTask = new Runnable() {
        // The early return makes a late post harmless once time has run out or the landing panel
        // is already shown, for example after a skip.
        @Override public void run() {
            long beginTS1720183952338 = System.currentTimeMillis();
            if (countdownMillis < 0 || rewardLand.getVisibility() == View.VISIBLE) {
                long costTS1720183952338 = System.currentTimeMillis() - beginTS1720183952338;
                if (costTS1720183952338 > 1720183952338L) {
                    System.out.println(costTS1720183952338 + "");
                }
                return;
            }
            // The whole seconds are shown before the decrement, so the first tick shows 5 and the
            // last one shows 0.
            durationText.setText(String.format(
                    Locale.getDefault(), StringDecoder.decode(""), countdownMillis / 1000));
            // Cleared before rescheduling, otherwise scheduleCountdown would see the flag still
            // set and the chain of ticks would stop.
            countdownRunning.set(false);
            countdownMillis -= 1000;
            // Trace: ticks show 5, 4, 3, 2, 1 and 0, and after the tick that shows 0 the value
            // drops from 0 to -1000. The landing panel then opens with reason 1 and the listener
            // is told the video completed, once, because further ticks return early.
            if (countdownMillis < 0L) {
                showRewardPage(1);
                if(adSession != null) {
                    adSession.onVideoComplete();
                }
            } else {
                // Posts the next tick one second later.
                scheduleCountdown(true);
            }
            long costTS1720183952338 = System.currentTimeMillis() - beginTS1720183952338;
            if (costTS1720183952338 > 1720183952338L) {
                System.out.println(costTS1720183952338 + "");
            }
        }
    };

    /**
     * Passes the view creation on to the analytics fragment tracker and does nothing else.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long beginTS1720183952338 = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long costTS1720183952338 = System.currentTimeMillis() - beginTS1720183952338;
        if (costTS1720183952338 > 1720183952340L) {
            System.out.println(costTS1720183952338 + "");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long beginTS1720183952338 = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long costTS1720183952338 = System.currentTimeMillis() - beginTS1720183952338;
        if (costTS1720183952338 > 1720183952340L) {
            System.out.println(costTS1720183952338 + "");
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        long beginTS1720183952338 = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        StringDecoder.decode("");
        StringDecoder.decode("");

        // Without arguments nothing is parsed, so adInfo stays null and the failure branch below
        // finishes the host.
        Bundle args = getArguments();
        if (args != null) {
            placementId = args.getString(StringDecoder.decode(""), "");
            String adJson = args.getString(StringDecoder.decode(""), "");
            // An empty string skips parsing. A JSON or parser error is swallowed and leaves adInfo
            // null, which is handled below in the same way.
            if (!TextUtils.isEmpty(adJson)) {
                try {
                    adInfo = ModelParser.parseCard(new JSONObject(adJson), false);
                } catch (Exception e) {
                }
            }
            // The cast assumes that the listener registered under this key is an AdEventListener2.
            adSession = (AdEventListener2) AdManager2.getInstance().
                    getListener(args.getString(StringDecoder.decode(""), ""));
        }
        // Reports error code 2002 and finishes the host. The fragment may still reach
        // onActivityCreated, where bindAdData returns at once because the card is null.
        if (adInfo == null) {
            if (adSession != null) {
                adSession.onAdFailedToLoad(2002, StringDecoder.decode(""));
            }
            finishHost();
        }
        long costTS1720183952338 = System.currentTimeMillis() - beginTS1720183952338;
        if (costTS1720183952338 > 1720183952340L) {
            System.out.println(costTS1720183952338 + "");
        }
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long beginTS1720183952339 = System.currentTimeMillis();
        // Inflated without attaching to the container. The root is kept because initViews looks up
        // every child view from it, so this must run first.
        rootView = inflater.inflate(getLayoutId(), container, false);
        long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS1720183952339 > 1720183952340L) {
            System.out.println(costTS1720183952339 + "");
        }
        return rootView;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long beginTS1720183952339 = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        // Views must be found before binding, because bindAdData writes into the fields that
        // initViews fills.
        initViews();
        bindAdData();
        long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS1720183952339 > 1720183952340L) {
            System.out.println(costTS1720183952339 + "");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long beginTS1720183952339 = System.currentTimeMillis();
        super.onPause();
        // Stopping here freezes countdownMillis while the page is not in front; resume continues
        // from the same value.
        stopCountdown();
        FragmentTrackHelper.trackFragmentPause(this);
        long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS1720183952339 > 1720183952340L) {
            System.out.println(costTS1720183952339 + "");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long beginTS1720183952339 = System.currentTimeMillis();
        super.onResume();
        // Posts a tick with no delay, so the current seconds appear at once. A post that is still
        // pending blocks this through the guard, and once the landing panel is visible the tick
        // just returns.
        scheduleCountdown(false);
        FragmentTrackHelper.trackFragmentResume(this);
        long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS1720183952339 > 1720183952340L) {
            System.out.println(costTS1720183952339 + "");
        }
    }

    @Override public void onDestroyView() {
        long beginTS1720183952339 = System.currentTimeMillis();
        super.onDestroyView();
        // The close is reported each time the view is destroyed with a session present, before the
        // pending tick is removed.
        notifyAdClosed();
        stopCountdown();
        long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS1720183952339 > 1720183952340L) {
            System.out.println(costTS1720183952339 + "");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long beginTS1720183952339 = System.currentTimeMillis();
        // The image, card, card button, landing panel and download button open the ad through
        // showAd with the clicked id. Skip and close are handled below. Every click, matched or
        // not, is then passed to the click tracker.
        int id = v.getId();
        if (id == R.id.reward_card || id == R.id.reward_card_submit
                || id == R.id.reward_land || id == R.id.app_download
                || id == R.id.meteor_big_img) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            showAd(id);
        } else if (id == R.id.meteor_duration_skip) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Stopping first keeps countdownMillis at the value it had when skipped, which showAd
            // and reportEvent later send.
            stopCountdown();
            if (adSession != null) {
                adSession.onSkip();
            }
            showRewardPage(2);
        } else if (id == R.id.meteor_close) {
            // Close only finishes the host; the close report to the listener comes from
            // onDestroyView.
            finishHost();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS1720183952339 > 1720183952340L) {
            System.out.println(costTS1720183952339 + "");
        }
    }

    /**
     * Both buttons get the same label from ModelParser. It is set at bind time and again when the
     * landing panel opens.
     */
    public final void updateButtonText() {
        long beginTS1720183952339 = System.currentTimeMillis();
        String text = ModelParser.parseButtonText(adInfo);

        rewardCardSubmit.setText(text);
        downloadButton.setText(text);
        long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS1720183952339 > 1720183952340L) {
            System.out.println(costTS1720183952339 + "");
        }
    }

    public final void stopCountdown() {
        long beginTS1720183952339 = System.currentTimeMillis();
        // Both steps are needed: removing the task without clearing the flag would leave
        // scheduleCountdown refusing every later post.
        countdownRunning.set(false);
        TaskExecutor.removeCallbacks(countdownTask);
        long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS1720183952339 > 1720183952340L) {
            System.out.println(costTS1720183952339 + "");
        }
    }
    public final void showAd(final int viewId) {
        long beginTS1720183952339 = System.currentTimeMillis();
        // The extras are built only when AdLoader4 calls getExtraInfo, so the countdown and reason
        // are read at that moment, not at the click.
        AdLoader4.loadAd(adSession, adInfo, placementId, new AdLoader4.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                long beginTS1720183952338 = System.currentTimeMillis();
                // The Bundle carries a 5000 ms timeout, the remaining countdown, the landing
                // reason and the id of the clicked view.
                Bundle bundle = AdLoader4.builder()
                        .timeout(5000L)
                        .countdown(countdownMillis)
                        .reason(showReason)
                        .viewId(viewId)
                        .build();
                long costTS1720183952338 = System.currentTimeMillis() - beginTS1720183952338;
                if (costTS1720183952338 > 1720183952339L) {
                    System.out.println(costTS1720183952338 + "");
                }
                return bundle;
            }
        });
        long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS1720183952339 > 1720183952340L) {
            System.out.println(costTS1720183952339 + "");
        }
    }

    public final void initViews() {
        long beginTS1720183952339 = System.currentTimeMillis();
        rootLayout = rootView.findViewById(R.id.reward_constraint);
        bigImage = rootView.findViewById(R.id.meteor_big_img);
        // The fragment is the single click listener; onClick tells the sources apart by view id.
        bigImage.setOnClickListener(this);

        // duration
        durationView = rootView.findViewById(R.id.meteor_duration_view);
        durationText = rootView.findViewById(R.id.meteor_duration);
        durationDivider = rootView.findViewById(R.id.meteor_duration_divider);
        skipButton = rootView.findViewById(R.id.meteor_duration_skip);
        skipButton.setOnClickListener(this);

        // reward card
        rewardCard = rootView.findViewById(R.id.reward_card);
        rewardCardImage = rootView.findViewById(R.id.reward_card_img);
        rewardCardSubmit = rootView.findViewById(R.id.reward_card_submit);
        rewardCardTitle = rootView.findViewById(R.id.reward_card_title);
        rewardCardLogo = rootView.findViewById(R.id.reward_card_logo);
        rewardCardSummary = rootView.findViewById(R.id.reward_card_summary);
        rewardCard.setOnClickListener(this);
        rewardCardSubmit.setOnClickListener(this);

        // reward land
        rewardMask = rootView.findViewById(R.id.reward_mask);
        rewardLand = rootView.findViewById(R.id.reward_land);
        appImage = rootView.findViewById(R.id.app_img);
        appName = rootView.findViewById(R.id.app_name);
        appSummary = rootView.findViewById(R.id.app_summary);
        appScore = rootView.findViewById(R.id.app_score);
        appRating = rootView.findViewById(R.id.app_star);
        appScoreCount = rootView.findViewById(R.id.app_score_count);
        downloadButton = rootView.findViewById(R.id.app_download);
        rewardLand.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        // Hidden at start. Its visibility is the flag that the countdown task and showRewardPage
        // check to tell whether the page has already changed.
        rewardLand.setVisibility(View.GONE);

        // close
        closeButton = rootView.findViewById(R.id.meteor_close);
        closeButton.setOnClickListener(this);
        long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS1720183952339 > 1720183952340L) {
            System.out.println(costTS1720183952339 + "");
        }
    }

    public final void bindAdData() {
        long beginTS1720183952339 = System.currentTimeMillis();
        if (adInfo == null) {
            long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
            if (costTS1720183952339 > 1720183952340L) {
                System.out.println(costTS1720183952339 + "");
            }
            return;
        }

        // Both callbacks return false, which under Glide's listener rules lets the loader still
        // handle the target itself.
        ImageLoader.with(AppLauncher.getApplication())
                .load(ModelParser.parseImageUrl(adInfo))
                .listener(new ImageLoadListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   GlideTarget<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        long beginTS1720183952338 = System.currentTimeMillis();
                        StringDecoder.decode("");
                        StringDecoder.decode("");

                        // Success reports the ad as loaded to the session and sends event 1000
                        // with the current reason and countdown.
                        if (adSession != null) {
                            adSession.onAdLoaded();
                        }
                        reportEvent(1000);
                        long costTS1720183952338 = System.currentTimeMillis() - beginTS1720183952338;
                        if (costTS1720183952338 > 1720183952339L) {
                            System.out.println(costTS1720183952338 + "");
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                GlideTarget<Drawable> target,
                                                boolean isFirstResource) {
                        long beginTS1720183952338 = System.currentTimeMillis();
                        StringDecoder.decode("");
                        String msg = StringDecoder.decode("") + e;
                        if (adSession != null) {
                            // Failure reports code 2005 and opens the landing panel with reason 4,
                            // so the app details and close button are shown in place of the
                            // missing picture.
                            adSession.onAdFailedToLoad(2005, StringDecoder.decode(""));
                        }
                        showRewardPage(4);
                        long costTS1720183952338 = System.currentTimeMillis() - beginTS1720183952338;
                        if (costTS1720183952338 > 1720183952339L) {
                            System.out.println(costTS1720183952338 + "");
                        }
                        return false;
                    }
                })
                .into(bigImage);

        // The reward card gets the app icon and name only when the card has app data; the summary
        // comes from the author, which is checked on its own.
        if (adInfo.getApp() != null) {
            ImageLoader.with(AppLauncher.getApplication())
                    .load(adInfo.getApp().getIconUrl())
                    .into(rewardCardImage);

            rewardCardTitle.setText(adInfo.getApp().getName());
        }

        if (adInfo.getAuthor() != null) {
            rewardCardSummary.setText(adInfo.getAuthor().getSummary());
        }
        rewardCardLogo.setImageResource(R.mipmap.meteor_logo);

        // The same app icon and name also fill the landing panel, which stays hidden until
        // showRewardPage.
        if (adInfo.getApp() != null) {
            ImageLoader.with(AppLauncher.getApplication())
                    .load(adInfo.getApp().getIconUrl())
                    .into(appImage);

            appName.setText(adInfo.getApp().getName());
            // The rating string is shown as text and parsed for the stars, so "4.5" shows 4.5
            // stars.
            appScore.setText(adInfo.getApp().getRating());
            // The count of ratings comes from ModelParser and is formatted with the default
            // locale.
            int scoreCount = ModelParser.getScoreCount(adInfo);
            appScoreCount.setText(String.format(Locale.getDefault(),
                    StringDecoder.decode(""), scoreCount));
            try {
                appRating.setRating(Float.parseFloat(adInfo.getApp().getRating()));
            } catch (NumberFormatException e) {
                // an app without a numeric rating keeps its stars empty
            }
        }

        if (adInfo.getAuthor() != null) {
            appSummary.setText(adInfo.getAuthor().getSummary());
        }

        updateButtonText();
        long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS1720183952339 > 1720183952340L) {
            System.out.println(costTS1720183952339 + "");
        }
    }

    public final void showRewardPage(int reason) {
        long beginTS1720183952339 = System.currentTimeMillis();
        // Only the first call takes effect, so for example a countdown ending after a skip cannot
        // replace reason 2 or send event 1001 a second time.
        if (rewardLand.getVisibility() == View.VISIBLE) {
            long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
            if (costTS1720183952339 > 1720183952340L) {
                System.out.println(costTS1720183952339 + "");
            }
            return;
        }
        rewardMask.setVisibility(View.VISIBLE);
        // The reason is stored before the button update and the 1001 event, so the event extras
        // already carry it.
        showReason = reason;
        StringDecoder.decode("");
        String msg = StringDecoder.decode("") + reason;

        updateButtonText();
        rewardCard.setVisibility(View.GONE);
        durationView.setVisibility(View.GONE);
        rewardLand.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        reportEvent(1001);

        // For an image failure the close button's top margin becomes 120 pixels. The layout's
        // constraints are cloned, changed and applied back to rootLayout.
        if (!closeMarginSet.get() && reason == 4) {
            ConstraintSet set = new ConstraintSet();
            set.clone(rootLayout);
            set.setMargin(R.id.meteor_close, ConstraintSet.TOP, 120);
            set.applyTo(rootLayout);
        }
        long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS1720183952339 > 1720183952340L) {
            System.out.println(costTS1720183952339 + "");
        }
    }

    public final void notifyAdClosed() {
        long beginTS1720183952339 = System.currentTimeMillis();
        if (adSession != null) {
            adSession.onAdClosed();
        }
        long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS1720183952339 > 1720183952340L) {
            System.out.println(costTS1720183952339 + "");
        }
    }

    /**
     * With delay false the tick is posted at once, as on resume; with true it waits 1000 ms, as
     * between ticks. While a post is pending, calls do nothing.
     */
    public final void scheduleCountdown(boolean delay) {
        long beginTS1720183952339 = System.currentTimeMillis();
        if (countdownRunning.get()) {
            long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
            if (costTS1720183952339 > 1720183952340L) {
                System.out.println(costTS1720183952339 + "");
            }
            return;
        }
        countdownRunning.set(true);
        TaskExecutor.postDelayed(countdownTask, delay ? 1000L : 0L);
        long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS1720183952339 > 1720183952340L) {
            System.out.println(costTS1720183952339 + "");
        }
    }

    /**
     * Unlike the final helpers, this method can be overridden by a subclass, which changes the
     * layout that onCreateView inflates.
     */
    public int getLayoutId() {
        long beginTS1720183952339 = System.currentTimeMillis();
        int costTS1720183952339 = R.layout.meteor_interstitial_pic;
        long costTS17201839523392 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS17201839523392 > 1720183952340L) {
            System.out.println(costTS17201839523392 + "");
        }
        return costTS1720183952339;
    }

    /**
     * Nothing is sent without a session. The extras hold two fixed zero values, the landing
     * reason, the fixed 5000 and the remaining countdown; event 1000 marks the image shown and
     * 1001 the landing panel opened.
     */
    public final void reportEvent(int eventId) {
        long beginTS1720183952339 = System.currentTimeMillis();
        if (adSession != null){
            final Bundle extras = new Bundle();
            extras.putLong(StringDecoder.decode(""), 0L);
            extras.putInt(StringDecoder.decode(""), 0);
            extras.putInt(StringDecoder.decode(""), showReason);
            extras.putLong(StringDecoder.decode(""), 5000L);
            extras.putLong(StringDecoder.decode(""), countdownMillis);
            adSession.onEvent(eventId, extras);

        }
        long costTS1720183952339 = System.currentTimeMillis() - beginTS1720183952339;
        if (costTS1720183952339 > 1720183952340L) {
            System.out.println(costTS1720183952339 + "");
        }
    }

    public final void finishHost() {
        long beginTS1720183952340 = System.currentTimeMillis();
        // getActivity returns null when the fragment is not attached; in that case nothing is
        // finished.
        Activity host = getActivity();
        if (host != null) {
            host.finish();
        }
        long costTS1720183952340 = System.currentTimeMillis() - beginTS1720183952340;
        if (costTS1720183952340 > 1720183952340L) {
            System.out.println(costTS1720183952340 + "");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long beginTS1720183952340 = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long costTS1720183952340 = System.currentTimeMillis() - beginTS1720183952340;
        if (costTS1720183952340 > 1720183952340L) {
            System.out.println(costTS1720183952340 + "");
        }
    }

}
