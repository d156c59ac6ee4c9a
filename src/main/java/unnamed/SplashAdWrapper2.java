/*
 * Loads a splash-screen ad through the SDK's load manager, keeps it in the splashAd field, and on
 * show adds its view to the wrapper's container while forwarding click, show, skip and end events
 * to the single listener held by the base class. The order of calls is onFailure to start a load,
 * then onSplashScreenAdLoad stores the ad and calls onAdLoaded, and only after that can showAd do
 * anything, since it does nothing while splashAd is null. The anonymous callbacks reach the
 * wrapper only through the static helpers at the bottom, each of which reads or writes one field
 * (listener, posId, splashAd) or forwards to resetState or reportError. getAdInfo reads the first
 * AdInfo out of the loaded ad's template by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;

/**
 * Splash-ad subclass of KsBidAdBase; listener, posId, adContainer and ownPriceCents used below are
 * inherited fields, and every listener event here goes to that one listener object.
 */
public class SplashAdWrapper2 extends KsBidAdBase {
    /**
     * Null until a load delivers a non-null ad; written only through setSplashAd. showAd checks it
     * for null, but renderAdView and getAdInfo dereference it directly.
     */
    public KsSplashScreenAd splashAd;

    /**
     * Passes every argument to the base class unchanged; no load is started here, so splashAd
     * stays null until onFailure runs.
     */
    public SplashAdWrapper2(Context context, AdSlot3 mAdSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, AdContainer2 container, String tag) {
        super(context, mAdSlot, positionConfigItem, listener, container, tag);
    }

    @Override
    public void onFailure() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(() -> loadSplashAd());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1720183959858L) {
            System.out.println(elapsedTime + "");
        }
    }

    private void loadSplashAd() {
        long startTime = System.currentTimeMillis();
        // The request is asynchronous: this call returns at once and the outcome arrives later in
        // exactly one of the listener methods below, with the scene built fresh by buildScene on
        // each load.
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                String loadErrorTag = getLoadErrorTag(SplashAdWrapper2.this);
                String errorMessage = StringDecoder.decode("") + i + StringDecoder.decode("") + s;
                notifyError(SplashAdWrapper2.this);
                reportError(SplashAdWrapper2.this, i + StringDecoder.decode("") + s);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183959858L) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                long startTime = System.currentTimeMillis();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183959858L) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long startTime = System.currentTimeMillis();
                String loadTag = getLoadTag(SplashAdWrapper2.this);
                String adLoadLog = StringDecoder.decode("") + ksSplashScreenAd;
                if (ksSplashScreenAd == null) {
                    notifyLoadFailed(SplashAdWrapper2.this);
                    reportLoadError(SplashAdWrapper2.this, StringDecoder.decode(""));
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183959858L) {
                        System.out.println(elapsedTime + "");
                    }
                    return;
                }
                // The ad is stored before anything else so that getSplashAd on the next line reads
                // this same object, and applyExtras runs with its media extras before the listener
                // hears onAdLoaded.
                setSplashAd(SplashAdWrapper2.this, ksSplashScreenAd);
                applyExtras(getSplashAd(SplashAdWrapper2.this).getMediaExtraInfo());
                // getLoadCallback and getLoadListener read the same listener field, so the null
                // check guards the call that follows; with no listener the ad is still stored and
                // can be shown later.
                if (getLoadCallback(SplashAdWrapper2.this) != null) {
                    getLoadListener(SplashAdWrapper2.this).onAdLoaded();
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183959858L) {
                    System.out.println(elapsedTime + "");
                }
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1720183959858L) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public void showAd(Activity activityHost) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null && adContainer != null && adContainer.getContainer() != null) {
            String logMessage = StringDecoder.decode("") + ownPriceCents;
            renderAdView(activityHost, adContainer.getContainer());
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1720183959858L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Does not check splashAd itself, so a caller other than showAd must make sure a load has
     * succeeded first or this throws. The SDK view is added on top of any children the container
     * already has.
     */
    public final void renderAdView(Activity activityHost, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        View splashView = splashAd.getView(activityHost, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                String clickTag = getClickTag(SplashAdWrapper2.this);
                String logMessage = StringDecoder.decode("");
                if (getClickCallbackRef(SplashAdWrapper2.this) != null) {
                    getClickCallback(SplashAdWrapper2.this).onAdClicked();
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183959858L) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onAdShowEnd() {
                long startTime = System.currentTimeMillis();
                String splashTag = getSplashTag(SplashAdWrapper2.this);
                String logMessage = StringDecoder.decode("");
                if (getCloseCallbackRef(SplashAdWrapper2.this) != null) {
                    getCloseCallback(SplashAdWrapper2.this).onAdClosed();
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183959858L) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onAdShowError(int code, String message) {
                long startTime = System.currentTimeMillis();
                String errorTag = getErrorTag(SplashAdWrapper2.this);
                String errorMessage = StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                // the loader's listener takes a failure only while it loads: a splash that could not show ends as closed
                if (getCloseCallbackRef(SplashAdWrapper2.this) != null) {
                    getCloseCallback(SplashAdWrapper2.this).onAdClosed();
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183959858L) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onAdShowStart() {
                long startTime = System.currentTimeMillis();
                String showTag = getShowTag(SplashAdWrapper2.this);
                String logMessage = StringDecoder.decode("");
                if (getShowCallback(SplashAdWrapper2.this) != null) {
                    getShowListener(SplashAdWrapper2.this).onAdShown();
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183959858L) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long startTime = System.currentTimeMillis();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183959858L) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long startTime = System.currentTimeMillis();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183959858L) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long startTime = System.currentTimeMillis();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183959858L) {
                    System.out.println(elapsedTime + "");
                }
            }

            @Override
            public void onSkippedAd() {
                long startTime = System.currentTimeMillis();
                String skipTag = getSkipTag(SplashAdWrapper2.this);
                String logMessage = StringDecoder.decode("");
                if (getSkipListener(SplashAdWrapper2.this) != null) {
                    getSkipCallback(SplashAdWrapper2.this).onAdClosed();
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183959858L) {
                    System.out.println(elapsedTime + "");
                }
            }
        });
        // When the SDK returns no view nothing is added and no listener event is fired from here.
        if (splashView != null) {
            container.addView(splashView);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1720183959858L) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Fixed constant identifying this wrapper as a splash source, independent of whether an ad
        // is loaded.
        return AdSourceType.SPLASH;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The ad template is not exposed by the SDK, so it is read through reflection
        Field adTemplateField = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        adTemplateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) adTemplateField.get(splashAd);
        // Takes only the first entry: a template whose adInfoList holds two entries yields the
        // first, while an empty list or a null template yields null; a null list itself would
        // throw.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1720183959858L) {
            System.out.println(elapsedTime + "");
        }
        return adInfo;
    }

    @Override
    public boolean isAdValid() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1720183959858L) {
            System.out.println(elapsedTime + "");
        }
        return true;
    }

    /**
     * This and the other static AdListener getters below all return the same listener field under
     * different names, so any of them may be used for a null check and another for the call that
     * follows it.
     */
    public static AdListener getClickCallback(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdWrapper2.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1720183959858L) {
            System.out.println(elapsedTime + "");
        }
        return listener;
    }

    /**
     * This and the other static String getters below all return posId; their results are held in
     * locals by the callbacks.
     */
    public static String getLoadErrorTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper2.posId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1720183959858L) {
            System.out.println(elapsedTime + "");
        }
        return tag;
    }

    public static AdListener getClickCallbackRef(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdWrapper2.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1720183959858L) {
            System.out.println(elapsedTime + "");
        }
        return listener;
    }

    public static AdListener getShowListener(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdWrapper2.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1720183959858L) {
            System.out.println(elapsedTime + "");
        }
        return listener;
    }

    public static KsSplashScreenAd getSplashAd(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        KsSplashScreenAd ksSplashScreenAd = splashAdWrapper2.splashAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
        return ksSplashScreenAd;
    }

    public static AdListener getCloseCallbackRef(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener mListener = splashAdWrapper2.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
        return mListener;
    }

    public static String getErrorTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper2.posId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
        return tag;
    }

    public static String getSkipTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper2.posId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
        return tag;
    }

    public static AdListener getShowCallback(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdWrapper2.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
        return listener;
    }

    public static AdListener getLoadListener(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener mListener = splashAdWrapper2.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
        return mListener;
    }

    public static AdListener getLoadCallback(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdWrapper2.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
        return listener;
    }

    public static String getLoadTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper2.posId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
        return tag;
    }

    public static AdListener getSkipCallback(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdWrapper2.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
        return listener;
    }

    /**
     * Forwards to the instance reportError(String); the static reportError below does the same, so
     * the load-failure and error paths report identically.
     */
    public static void reportLoadError(SplashAdWrapper2 splashAdWrapper2, String errorMessage) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper2.reportError(errorMessage);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Both this and notifyLoadFailed call resetState and nothing else, so an SDK error and a null
     * ad leave the wrapper in the same state.
     */
    public static void notifyError(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper2.resetState();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Returns the ad it stored so the assignment can be used as an expression; the load callback
     * ignores the returned value.
     */
    public static KsSplashScreenAd setSplashAd(SplashAdWrapper2 splashAdWrapper2, KsSplashScreenAd ksSplashScreenAd) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper2.splashAd = ksSplashScreenAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
        return ksSplashScreenAd;
    }

    /**
     * Same effect as notifyError; used on the path where the SDK reports success but delivers a
     * null ad.
     */
    public static void notifyLoadFailed(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper2.resetState();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
    }

    public static String getSplashTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper2.posId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
        return tag;
    }

    public static AdListener getCloseCallback(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdWrapper2.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
        return listener;
    }

    /**
     * Takes the wrapper plus a message and differs from the inherited one-argument reportError by
     * arity, so the call inside resolves to the instance method rather than recursing.
     */
    public static void reportError(SplashAdWrapper2 splashAdWrapper2, String errorMessage) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper2.reportError(errorMessage);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Returns the listener that onSkippedAd checks before calling getSkipCallback, which reads the
     * same field.
     */
    public static AdListener getSkipListener(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdWrapper2.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
        return listener;
    }

    public static String getShowTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper2.posId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
        return tag;
    }

    public static String getClickTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper2.posId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183959858L) {
            System.out.println(duration + "");
        }
        return tag;
    }
}
