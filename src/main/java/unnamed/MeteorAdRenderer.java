/*
 * Inflates an ad card into a FrameLayout container and fills it with the ad's data. showAd picks
 * one of two layouts by the ad's type, passes the inflated view to bindAd, and then makes it
 * visible and adds it so it fills the container. bindAd fills whichever widgets the layout has and
 * attaches one click listener that sends a view id to the caller and reports the click to the
 * analytics helper. The adView field links the calls: while it is visible, showAd does nothing and
 * isAdVisible reports true.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.Locale;

public class MeteorAdRenderer {

    /**
     * Keeps the last inflated card after it is added, so a later showAd call is skipped while that
     * card is still visible.
     */
    public View adView;

    /**
     * Receives the id of the clicked view, or -96 for any click on a type-2 card.
     */
    public interface OnAdClickListener {
        void onAdClick(int viewId);
    }

    public MeteorAdRenderer() {
        adView = null;
    }

    public void showAd(FrameLayout adContainer, AdInfo2 adInfo,
                       final OnAdClickListener clickListener) {
        long startTime = System.currentTimeMillis();
        try {
            // A null container or ad info leaves the container and adView unchanged.
            if (adContainer == null || adInfo == null) {
                return;
            }

            if (adView != null && adView.getVisibility() == View.VISIBLE) {
                return;
            }

            // Type 2 selects the animated layout, and bindAd then starts its Lottie view; any
            // other type, such as 1, gets the plain layout.
            if (adInfo.getType() == 2) {
                adView = LayoutInflater.from(adContainer.getContext()).
                        inflate(R.layout.meteor_land_anim, adContainer, false);
            } else {
                adView = LayoutInflater.from(adContainer.getContext()).
                        inflate(R.layout.meteor_reward_land, adContainer, false);
            }

            if (adView != null) {
                // Binding happens before the view is attached, so the card is already filled when
                // it first shows.
                bindAd(adInfo.getType(),adView, adInfo, clickListener);
                adView.setVisibility(View.VISIBLE);
                adContainer.addView(adView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

            }
        } finally {
            // The finally block also runs on the early returns above, so timing covers every path.
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1720183952322L){
                System.out.println(costTime+"");
            }
        }
    }

    /**
     * The type argument decides whether the animation starts, but the click id rule reads
     * adInfo.getType() again; showAd passes that same value, so the two agree there.
     */
    public final void bindAd(final int type, View view, AdInfo2 adInfo, final OnAdClickListener clickListener) {
        long startTime = System.currentTimeMillis();
        try {
            if (view == null || adInfo == null) {
                return;
            }

            // A lookup returns null when the inflated layout lacks that id; every use below checks
            // for null, so both layouts can share this binding.
            ImageView appImg = view.findViewById(R.id.app_img);
            TextView appName = view.findViewById(R.id.app_name);
            TextView appSummary = view.findViewById(R.id.app_summary);
            TextView appScore = view.findViewById(R.id.app_score);
            RatingBar appStar = view.findViewById(R.id.app_star);
            TextView appScoreCount = view.findViewById(R.id.app_score_count);
            TextView appDownload = view.findViewById(R.id.app_download);

            // One listener serves both the download button and the whole card, so both report
            // through the same path.
            View.OnClickListener autoClickListener = v -> {
                long clickStartTime = System.currentTimeMillis();
                if (clickListener != null) {
                    int viewId = v.getId();
                    // the animated layout reports a fixed id instead of the clicked view's
                    if (adInfo.getType() == 2) {
                        viewId = -96;
                    }
                    clickListener.onAdClick(viewId);
                }
                // The click is tracked even when no clickListener was given.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long clickCostTime = System.currentTimeMillis() - clickStartTime;
                if (clickCostTime > 1720183952322L){
                    System.out.println(clickCostTime+"");
                }
            };

            // Without app data, the name, score, icon and stars keep whatever the inflated layout
            // shows.
            if (adInfo.getApp() != null) {
                if (appImg != null) {
                    ImageLoader.with(AppLauncher.getApplication()).load(
                            adInfo.getApp().getIconUrl()).into(appImg);
                }
                setTextIfPresent(appName, adInfo.getApp().getName());
                setTextIfPresent(appScore, adInfo.getApp().getRating());
                // The count from ModelParser is formatted with the device's default locale.
                setTextIfPresent(appScoreCount, String.format(Locale.getDefault(), StringDecoder.decode(""),
                        ModelParser.getScoreCount(adInfo)));
                if (appStar != null) {
                    try {
                        // For example, a rating of "4.5" sets 4.5 stars, while non-numeric text
                        // throws and is caught here.
                        appStar.setRating(Float.parseFloat(adInfo.getApp().getRating()));
                    } catch (NumberFormatException e) {
                        // an app without a numeric rating keeps its stars empty
                    }
                }
            }

            if (adInfo.getAuthor() != null) {
                setTextIfPresent(appSummary, adInfo.getAuthor().getSummary());
            }

            if (appDownload != null) {
                // The button takes its label from ModelParser and the shared listener, so a tap on
                // it reports the button's own id, or -96 on a type-2 card.
                appDownload.setText(ModelParser.parseButtonText(adInfo));
                appDownload.setOnClickListener(autoClickListener);
            }

            // Clicks on any other part of the card report the card view's id.
            view.setOnClickListener(autoClickListener);

            if (type == 2) {
                LottieAnimationView lottieAnimationView = view.findViewById(R.id.meteor_lottie_view);
                if (lottieAnimationView != null) {
                    // The animation loops forever, restarting from the first frame each time.
                    lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                    lottieAnimationView.setRepeatMode(LottieDrawable.RESTART);
                    lottieAnimationView.setAnimation(StringDecoder.decode(""));
                    lottieAnimationView.setImageAssetsFolder(StringDecoder.decode(""));
                    lottieAnimationView.playAnimation();
                }
            }

        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1720183952322L){
                System.out.println(costTime+"");
            }
        }
    }

    /**
     * Skips widgets the layout lacks, so the same binding works for both layouts; the text is
     * passed on as given.
     */
    public final void setTextIfPresent(TextView textView, String text) {
        long startTime = System.currentTimeMillis();
        if (textView != null) {
            textView.setText(text);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1720183952322L){
            System.out.println(costTime+"");
        }
    }

    public boolean isAdVisible() {
        long startTime = System.currentTimeMillis();
        // True only after showAd has added a card whose visibility is still VISIBLE.
        boolean isTrue = adView != null && adView.getVisibility() == View.VISIBLE ;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1720183952322L){
            System.out.println(costTime+"");
        }
        return isTrue;
    }
}
