/*
 * Wraps one splash ad placement as an AdSourceLoader. onFailure asks the AdManager3 singleton for
 * an ad for posId, and a successful load stores the returned AdView in adView and tells the
 * listener it is loaded. showAd then uses that stored view: it reports price and eCPM, attaches an
 * interaction listener that forwards click, close, skip and error events, and adds the rendered
 * view to the container. pause, resume and destroy call the superclass first and then the stored
 * view, so each of them, like showAd and getConfigJson, does nothing with the view until a load
 * has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * SplashAd Ad
 * 启动开屏广告
 */
public class SplashAd2 extends AdSourceLoader {

    /**
     * Null until notifyLoaded assigns it from the load callback, so every method that touches the
     * view checks for null first; it stays null if the load fails.
     */
    public AdView adView;

    /**
     * Passes every argument to AdSourceLoader unchanged; posId, positionId, listener and
     * adContainer used below are inherited from it, and this class keeps no state of its own
     * besides adView.
     */
    public SplashAd2(Context context,
                     AdSlot3 adSlot3,
                     PositionConfigBean.PositionConfigItem item,
                     AdListener listener,
                     AdContainer2 adContainer2,
                     String s) {
        super(context, adSlot3, item, listener, adContainer2, s);
    }

    @Override
    public void onFailure() {
        long internal = System.currentTimeMillis();
        // The outcome arrives through this callback rather than a return value: onSuccess stores
        // the view, onFail resets state and reports the error.
        AdManager3.getInstance().loadAd(posId, buildRequest(), new AdLoadCallback() {

            @Override
            public void onSuccess(AdCoreAd ad) {
                long internal = System.currentTimeMillis();
                notifyLoaded((AdView) ad);
                internal = System.currentTimeMillis() - internal;
                if (internal > 1720183952303L) {
                    System.out.println(internal + "");
                }
            }

            @Override
            public void onLoaded(AdCoreAd ad) {
                long internal = System.currentTimeMillis();
                logRender((AdView) ad);
                internal = System.currentTimeMillis() - internal;
                if (internal > 1720183952303L) {
                    System.out.println(internal + "");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                long internal = System.currentTimeMillis();
                String log = StringDecoder.decode("") + posId + StringDecoder.decode("") + positionId
                        + StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                // State is reset before the error is reported.
                resetState();
                reportError(code + StringDecoder.decode("") + msg);
                internal = System.currentTimeMillis() - internal;
                if (internal > 1720183952302L) {
                    System.out.println(internal + "");
                }
            }

            public void notifyLoaded(AdView adView) {
                long internal = System.currentTimeMillis();
                String log = StringDecoder.decode("") + posId + StringDecoder.decode("") + positionId;
                // The parameter adView shadows the field, so the qualified form is needed; a bare
                // adView = adView would assign the parameter to itself and leave the field null.
                SplashAd2.this.adView = adView;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                internal = System.currentTimeMillis() - internal;
                if (internal > 1720183952303L) {
                    System.out.println(internal + "");
                }
            }

            public void logRender(AdView adView) {
                long internal = System.currentTimeMillis();
                String log = StringDecoder.decode("") + posId + StringDecoder.decode("") + positionId;
                internal = System.currentTimeMillis() - internal;
                if (internal > 1720183952303L) {
                    System.out.println(internal + "");
                }
            }
        });
        internal = System.currentTimeMillis() - internal;
        if (internal > 1720183952304L) {
            System.out.println(internal + "");
        }
    }

    @Override
    public JSONObject getConfigJson() {
        long internal = System.currentTimeMillis();
        // Returns the loaded view's extra info, or null before a successful load.
        JSONObject extraInfo = adView != null ? adView.getExtraInfo() : null;
        internal = System.currentTimeMillis() - internal;
        if (internal > 1720183952304L) {
            System.out.println(internal + "");
        }
        return extraInfo;
    }

    @Override
    public void showAd(Activity act) {
        long internal = System.currentTimeMillis();
        // Any one of these four missing (no loaded view, no activity, no container, or a container
        // with no inner view) ends the call with a failure notice and nothing rendered.
        if (adView == null || act == null || adContainer == null || adContainer.getContainer() == null) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""));
            }
        } else {
            // Price and eCPM are reported only when a statistics bean exists; otherwise showing
            // goes ahead without that report.
            if (getStatisticsAdBean() != null) {
                adView.report(getStatisticsAdBean().getPrice(), getEcpm());
            }
            // The listener is attached before render is called at the end of this branch, so the
            // view already has it when rendering runs.
            adView.setEventListener(new AdInteractionListener() {
                @Override
                public void onShow() {
                    // Show events go to AdEventHelper with this interaction listener as argument,
                    // not to the outer listener.
                    AdEventHelper.show(this);
                }

                @Override
                public void onAdClicked() {
                    long internal = System.currentTimeMillis();
                    String log = StringDecoder.decode("") + posId + StringDecoder.decode("") + positionId;
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                    internal = System.currentTimeMillis() - internal;
                    if (internal > 1720183952303L) {
                        System.out.println(internal + "");
                    }
                }

                @Override
                public void onAdClosed() {
                    long internal = System.currentTimeMillis();
                    String log = StringDecoder.decode("") + posId + StringDecoder.decode("") + positionId;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    internal = System.currentTimeMillis() - internal;
                    if (internal > 1720183952303L) {
                        System.out.println(internal + "");
                    }
                }

                @Override
                public void onAdSkip() {
                    long internal = System.currentTimeMillis();
                    String log = StringDecoder.decode("") + posId + StringDecoder.decode("") + positionId;
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                    internal = System.currentTimeMillis() - internal;
                    if (internal > 1720183952303L) {
                        System.out.println(internal + "");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    long internal = System.currentTimeMillis();
                    String log = StringDecoder.decode("") + posId + StringDecoder.decode("") + positionId;
                    // The error is reported before the listener is told, the same order onFail
                    // uses.
                    reportError(code + StringDecoder.decode("") + msg);
                    if (listener != null) {
                        // Listeners of type AdListener3 receive the code and message as an
                        // AdError3; any other listener gets only onAdFailed with a fixed message,
                        // so the code is lost for them.
                        if (listener instanceof AdListener3) {
                            ((AdListener3) listener).onError(new AdError3(code, msg));
                        } else {
                            listener.onAdFailed(StringDecoder.decode(""));
                        }
                    }
                    internal = System.currentTimeMillis() - internal;
                    if (internal > 1720183952303L) {
                        System.out.println(internal + "");
                    }
                }

                @Override
                public void onVideoStart() {
                    // Video start and complete, like onFailed below, are handed to AdEventHelper
                    // rather than to the outer listener.
                    AdEventHelper.videoStart(this);
                }

                @Override
                public void onVideoComplete() {
                    AdEventHelper.videoComplete(this);
                }

                @Override
                public void onFailed(int code, String msg) {
                    // Unlike onError, this neither calls reportError nor notifies the listener
                    // itself.
                    AdEventHelper.error(this, code, msg);
                }
            });
            // The view returned by render is added to the container's inner view, which the check
            // at the top of this method made sure is non-null.
            adContainer.getContainer().addView(adView.render(act, adContainer.getContainer()));
        }
        internal = System.currentTimeMillis() - internal;
        if (internal > 1720183952304L) {
            System.out.println(internal + "");
        }
    }

    @Override
    public void pause() {
        long internal = System.currentTimeMillis();
        // The superclass is paused before the ad view, and resume and destroy below keep the same
        // order.
        super.pause();
        if (adView != null) {
            adView.pause();
        }
        internal = System.currentTimeMillis() - internal;
        if (internal > 1720183952304L) {
            System.out.println(internal + "");
        }
    }

    @Override
    public void destroy() {
        long internal = System.currentTimeMillis();
        // Destroys the view but leaves the adView field set.
        super.destroy();
        if (adView != null) {
            adView.destroy();
        }
        internal = System.currentTimeMillis() - internal;
        if (internal > 1720183952304L) {
            System.out.println(internal + "");
        }
    }

    @Override
    public void resume() {
        long internal = System.currentTimeMillis();
        super.resume();
        if (adView != null) {
            adView.resume();
        }
        internal = System.currentTimeMillis() - internal;
        if (internal > 1720183952304L) {
            System.out.println(internal + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long internal = System.currentTimeMillis();
        // Every instance reports SPLASH as its source type.
        AdSourceType adSourceType = AdSourceType.SPLASH;
        internal = System.currentTimeMillis() - internal;
        if (internal > 1720183952304L) {
            System.out.println(internal + "");
        }
        return adSourceType;
    }

    @Override
    public boolean isAvailable() {
        long internal = System.currentTimeMillis();
        internal = System.currentTimeMillis() - internal;
        if (internal > 1720183952304L) {
            System.out.println(internal + "");
        }
        // Returns true whether or not adView has been loaded, so callers cannot use it to tell if
        // showAd will render anything.
        return true;
    }
}
