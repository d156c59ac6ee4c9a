/*
 * An ad object whose page is FullVideoActivity. createPageListener returns a listener that passes
 * each page event on to the VideoAdListener stored by setVideoListener. That field is read on
 * every event, so a listener set or replaced after the page opens still receives the later events.
 * With no listener, every event is dropped.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.cyridor.yun.meteor.page.FullVideoActivity;

/** A house full-screen video: shown on the full-screen page. */
public class VideoAd extends AdObject<VideoAdListener> implements AdContent {

    public VideoAd(AdInfo2 adInfo, String slotId) {
        super(adInfo, slotId);
    }

    public void setStatistics(Object params, double cpm) {
        // Both values go into fields inherited from AdObject.
        this.price = params;
        this.cpm = cpm;
    }

    public void setVideoListener(VideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected Class<? extends Activity> getActivityClass() {
        return FullVideoActivity.class;
    }

    @Override
    protected RewardVideoListener createPageListener() {
        return new RewardVideoListener() {
            @Override
            public void onAdFailedToLoad(int code, String message) {
                // A load failure on the page reaches the listener as onCloseError, not as a video
                // error.
                if (listener != null) {
                    listener.onCloseError(code, message);
                }
            }

            @Override
            public void onVideoStart() {
                if (listener != null) {
                    listener.onVideoStart();
                }
            }

            @Override
            public void onVideoError(int code, String message) {
                // Playback errors keep their own path, through onVideoError, separate from load
                // failures.
                if (listener != null) {
                    listener.onVideoError(code, message);
                }
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void notifyReward(boolean rewarded, Bundle data) {
                // Only a granted reward is passed on; a false flag and the data bundle are both
                // dropped.
                if (listener != null && rewarded) {
                    listener.onReward();
                }
            }

            @Override
            public void onSkip() {
                if (listener != null) {
                    listener.onSkip();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        };
    }
}
