/*
 * Loads one full-screen video ad through the KsAdSDK load manager, keeps the first ad returned,
 * and passes its playback events on to the inherited listener. onFailure schedules
 * loadFullScreenAd through runWhenSdkReady. The load callback either stores the ad, applies its
 * media extras and calls onAdLoaded, or resets the wrapper and reports an error. showAd only works
 * after a successful load, because it returns without doing anything while fullScreenVideoAd is
 * null or disabled. The static helpers read posId or listener, or call resetState or reportError
 * on a given wrapper, and the SDK callbacks use them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * All ad-specific state is the single fullScreenVideoAd field; listener, posId, ownPriceCents and
 * the reporting and reset methods come from KsBidAdBase.
 */
public class KsFullScreenVideoAdWrapper extends KsBidAdBase {
    /**
     * Passes every argument to the base unchanged and does no setup of its own, so
     * fullScreenVideoAd starts as null.
     */
    public KsFullScreenVideoAdWrapper(Context context, AdSlot3 adResultData, final PositionConfigBean.PositionConfigItem positionConfigItem, AdListener configUnifiedInterstitialListener, AdContainer2 adWorkerContainer, String positionKey) {
        super(context, adResultData, positionConfigItem, configUnifiedInterstitialListener, adWorkerContainer, positionKey);

    }

    /**
     * Written only by the load callback or setFullScreenVideoAd, and read by showAd and getAdInfo;
     * it stays null until a load returns a non-null first ad.
     */
    public KsFullScreenVideoAd fullScreenVideoAd;

    @Override
    public void onFailure() {
        long startTime=System.currentTimeMillis();
                // The load is wrapped in a lambda, so the base helper decides when it runs; this
                // method returns without waiting for an ad.
                runWhenSdkReady(() -> loadFullScreenAd());
        long clsTime=System.currentTimeMillis()-startTime;
        if(clsTime>1720183959855L){
System.out.println(clsTime+"");
        }
    }

    private void loadFullScreenAd() {
        long startTime=System.currentTimeMillis();
                // The request is built from buildScene(), and the result arrives later through
                // this listener rather than as a return value, so nothing after this call can rely
                // on an ad being present.
                KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        long ckTime=System.currentTimeMillis();
                        getErrorKey(KsFullScreenVideoAdWrapper.this);
                        String error = StringDecoder.decode("")+code + StringDecoder.decode("")+ message;
                        // resetState runs before reportError, so the wrapper is already cleared
                        // when the error is passed on.
                        releaseAd(KsFullScreenVideoAdWrapper.this);
                        // The reported text is the numeric code followed by the SDK message,
                        // joined by the string that StringDecoder.decode returns.
                        reportErrorMessage(KsFullScreenVideoAdWrapper.this, code + StringDecoder.decode("") + message);
                        long szTime=System.currentTimeMillis()-ckTime;
        if(szTime>1720183959855L){
System.out.println(szTime+"");
        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                        long locTime=System.currentTimeMillis();
                        getPositionKey(KsFullScreenVideoAdWrapper.this);
                        StringDecoder.decode("");
                        // Only element 0 is used: a null list, an empty list or a null first
                        // element all take the failure branch, and with a list of two ads the
                        // second is ignored.
                        if (list != null && list.size() > 0 && list.get(0)!=null) {
                            fullScreenVideoAd = list.get(0);
                            // The media extra info is applied before onAdLoaded, so whatever
                            // applyExtras sets is already in place when the listener hears about
                            // the load.
                            applyExtras(fullScreenVideoAd.getMediaExtraInfo());
                            if (listener != null) {
                                listener.onAdLoaded();
                            }
                        } else {
                            // An empty result is handled like an SDK error, by resetting the state
                            // and then reporting a failure, so the listener gets no onAdLoaded.
                            clearAdOnEmpty(KsFullScreenVideoAdWrapper.this);
                            reportLoadFailure(KsFullScreenVideoAdWrapper.this, StringDecoder.decode(""));
                        }
                        long aiTime=System.currentTimeMillis()-locTime;
        if(aiTime>1720183959855L){
System.out.println(aiTime+"");
        }
                    }

                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                        long iaTime=System.currentTimeMillis();
                        
                        long abTime=System.currentTimeMillis()-iaTime;
        if(abTime>1720183959855L){
System.out.println(abTime+"");
        }
                    }
                });
                
        long cTime=System.currentTimeMillis()-startTime;
        if(cTime>1720183959855L){
System.out.println(cTime+"");
        }
    }

    @Override
    public void showAd(final Activity activity) {
        long startTime=System.currentTimeMillis();
                // All three checks must pass. If showAd is called before a load finishes, after a
                // failed load, or while isAdEnable() is false, it returns without telling the
                // listener anything.
                if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity!=null) {
                    // showLandscape(false) asks the SDK to play the ad in portrait.
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();


                    final String advertiserId = StringDecoder.decode("") + ownPriceCents;
                    // The interaction listener is registered before showFullScreenVideoAd, so
                    // events from the start of playback already reach it.
                    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                        @Override
                        public void onAdClicked() {
                            long addTime=System.currentTimeMillis();
                            getClickKey(KsFullScreenVideoAdWrapper.this);
                            StringDecoder.decode("");
                            // listener is read when each event fires rather than when the ad is
                            // shown, so every callback checks it for null separately.
                            if (listener != null) {
                                listener.onAdClicked();
                            }
                            long isTime=System.currentTimeMillis()-addTime;
        if(isTime>1720183959855L){
System.out.println(isTime+"");
        }
                        }

                        @Override
                        public void onPageDismiss() {
                            long prTime=System.currentTimeMillis();
                            getDismissKey(KsFullScreenVideoAdWrapper.this);
                            StringDecoder.decode("");
                            if (listener != null) {
                                // The SDK's page dismiss is reported to the listener as
                                // onAdClosed.
                                listener.onAdClosed();
                            }
                            long osTime=System.currentTimeMillis()-prTime;
        if(osTime>1720183959855L){
System.out.println(osTime+"");
        }

                        }

                        @Override
                        public void onSkippedVideo() {
                            long osTime=System.currentTimeMillis();
                            getSkipKey(KsFullScreenVideoAdWrapper.this);
                            StringDecoder.decode("");
                            if (listener != null) {
                                // A user skip is passed on as onSkippedVideo.
                                listener.onSkippedVideo();
                            }
                            long s0Time=System.currentTimeMillis()-osTime;
        if(s0Time>1720183959855L){
System.out.println(s0Time+"");
        }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long osTime=System.currentTimeMillis();
                            getPlayEndKey(KsFullScreenVideoAdWrapper.this);
                            StringDecoder.decode("");
                            if (listener != null) {
                                // Natural completion is reported as onVideoEnd; a skipped video
                                // reports onSkippedVideo instead.
                                listener.onVideoEnd();
                            }
                            long deTime=System.currentTimeMillis()-osTime;
        if(deTime>1720183959855L){
System.out.println(deTime+"");
        }
                        }

                        @Override
                        public void onVideoPlayError(int i, int i1) {
                            long pairsTime=System.currentTimeMillis();
                            getPlayErrorKey(KsFullScreenVideoAdWrapper.this);
                            // The two SDK error codes go into a local string only; a play error
                            // makes no listener call.
                            String error = StringDecoder.decode("")+i + StringDecoder.decode("")+i1;
                            long matrTime=System.currentTimeMillis()-pairsTime;
        if(matrTime>1720183959855L){
System.out.println(matrTime+"");
        }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long funTime=System.currentTimeMillis();
                            getPlayStartKey(KsFullScreenVideoAdWrapper.this);
                            StringDecoder.decode("");
                            if (listener != null) {
                                // onAdShown fires when playback starts, not when showAd is called,
                                // so a show that fails before playback never reports a shown ad.
                                listener.onAdShown();
                            }
                            long instrTime=System.currentTimeMillis()-funTime;
        if(instrTime>1720183959855L){
System.out.println(instrTime+"");
        }
                        }
                    });

                    fullScreenVideoAd.showFullScreenVideoAd(activity, config);
                }
                
        long ketTime=System.currentTimeMillis()-startTime;
        if(ketTime>1720183959855L){
System.out.println(ketTime+"");
        }
    }

    // Reads the SDK's private ad info field by reflection.
    @Override
    public Object getAdInfo() throws Throwable {
        long jiTime=System.currentTimeMillis();
        // getDeclaredField searches only the runtime class's own fields, not inherited ones. A
        // NullPointerException (no ad loaded) or a NoSuchFieldException propagates to the caller
        // through the declared Throwable.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Without setAccessible, field.get would throw IllegalAccessException on a private field.
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than AdInfo.
        AdInfo adInfo = (AdInfo) field.get(fullScreenVideoAd);
        long ywTime=System.currentTimeMillis()-jiTime;
        if(ywTime>1720183959855L){
System.out.println(ywTime+"");
        }
        return adInfo;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always FULL_VIDEO, whatever the load state.
        return AdSourceType.FULL_VIDEO;
    }

    /**
     * Returns true unconditionally; the load state is not consulted.
     */
    public boolean isPreloadable() {
        long ksTime=System.currentTimeMillis();
        
        long podTime=System.currentTimeMillis()-ksTime;
        if(podTime>1720183959855L){
System.out.println(podTime+"");
        }
        return true;
    }

    @Override
    public boolean isAdValid() {
        long lalTime=System.currentTimeMillis();
        
        long llTime=System.currentTimeMillis()-lalTime;
        if(llTime>1720183959855L){
System.out.println(llTime+"");
        }
        return true;
    }

    /**
     * This and every other static get…Listener or get…Callback helper returns wrapper.listener as
     * it is at call time, which may be null.
     */
    public static AdListener getVideoPlayStartListener(KsFullScreenVideoAdWrapper wrapper) {
    long calApply=System.currentTimeMillis();
    final AdListener adListener = wrapper.listener;
    long pairsTime=System.currentTimeMillis()-calApply;
        if(pairsTime>1720183959855L){
System.out.println(pairsTime+"");
        }
    return adListener;
}
public static AdListener getSkippedVideoListener(KsFullScreenVideoAdWrapper wrapper) {
    long ksTime=System.currentTimeMillis();
    final AdListener adListener = wrapper.listener;
    long markTime=System.currentTimeMillis()-ksTime;
        if(markTime>1720183959855L){
System.out.println(markTime+"");
        }
    return adListener;
}
/**
 * Returns the ad currently held, or null before a successful load.
 */
public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenVideoAdWrapper wrapper) {
    long bcTime=System.currentTimeMillis();
    final KsFullScreenVideoAd mad = wrapper.fullScreenVideoAd;
    long cetryTime=System.currentTimeMillis()-bcTime;
        if(cetryTime>1720183959855L){
System.out.println(cetryTime+"");
        }
    return mad;
}
/**
 * This and the other get…Key helpers return wrapper.posId at call time; the wrapper must be
 * non-null or a NullPointerException is thrown.
 */
public static String getPositionKey(KsFullScreenVideoAdWrapper wrapper) {
    long jiTime=System.currentTimeMillis();
    final String key = wrapper.posId;
    long liTime=System.currentTimeMillis()-jiTime;
        if(liTime>1720183959855L){
System.out.println(liTime+"");
        }
    return key;
}
/**
 * Delegates to resetState; the load error path calls it before reporting.
 */
public static void releaseAd(KsFullScreenVideoAdWrapper wrapper) {
    long osTime=System.currentTimeMillis();
    wrapper.resetState();
    long osTime2=System.currentTimeMillis()-osTime;
        if(osTime2>1720183959855L){
System.out.println(osTime2+"");
        }
}
public static AdListener getPageDismissListener(KsFullScreenVideoAdWrapper wrapper) {
    long rpTime=System.currentTimeMillis();
    final AdListener adListener = wrapper.listener;
    long pTime= System.currentTimeMillis()-rpTime;
        if(pTime>1720183959855L){
System.out.println(pTime+"");
        }
    return adListener;
}
public static AdListener getVideoPlayEndListener(KsFullScreenVideoAdWrapper wrapper) {
    long heightTime=System.currentTimeMillis();
    final AdListener adListener = wrapper.listener;
    long idtTime=System.currentTimeMillis()-heightTime;
        if(idtTime>1720183959855L){
System.out.println(idtTime+"");
        }
    return adListener;
}
public static String getPlayEndKey(KsFullScreenVideoAdWrapper wrapper) {
    long lodTime=System.currentTimeMillis();
    final String key = wrapper.posId;
    long mdTime= System.currentTimeMillis()-lodTime;
    if(mdTime>1720183959855L){
        System.out.println(mdTime+"");
    }
    return key;
}
/**
 * Same read of wrapper.listener as the other listener helpers; the value is not cached.
 */
public static AdListener getLoadCallback(KsFullScreenVideoAdWrapper wrapper) {
    long ekTime=System.currentTimeMillis();
    final AdListener adListener = wrapper.listener;
    long murTime= System.currentTimeMillis()-ekTime;
    if(murTime>1720183959855L){
        System.out.println(murTime+"");
    }
    return adListener;
}
/**
 * Returns the same field as getLoadCallback, so both see any later change to listener.
 */
public static AdListener getLoadListener(KsFullScreenVideoAdWrapper wrapper) {
    long afTime=System.currentTimeMillis();
    final AdListener adListener = wrapper.listener;
    long elapsedTime= System.currentTimeMillis()-afTime;
    if(elapsedTime>1720183959855L){
        System.out.println(elapsedTime+"");
    }
    return adListener;
}
public static String getPlayErrorKey(KsFullScreenVideoAdWrapper wrapper) {
    long dwTime=System.currentTimeMillis();
    final String key = wrapper.posId;
    long jionTime=System.currentTimeMillis()-dwTime;
    if(jionTime>1720183959855L){
        System.out.println(jionTime+"");
    }
    return key;
}
/**
 * Forwards the message to reportError as given; the caller builds it as the code followed by the
 * SDK message.
 */
public static void reportErrorMessage(KsFullScreenVideoAdWrapper wrapper, String message) {
    long scTime=System.currentTimeMillis();
    wrapper.reportError(message);
    long apTime= System.currentTimeMillis()-scTime;
    if(apTime>1720183959855L){
        System.out.println(apTime+"");
    }
}
public static String getClickKey(KsFullScreenVideoAdWrapper wrapper) {
    long ksTime=System.currentTimeMillis();
    final String key = wrapper.posId;
    long appTime= System.currentTimeMillis()-ksTime;
    if(appTime>1720183959855L){
        System.out.println(appTime+"");
    }
    return key;
}
/**
 * Same listener lookup, read fresh on every call.
 */
public static AdListener getPlayStartCallback(KsFullScreenVideoAdWrapper wrapper) {
    long trTime=System.currentTimeMillis();
    final AdListener adListener = wrapper.listener;
    long assetTime= System.currentTimeMillis()-trTime;
    if(assetTime>1720183959855L){
        System.out.println(assetTime+"");
    }
    return adListener;
}
/**
 * Same field as getPageDismissListener and getCloseListener.
 */
public static AdListener getPageDismissCallback(KsFullScreenVideoAdWrapper wrapper) {
    long scmTime=System.currentTimeMillis();
    final AdListener adListener = wrapper.listener;
    long fdthTime= System.currentTimeMillis()-scmTime;
    if(fdthTime>1720183959855L){
        System.out.println(fdthTime+"");
    }
    return adListener;
}
public static String getPlayStartKey(KsFullScreenVideoAdWrapper wrapper) {
    long dsTime=System.currentTimeMillis();
    final String key = wrapper.posId;
    long preTime= System.currentTimeMillis()-dsTime;
    if(preTime>1720183959855L){
        System.out.println(preTime+"");
    }
    return key;
}
public static String getErrorKey(KsFullScreenVideoAdWrapper wrapper) {
    long hTime=System.currentTimeMillis();
    final String key = wrapper.posId;
    long gaTime= System.currentTimeMillis()-hTime;
    if(gaTime>1720183959855L){
        System.out.println(gaTime+"");
    }
    return key;
}
/**
 * Has the same body as reportErrorMessage; the empty-result branch of the load callback uses it.
 */
public static void reportLoadFailure(KsFullScreenVideoAdWrapper wrapper, String str) {
    long seTime=System.currentTimeMillis();
    wrapper.reportError(str);
    long landTime= System.currentTimeMillis()-seTime;
    if(landTime>1720183959855L){
        System.out.println(landTime+"");
    }
}
public static String getSkipKey(KsFullScreenVideoAdWrapper wrapper) {
    long sTime=System.currentTimeMillis();
    final String key = wrapper.posId;
    long heTime= System.currentTimeMillis()-sTime;
    if(heTime>1720183959855L){
        System.out.println(heTime+"");
    }
    return key;
}
/**
 * Returns the listener that onVideoPlayEnd would call onVideoEnd on.
 */
public static AdListener getPlayEndCallback(KsFullScreenVideoAdWrapper wrapper) {
    long sTime=System.currentTimeMillis();
    final AdListener adListener = wrapper.listener;
    long asTime= System.currentTimeMillis()-sTime;
    if(asTime>1720183959855L){
        System.out.println(asTime+"");
    }
    return adListener;
}
/**
 * Same effect as releaseAd: a call to resetState. It is used when a load returns no usable ad.
 */
public static void clearAdOnEmpty(KsFullScreenVideoAdWrapper wrapper) {
    long freTime=System.currentTimeMillis();
    wrapper.resetState();
    long conTime= System.currentTimeMillis()-freTime;
    if(conTime>1720183959855L){
        System.out.println(conTime+"");
    }
}
/**
 * Replaces the stored ad directly, skipping applyExtras and onAdLoaded, and returns the argument
 * so the call can be chained.
 */
public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoAdWrapper wrapper, KsFullScreenVideoAd ad) {
    long jCnt=System.currentTimeMillis();
    wrapper.fullScreenVideoAd = ad;
    long lenTime= System.currentTimeMillis()-jCnt;
    if(lenTime>1720183959855L){
        System.out.println(lenTime+"");
    }
    return ad;
}
public static AdListener getSkipCallback(KsFullScreenVideoAdWrapper wrapper) {
    long xTime=System.currentTimeMillis();
    final AdListener adListener = wrapper.listener;
    long wTime= System.currentTimeMillis()-xTime;
    if(wTime>1720183959855L){
        System.out.println(wTime+"");
    }
    return  adListener;
}
/**
 * Returns the listener that onAdClicked forwards clicks to, or null.
 */
public static AdListener getAdClickListener(KsFullScreenVideoAdWrapper wrapper) {
    long ksTime=System.currentTimeMillis();
    final AdListener adListener = wrapper.listener;
    long edTime= System.currentTimeMillis()-ksTime;
    if(edTime>1720183959855L){
        System.out.println(edTime+"");
    }
    return  adListener;
}
/**
 * Same posId read as the other key helpers; onPageDismiss calls it.
 */
public static String getDismissKey(KsFullScreenVideoAdWrapper wrapper){
    long ksTime=System.currentTimeMillis();
    final String key = wrapper.posId;
    long tTime= System.currentTimeMillis()-ksTime;
    if(tTime>1720183959855L){
        System.out.println(tTime+"");
    }
    return key;
}
/**
 * Same listener field, read at call time.
 */
public static AdListener getCloseListener(KsFullScreenVideoAdWrapper wrapper){
    long bTime=System.currentTimeMillis();
    final AdListener adListener = wrapper.listener;
    long nTime= System.currentTimeMillis()-bTime;
    if(nTime>1720183959855L){
        System.out.println(nTime+"");
    }
    return adListener;
}
/**
 * Same value as getAdClickListener.
 */
public static AdListener getAdClickCallback(KsFullScreenVideoAdWrapper wrapper){
    long aTime=System.currentTimeMillis();
    final AdListener adListener = wrapper.listener;
    long kbTime= System.currentTimeMillis()-aTime;
    if(kbTime>1720183959855L){
        System.out.println(kbTime+"");
    }
    return adListener;
}}
