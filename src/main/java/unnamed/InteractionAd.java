/*
 * A house interstitial that opens InterstitialActivity and relays the page's events to its
 * AdInteractionCallback. pageListener builds that bridge and is shared with other AdObject types;
 * each event checks for a callback first, so events arriving with none set are dropped.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.cyridor.yun.meteor.page.InterstitialActivity;

/** A house interstitial: shown on the interstitial page. */
public class InteractionAd extends AdObject<AdInteractionCallback> implements AdCoreAd<AdInteractionCallback> {

    public InteractionAd(AdInfo2 adInfo, String slotId) {
        super(adInfo, slotId);
    }

    /**
     * Stores price and cpm in the fields inherited from AdObject; this method only records them
     * and sends nothing.
     */
    public void reportPrice(Object price, double cpm) {
        this.price = price;
        this.cpm = cpm;
    }

    /**
     * May be called before or after the page listener exists, since pageListener reads ad.listener
     * anew at each event.
     */
    public void setInteractionCallback(AdInteractionCallback callback) {
        this.listener = callback;
    }

    @Override
    protected Class<? extends Activity> getActivityClass() {
        return InterstitialActivity.class;
    }

    @Override
    protected RewardVideoListener createPageListener() {
        // A new listener per call, each bound to this ad.
        return pageListener(this);
    }

    /** The page's events as an interstitial's or reward video's callback hears them. */
    static RewardVideoListener pageListener(AdObject<AdInteractionCallback> ad) {
        // Reads ad.listener at each event rather than once, so a callback replaced later still
        // receives later events.
        return new RewardVideoListener() {
            @Override
            public void onAdFailedToLoad(int code, String message) {
                if (ad.listener != null) {
                    ad.listener.onError(code, message);
                }
            }

            @Override
            public void onEvent(int event, Bundle params) {
                // Only event code 1000 is passed on, and it reports show and then finish, in that
                // order; every other code is dropped.
                if (event == 1000 && ad.listener != null) {
                    ad.listener.onAdShow();
                    ad.listener.onFinish();
                }
            }

            @Override
            public void onVideoStart() {
                if (ad.listener != null) {
                    ad.listener.onVideoStart();
                }
            }

            @Override
            public void onVideoError(int code, String message) {
                if (ad.listener != null) {
                    ad.listener.onVideoError(code, message);
                }
            }

            @Override
            public void onVideoComplete() {
                if (ad.listener != null) {
                    ad.listener.onVideoComplete();
                }
            }

            @Override
            public void notifyReward(boolean rewarded, Bundle data) {
                // Passes rewarded and the data bundle through unchanged.
                if (ad.listener != null) {
                    ad.listener.onReward(rewarded, data);
                }
            }

            @Override
            public void onSkip() {
                if (ad.listener != null) {
                    ad.listener.onSkippedVideo();
                }
            }

            @Override
            public void onAdClicked() {
                if (ad.listener != null) {
                    ad.listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (ad.listener != null) {
                    ad.listener.onAdClosed();
                }
            }
        };
    }
}
