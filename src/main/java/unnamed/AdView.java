/*
 * Wraps a house ad for display as a view: until render runs, it only stores the ad data, slot,
 * type and listeners, and pause, resume and destroy do nothing. render asks AdFactory for the ad
 * of this type, passing an internal event listener, keeps that ad as content and returns the view
 * it creates. The internal listener fans each ad event out to both the view listener and the
 * interaction listener, either of which may be null.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * A house ad shown as a view (feed or splash): render() makes the AdFactory ad of its kind in the
 * container, whose events reach the view listener.
 */
public class AdView implements AdCoreAd<AdViewListener> {
    private final AdInfo2 adInfo;
    private final String slotId;
    private final AdSourceType type;
    private AdViewListener listener;
    private AdInteractionListener eventListener;
    private BaseSplashAd content;
    /** The price the loader bid and its configured one, as its statistics report them. */
    private double price;
    private double cpm;

    public AdView(AdInfo2 adInfo, String slotId, AdSourceType type) {
        this.adInfo = adInfo;
        this.slotId = slotId;
        this.type = type;
    }

    @Override
    public JSONObject getExtraInfo() {
        return adInfo.getExtraData();
    }

    /**
     * Overwrites both values on each call; their range is not checked.
     */
    public void report(double price, double cpm) {
        this.price = price;
        this.cpm = cpm;
    }

    public void setViewListener(AdViewListener listener) {
        this.listener = listener;
    }

    /** The splash's form of the listener. */
    public void setEventListener(AdInteractionListener eventListener) {
        this.eventListener = eventListener;
    }

    public View render(Activity activity, ViewGroup container) {
        // AdLoaderCreator maps the AdSourceType to AdFactory's type code, and the result is cast
        // to BaseSplashAd, so a product of another class throws ClassCastException here. Each call
        // replaces content, and the lifecycle methods then act on the newest ad.
        content = (BaseSplashAd) AdFactory.createAd(AdLoaderCreator.typeOf(type), new AdData4(adInfo, slotId, events));
        return content.createView(activity, container);
    }

    public void pause() {
        // content is null until render, so lifecycle calls made before it are ignored.
        if (content != null) {
            content.onPause();
        }
    }

    public void resume() {
        if (content != null) {
            content.onResume();
        }
    }

    public void destroy() {
        if (content != null) {
            content.onDestroy();
        }
    }

    /**
     * Created along with the object, before any listener is set. Each callback reads the listener
     * fields when it fires, so listeners set after render still receive later events.
     */
    private final AdEventListener2 events = new AdEventListener2() {
        @Override
        public void onShow() {
            if (listener != null) {
                listener.onAdShow();
            }
            if (eventListener != null) {
                eventListener.onShow();
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
            if (eventListener != null) {
                eventListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (listener != null) {
                listener.onAdClosed();
            }
            if (eventListener != null) {
                eventListener.onAdClosed();
            }
        }

        @Override
        public void onSkip() {
            if (listener != null) {
                listener.onSkippedVideo();
            }
            if (eventListener != null) {
                eventListener.onAdSkip();
            }
        }

        @Override
        public void onVideoStart() {
            if (listener != null) {
                listener.onVideoStart();
            }
            if (eventListener != null) {
                eventListener.onVideoStart();
            }
        }

        @Override
        public void onVideoComplete() {
            if (listener != null) {
                listener.onVideoComplete();
            }
            if (eventListener != null) {
                eventListener.onVideoComplete();
            }
        }

        @Override
        public void onError(int code, String message) {
            if (listener != null) {
                listener.onFailed(code, message);
            }
            if (eventListener != null) {
                eventListener.onError(code, message);
            }
        }

        // Unlike onError, a failure reported here reaches only the interaction listener; the view
        // listener hears nothing.
        @Override
        public void onFailed(int code, String message) {
            if (eventListener != null) {
                eventListener.onFailed(code, message);
            }
        }
    };
}
