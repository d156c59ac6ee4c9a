/*
 * Loads one ad for an ad unit, opens its display activity and relays that activity's events back
 * to the caller. loadAd validates the request, copies it into the shared params and calls
 * AdLoader3.load asynchronously. handleAdResponse stores the returned AdInfo2, sends onSuccess,
 * and may then preload a creative by package name and send onReady. launchActivity must follow a
 * successful load: beginLoad checks for loaded data, an installed app and no show in progress, and
 * then the controller registers eventListener with AdManager2 under getCacheKey and starts the
 * subclass's activity. eventListener forwards callbacks to listener and feeds timing and bundle
 * values into params for MeteorTrack reports.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.meteor.util.MeteorTrack;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 广告逻辑控制器，负责请求广告并启动广告展示页面
 */
public abstract class AdController<Listener extends AdListener5, Ad extends AdInstance<?>> {

    /**
     * Set only by a non-null load response. launchActivity and toJson read it, and beginLoad
     * refuses to start while it is null.
     */
    public AdInfo2 adData;
    /**
     * Becomes true once beginLoad passes its checks; while it is true, further beginLoad calls
     * fail with code 2003.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public Listener listener;
    /**
     * Guards onAdClosed so its report, listener call and markFinished run at most once per
     * controller.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * requestTime, showTime and loadTime hold SystemClock.elapsedRealtime readings, so the spans
     * between them are unaffected by wall-clock changes.
     */
    public long requestTime;
    public long showTime;
    public long loadTime;
    /**
     * Shared, mutable report state: loadAd fills the request fields, handleAdResponse adds the ad
     * info, and fillParams overwrites timing fields from event bundles before each report.
     */
    public final AdParams params = new AdParams();

    /**
     * Subclasses supply the activity to start; returning null makes launchActivity start nothing.
     */
    public abstract Class<?> getActivityClass();

    /**
     * Builds the key from the params load and show times joined by a decoded separator.
     * launchActivity registers under this key and onAdClosed and onError finish with it, so they
     * match only while both params values stay unchanged.
     */
    public String getCacheKey() {
        long curr = System.currentTimeMillis();
        String stringBuilder = params.getLoadTime() +
                StringDecoder.decode("") + params.getShowTime();
        long last = System.currentTimeMillis();
        // The elapsed milliseconds are printed only when they exceed this constant; every method
        // repeats this measure around its own body.
        if (last - curr > 1720183952320L) {
            System.out.println((last - curr) + "");
        }
        return stringBuilder;
    }

    public void loadAd(Context context, AdRequest request, TypeBoundMarker<Ad> callback) {
        long curr = System.currentTimeMillis();
        // A null request, or an empty unit id or ad type, fails at once with code 2101 and sends
        // nothing to the loader.
        if (request == null || TextUtils.isEmpty(request.getAdUnitId()) || TextUtils.isEmpty(request.getAdType())) {
            if (callback != null) {
                callback.onFail(2101, StringDecoder.decode(""));
            }
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952319L) {
                System.out.println((last - curr) + "");
            }
            return;
        }
        // Copied before loading so that reports made from params carry the request's unit, type,
        // size, count and extra.
        params.setAdUnitId(request.getAdUnitId());
        params.setAdType(request.getAdType());
        params.setWidth(request.getWidth());
        params.setHeight(request.getHeight());
        params.setCount(request.getCount());
        params.setExtra(request.getExtra());
        // Start point for the span that MeteorTrack.reportTimeSpan reports when the response
        // arrives.
        requestTime = SystemClock.elapsedRealtime();
        // Returns before the result arrives. The success lambda goes to handleAdResponse, and the
        // error lambda maps the failure to a code and message.
        AdLoader3.load(context, request, adInfo -> handleAdResponse(callback, context, adInfo), e -> {
            long curr1 = System.currentTimeMillis();
            if (callback != null) {
                int code = 2101;
                String msg = StringDecoder.decode("");
                // With no exception object the failure keeps the default code 2101; otherwise
                // VolleyRequests derives both the code and the message from it.
                if (e != null) {
                    code = VolleyRequests.getErrorCode2(e);
                    msg = VolleyRequests.getErrorMessage(e);
                }
                callback.onFail(code, msg);
            }
            long last1 = System.currentTimeMillis();
            if (last1 - curr1 > 1720183952320L) {
                System.out.println((last1 - curr1) + "");
            }
        });
        // This measure covers only the synchronous part of loadAd, not the asynchronous load.
        long last = System.currentTimeMillis();
        if (last - curr > 1720183952319L) {
            System.out.println((last - curr) + "");
        }
    }

    // 处理广告请求结果
    private void handleAdResponse(TypeBoundMarker<Ad> callback, Context context, AdInfo2 data) {
        long curr = System.currentTimeMillis();
        // A null response becomes onFail 2101 and leaves the previous adData untouched.
        if (data != null) {
            adData = data;
            params.setAdInfo(adData);
            if (adData != null && adData.getAdData() != null) {
                params.setDownloadInfo(adData.getAdData().getInfo());
            }
            MeteorTrack.reportTimeSpan(params, requestTime, SystemClock.elapsedRealtime());
            if (callback != null) {
                // The controller itself, cast to Ad, is handed over as the loaded ad. onSuccess
                // comes before any creative preload, so a caller can see success with no later
                // onReady.
                callback.onSuccess((Ad) this);
            }
            // With no launch info, or with an empty package name, loading ends after onSuccess and
            // onReady is never sent.
            if (adData.getLaunchInfo() != null) {
                String packageName = adData.getLaunchInfo().getPackageName();
                if (TextUtils.isEmpty(packageName)) {
                    long last = System.currentTimeMillis();
                    if (last - curr > 1720183952320L) {
                        System.out.println((last - curr) + "");
                    }
                    return;
                }
                // Passes the application context rather than the caller's context; the result
                // comes back through notifyResult.
                CreativeLoader.getInstance().load(context.getApplicationContext(), packageName,
                        (success, errorCode, errorInfo, details) -> notifyResult(callback, success, errorCode, errorInfo, details));
            }
        } else if (callback != null) {
            callback.onFail(2101, StringDecoder.decode(""));
        }
        long last = System.currentTimeMillis();
        if (last - curr > 1720183952320L) {
            System.out.println((last - curr) + "");
        }
    }

    private void notifyResult(TypeBoundMarker<Ad> callback, boolean success, Integer errorCode, String errorInfo, String details) {
        long curr = System.currentTimeMillis();
        // Only a successful creative load yields onReady. Failures stop here, and their code, info
        // and details go unused.
        if (success && callback != null) {
            callback.onReady((Ad) this);
        }
        long last = System.currentTimeMillis();
        if (last - curr > 1720183952320L) {
            System.out.println((last - curr) + "");
        }
    }

    public void setListener(Listener listener) {
        long curr = System.currentTimeMillis();
        this.listener = listener;
        long last = System.currentTimeMillis();
        if (last - curr > 1720183952319L) {
            System.out.println((last - curr) + "");
        }
    }

    public void launchActivity(Activity activity) {
        long curr = System.currentTimeMillis();
        // A null activity reports 2001 to the listener and stops before beginLoad, so loading
        // stays unchanged.
        if (activity == null) {
            AdEventListener adl = listener;
            if (adl != null) {
                adl.onError(2001, StringDecoder.decode(""));
            }
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952319L) {
                System.out.println((last - curr) + "");
            }
            return;
        }
        // beginLoad has already reported any failure to the listener, so this path returns
        // silently.
        if (!beginLoad()) {
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952319L) {
                System.out.println((last - curr) + "");
            }
            return;
        }
        Class<?> clazz = getActivityClass();
        if (clazz != null) {
            String cacheKey = getCacheKey();
            // Registered before the activity starts, and the same key goes into the intent, so the
            // activity's callbacks can reach eventListener through AdManager2.
            AdManager2.getInstance().register(cacheKey, eventListener);
            Intent intent = new Intent(activity, clazz);
            intent.putExtra(StringDecoder.decode(""), cacheKey);
            intent.putExtra(StringDecoder.decode(""), params.getLoadTime());
            intent.putExtra(StringDecoder.decode(""), params.getShowTime());
            // ModelParser derives a separate key from adData for the intent.
            intent.putExtra(StringDecoder.decode(""), ModelParser.getCacheKey(adData));
            // If the extra data is missing or its conversion throws, the intent goes out without
            // that extra.
            try {
                intent.putExtra(StringDecoder.decode(""), adData.getExtraData().toString());
            } catch (Exception e) {
                // ignore
            }
            activity.startActivity(intent);
        }
        long last = System.currentTimeMillis();
        if (last - curr > 1720183952319L) {
            System.out.println((last - curr) + "");
        }
    }

    /**
     * The checks run in order: no ad data gives 2001, a failed AppLauncher install check gives
     * 2000, and a show already in progress gives 2003. Only after all three pass is loading set
     * and showTime stamped.
     */
    public boolean beginLoad() {
        long curr = System.currentTimeMillis();
        if (adData == null) {
            AdEventListener adl = listener;
            if (adl != null) {
                adl.onError(2001, StringDecoder.decode(""));
            }
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952320L) {
                System.out.println((last - curr) + "");
            }
            return false;
        }

        if (!AppLauncher.isWeChatInstalled(AppLauncher.getApplication())) {
            AdEventListener adl = listener;
            if (adl != null) {
                adl.onError(2000, StringDecoder.decode(""));
            }
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952320L) {
                System.out.println((last - curr) + "");
            }
            return false;
        }

        if (loading.get()) {
            AdEventListener adl = listener;
            if (adl != null) {
                adl.onError(2003, StringDecoder.decode(""));
            }
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952320L) {
                System.out.println((last - curr) + "");
            }
            return false;
        }

        loading.set(true);
        // showTime starts here and onAdImpression restarts it, so later spans measure from the
        // impression when one was reported.
        showTime = SystemClock.elapsedRealtime();
        long last = System.currentTimeMillis();
        if (last - curr > 1720183952320L) {
            System.out.println((last - curr) + "");
        }
        return true;
    }

    /**
     * Receives the display activity's callbacks through AdManager2 and forwards each one to
     * listener. The listener is read fresh on every call, so setListener changes apply to later
     * events.
     */
    public final AdEventListener2 eventListener = new AdEventListener2() {
        @Override
        public void onAdClicked() {
            long curr = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            AdListener5 adl = listener;
            if (adl != null) {
                adl.onAdClicked();
            }
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952319L) {
                System.out.println((last - curr) + "");
            }
        }

        @Override
        public void onAdClosed() {
            long curr = System.currentTimeMillis();
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + closed.get();
            // getAndSet lets only the first close proceed; repeated closes return here without
            // reporting again.
            if (closed.getAndSet(true)) {
                long last = System.currentTimeMillis();
                if (last - curr > 1720183952319L) {
                    System.out.println((last - curr) + "");
                }
                return;
            }

            // Reports the time from showTime, last set at impression or in beginLoad, up to the
            // close.
            MeteorTrack.reportDuration(params, showTime, SystemClock.elapsedRealtime());
            AdListener5 adl = listener;
            if (adl != null) {
                adl.onAdClosed();
            }
            // Releases the registration under the key; onError does the same.
            AdManager2.getInstance().markFinished(getCacheKey());
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952319L) {
                System.out.println((last - curr) + "");
            }
        }

        @Override
        public void onAdExposed() {
            long curr = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            AdListener5 adl = listener;
            if (adl != null) {
                adl.onAdExposed();
            }
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952319L) {
                System.out.println((last - curr) + "");
            }
        }

        @Override
        public void onAdImpression() {
            long curr = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Resets showTime so that duration and cost reports measure from the impression.
            showTime = SystemClock.elapsedRealtime();
            MeteorTrack.reportAdEvent(params);
            AdListener5 adl = listener;
            if (adl != null) {
                adl.onAdImpression();
            }
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952319L) {
                System.out.println((last - curr) + "");
            }
        }

        @Override
        public void onShowFail(int code, String msg) {
            long curr = System.currentTimeMillis();
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
            AdListener5 adl = listener;
            if (adl != null) {
                adl.onShowFail(code, msg);
            }
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952319L) {
                System.out.println((last - curr) + "");
            }
        }

        @Override
        public void onPlayStatus(boolean status, Bundle bundle) {
            long curr = System.currentTimeMillis();
            if (AppLauncher.isDebug()) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + status + StringDecoder.decode("") + bundle.toString();
            }
            AdListener5 adl = listener;
            // The cost span is reported only when the listener is a VideoAdListener2; other
            // listeners get nothing for play status.
            if (adl != null && adl instanceof VideoAdListener2) {
                MeteorTrack.reportCostSpan(params, showTime, SystemClock.elapsedRealtime());
                ((VideoAdListener2) adl).onPlayStatus(status, bundle);
            }
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952319L) {
                System.out.println((last - curr) + "");
            }
        }

        @Override
        public void onVideoStart() {
            long curr = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            AdListener5 adl = listener;
            if (adl != null) {
                adl.onVideoStart();
            }
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952319L) {
                System.out.println((last - curr) + "");
            }
        }

        @Override
        public void onVideoComplete() {
            long curr = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            AdListener5 adl = listener;
            if (adl != null) {
                adl.onVideoComplete();
            }
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952319L) {
                System.out.println((last - curr) + "");
            }
        }

        @Override
        public void onError(int code, String msg) {
            long curr = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Reports the basic params before forwarding, then marks the key finished as
            // onAdClosed does, but without touching closed.
            MeteorTrack.reportBasic(params);
            AdListener5 adl = listener;
            if (adl != null) {
                adl.onError(code, msg);
            }
            AdManager2.getInstance().markFinished(getCacheKey());
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952319L) {
                System.out.println((last - curr) + "");
            }
        }

        @Override
        public void onEvent(int what, Bundle bundle) {
            long curr = System.currentTimeMillis();
            if (AppLauncher.isDebug()) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + what + StringDecoder.decode("") + bundle;
            }
            // The event code picks the report, and any other code is ignored. Each case first
            // folds the bundle into params through fillParams.
            switch (what) {
                case 1000:
                    MeteorTrack.reportSimple(fillParams(bundle), showTime, SystemClock.elapsedRealtime());
                    break;
                case 1001:
                    MeteorTrack.reportCost(fillParams(bundle), showTime, SystemClock.elapsedRealtime());
                    break;
                case 1030:
                    // Stamped here and read by case 1010, which uses the value from the latest
                    // 1030 event, or the field's earlier value when none has come yet.
                    loadTime = SystemClock.elapsedRealtime();
                    MeteorTrack.reportFullInfo(fillParams(bundle), showTime, loadTime,
                            bundle != null ? bundle.getInt(StringDecoder.decode("")) : 0);
                    break;
                case 1010:
                    AppLauncher.reportEvent(fillParams(bundle), loadTime,
                            bundle != null ? bundle.getInt(StringDecoder.decode("")) : 0);
                    break;
            }
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952319L) {
                System.out.println((last - curr) + "");
            }
        }

        // Overwrites the shared params in place and returns that same object, so each report sees
        // the latest bundle values; a null bundle leaves params as they were. Missing long and int
        // keys read as 0, except the last two ints, which default to 1.
        public final AdParams fillParams(Bundle bundle) {
            long curr = System.currentTimeMillis();
            if (bundle != null) {
                params.setStartTime(bundle.getLong(StringDecoder.decode("")));
                params.setEndTime(bundle.getLong(StringDecoder.decode("")));
                params.setDurationMs(bundle.getLong(StringDecoder.decode("")));
                params.setType(bundle.getInt(StringDecoder.decode("")));
                params.setSource(bundle.getInt(StringDecoder.decode("")));
                params.setPosition(bundle.getInt(StringDecoder.decode(""), 1));
                params.setFlag(bundle.getInt(StringDecoder.decode(""), 1));
            }
            AdParams re = params;
            long last = System.currentTimeMillis();
            if (last - curr > 1720183952319L) {
                System.out.println((last - curr) + "");
            }
            return re;
        }
    };

    /**
     * Builds a JSON summary of adData, and it is empty when adData is null. Any throwable while
     * filling is swallowed, so the object keeps whatever was put before it.
     */
    public JSONObject toJson() {
        long curr = System.currentTimeMillis();
        JSONObject jo = new JSONObject();
        if (adData != null) {
            try {
                if (adData.getAdData() != null) {
                    jo.put(StringDecoder.decode(""), adData.getAdData().getId());
                    jo.put(StringDecoder.decode(""), adData.getAdData().getType());
                    jo.put(StringDecoder.decode(""), adData.getAdData().getName());
                    jo.put(StringDecoder.decode(""), adData.getAdData().getId());
                }
                if (adData.getExtraInfo() != null) {
                    jo.put(StringDecoder.decode(""), adData.getExtraInfo().getTitle());
                }
            } catch (Throwable e) {
                // do nothing
            }
        }
        long last = System.currentTimeMillis();
        if (last - curr > 1720183952320L) {
            System.out.println((last - curr) + "");
        }
        return jo;
    }

    /**
     * Stored in params so that later reports built from params carry the value.
     */
    public void setEcpm(double ecpm) {
        long curr = System.currentTimeMillis();
        this.params.setEcpm(ecpm);
        long last = System.currentTimeMillis();
        if (last - curr > 1720183952319L) {
            System.out.println((last - curr) + "");
        }
    }

    /**
     * Stored in params alongside the ecpm for later reports.
     */
    public void setPrice(double price) {
        long curr = System.currentTimeMillis();
        this.params.setPrice(price);
        long last = System.currentTimeMillis();
        if (last - curr > 1720183952320L) {
            System.out.println((last - curr) + "");
        }
    }
}
