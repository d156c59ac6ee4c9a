/*
 * Fetches, caches and hands out the app's ad configuration from one process-wide instance. There
 * are three network paths: tryLoadAd stores its result in config and answers the single
 * AdListener4 through handleAdConfig; requestAd and fetchAdFromNetwork answer the queued
 * AdCallback2 list through handleCachedConfig or notifyAdResult. Each path has its own in-flight
 * flag (requesting, loadingFlag, cacheLoading) and retries once after its first failure, using a
 * separate counter. Requests start only after login, permission and initialization are all known;
 * a request that arrives earlier sets pendingLoad. onLoginResult and onStateChanged pick that
 * request up later. saveAdConfig persists each result to cacheStore, and the constructor restores
 * it through loadCachedSettings.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile AdConfigManager instance;
    /**
     * Success flag of the last saved result, restored from cache with a default of true;
     * isAdDisabled falls back to it when adSwitch is null.
     */
    public boolean cached;
    /**
     * Last configuration from the tryLoadAd path; requestAdSlot hands it out again while
     * shownToday holds.
     */
    public AdConfig3 config;
    /**
     * True while a staggered load posted by scheduleDailyReset is pending, so that calls inside
     * the same window do not post it twice.
     */
    public boolean scheduled;
    /**
     * In-flight guard for tryLoadAd; handleAdConfig or the error listener clears it.
     */
    public boolean requesting;
    public String adContent;
    /**
     * Time of the last successful tryLoadAd result; isSameDay compares it with the current time to
     * decide whether shownToday still applies.
     */
    public long lastShownTime;
    /**
     * Marks a delivery request that came before login or initialization; onStateChanged and
     * onLoginResult start the load, and applyResult clears the flag.
     */
    public boolean pendingLoad;
    public boolean shownToday;
    /**
     * In-flight guard for fetchAdFromNetwork, cleared in notifyAdResult or after the final
     * failure.
     */
    public boolean cacheLoading;
    /**
     * In-flight guard for requestAd, cleared at the end of handleCachedConfig or after the final
     * failure.
     */
    public boolean loadingFlag;
    /**
     * Three-state switch: null means no value has been received or cached yet.
     */
    public Boolean adSwitch;
    /**
     * Only one listener is held; a later requestAdSlot replaces it, and it is cleared after its
     * first onConfig call.
     */
    public AdListener4 listener;
    /**
     * Set by a failed login; after that, deliverAd and requestAdSlot answer -2 at once instead of
     * requesting.
     */
    public boolean isNewUser;
    public int adType;
    /**
     * Per-device offset from 0 to 9 minutes used to stagger loads just after midnight.
     */
    public int delayMinutes;
    public boolean adOpen;
    /**
     * Counts fetchAdFromNetwork failures; only while it is 0 does a failure trigger a retry.
     */
    public int configSuccess = 0;
    /**
     * Counts requestAd failures with the same retry-once rule.
     */
    public int configFail = 0;
    /**
     * Counts tryLoadAd failures with the same retry-once rule.
     */
    public int argv = 0;
    /**
     * Makes loadCachedSettings read the store only once.
     */
    public boolean loaded = false;
    /**
     * Set when a remote config fetch was due on the test channel and was deferred to the next
     * saveAdConfig.
     */
    public boolean waiting = false;
    /**
     * Bound to the main looper, so the staggered resetScheduled runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Login state; it is one of the three conditions tryLoadAd and requestAd need.
     */
    public boolean success = false;
    public boolean hasPermission = false;
    public boolean initialized = false;
    public PreferenceStore cacheStore;
    /**
     * A copy-on-write list, so applyResult iterates a snapshot even if callbacks are added from
     * another thread.
     */
    public List<AdCallback2> callbacks;

    /**
     * A permission granted after construction arrives later through onStateChanged states 1 or 2.
     */
    public AdConfigManager() {
        if (ContextCompat.checkSelfPermission(AppInitializer.getAppContext(), StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        cacheStore = new PreferenceStore(AppInitializer.getAppContext(), StringDecoder.decode(""));
        callbacks = new CopyOnWriteArrayList<>();
        loadCachedSettings();
    }

    // Accessors used by the anonymous listeners below
    public static void accessTrackEvent(AdConfigManager manager, String key, String value) {
        manager.trackEvent(key, value);
    }

    public static void accessFetchAdFromNetwork(AdConfigManager manager) {
        manager.fetchAdFromNetwork();
    }

    /**
     * Post-increment returns the old value, so a caller comparing with 0 sees the count from
     * before this failure.
     */
    public static int accessIncrementConfigSuccess(AdConfigManager manager) {
        return manager.configSuccess++;
    }

    public static AdListener4 accessSetListener(AdConfigManager manager, AdListener4 listener) {
        manager.listener = listener;
        return listener;
    }

    public static int accessGetConfigFail(AdConfigManager manager) {
        return manager.configFail;
    }

    public static AdConfig3 accessSetConfig(AdConfigManager manager, AdConfig3 config) {
        manager.config = config;
        return config;
    }

    public static boolean accessSetCacheLoading(AdConfigManager manager, boolean loading) {
        manager.cacheLoading = loading;
        return loading;
    }

    public static void accessApplyResult(AdConfigManager manager, AdResult result) {
        manager.applyResult(result);
    }

    public static AdListener4 accessGetListener(AdConfigManager manager) {
        return manager.listener;
    }

    public static void accessHandleAdConfig(AdConfigManager manager, AdConfig3 result, Boolean adSwitch) {
        manager.handleAdConfig(result, adSwitch);
    }

    public static void accessRequestAd(AdConfigManager manager) {
        manager.requestAd();
    }

    public static void accessDispatchAdResult(AdConfigManager manager, AdResult result) {
        manager.dispatchAdResult(result);
    }

    /**
     * Double-checked locking: the unsynchronized read avoids the lock after creation, and the
     * second check stops two threads from both constructing.
     */
    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    public static void accessHandleCachedConfig(AdConfigManager manager, AdConfig3 result, Boolean adSwitch) {
        manager.handleCachedConfig(result, adSwitch);
    }

    public static boolean accessSetLoadingFlag(AdConfigManager manager, boolean flag) {
        manager.loadingFlag = flag;
        return flag;
    }

    public static int accessIncrementConfigFail(AdConfigManager manager) {
        return manager.configFail++;
    }

    /**
     * Clearing scheduled first lets tryLoadAd run, and lets a later scheduleDailyReset post again
     * if the load did not succeed.
     */
    private void resetScheduled() {
        scheduled = false;
        tryLoadAd();
    }

    // 1/2: permission granted, 3/4: initialization finished
    private void onStateChanged(int state) {
        // Initialization is handled only once; a repeated state 3 or 4 is ignored.
        if (state != 1 && state != 2) {
            if ((state == 3 || state == 4) && !initialized) {
                initialized = true;
                // A pending delivery goes to the AdFetcher path when the ad manager is enabled;
                // otherwise it goes to the StatsReporter2 path only if already logged in, or waits
                // for onLoginResult. pendingLoad stays set until applyResult runs.
                if (pendingLoad) {
                    if (AdManagerProvider.getAdManager().isEnabled()) {
                        fetchAdFromNetwork();
                    } else if (success) {
                        requestAd();
                    }
                }
                tryLoadAd();
            }
        } else if (!hasPermission) {
            hasPermission = true;
            tryLoadAd();
        }
    }

    public static int accessIncrementArgv(AdConfigManager manager) {
        return manager.argv++;
    }

    public static int accessGetConfigSuccess(AdConfigManager manager) {
        return manager.configSuccess;
    }

    public static void accessReportAdStatus(AdConfigManager manager, String key, String content,
            boolean bool, int type, boolean open) {
        manager.reportAdStatus(key, content, bool, type, open);
    }

    public static boolean accessSetRequesting(AdConfigManager manager, boolean value) {
        manager.requesting = value;
        return value;
    }

    public static AdConfig3 accessGetConfig(AdConfigManager manager) {
        return manager.config;
    }

    public static int accessGetArgv(AdConfigManager manager) {
        return manager.argv;
    }

    /**
     * With a custom AdLoader the result is passed to it with an empty callback and notifyAdResult
     * is skipped; otherwise notifyAdResult saves and broadcasts it with a null switch.
     */
    public final void dispatchAdResult(AdResult result) {
        if (AppInitializer.getConfig().getAdLoader() != null) {
            AppInitializer.getConfig().getAdLoader().loadAd(result, new AdLoader.Callback() {});
        } else {
            notifyAdResult(result, null);
        }
    }

    public void tryLoadAd() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // An in-flight request and an earlier success on the same calendar day both stop a new
        // request; on a new day the shownToday flag is dropped so that loading can resume.
        if (requesting) {
            return;
        }
        if (shownToday) {
            if (isSameDay(System.currentTimeMillis(), lastShownTime)) {
                return;
            }
            shownToday = false;
        }
        // If login, permission or initialization is still missing, the call does nothing;
        // onLoginResult and onStateChanged call it again when they set their flag.
        if (success && hasPermission && initialized) {
            requesting = true;
            new StatsReporter2(AppInitializer.getAppContext().getApplicationContext()).upload(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + response;
                    // config is replaced before the host lookup, so the lambda below and
                    // requestAdSlot both see the new result, marked with code 200.
                    AdConfigManager.accessSetConfig(AdConfigManager.this, AdJsonParser.parseConfig(response));
                    AdConfigManager.accessGetConfig(AdConfigManager.this).resultCode = 200;
                    AdConfigManager.accessReportAdStatus(AdConfigManager.this, StringDecoder.decode(""),
                            AdConfigManager.accessGetConfig(AdConfigManager.this).content,
                            AdConfigManager.accessGetConfig(AdConfigManager.this).success,
                            AdConfigManager.accessGetConfig(AdConfigManager.this).stype,
                            AdConfigManager.accessGetConfig(AdConfigManager.this).adOpen);

                    HostDataLoader.getInstance().fetch(AppInitializer.getAppContext().getApplicationContext(), hostUrl -> {
                        // A non-empty host string forces the success flag on, even if the parsed
                        // response had it off.
                        if (!TextUtils.isEmpty(hostUrl)) {
                            AdConfigManager.accessGetConfig(AdConfigManager.this).success = true;
                        }
                        if (AppInitializer.getConfig().getAdLoader() != null) {
                            AppInitializer.getConfig().getAdLoader().loadAd(
                                    AdConfigManager.accessGetConfig(AdConfigManager.this), new AdLoader.Callback() {});
                        } else {
                            AdConfigManager.accessHandleAdConfig(AdConfigManager.this,
                                    AdConfigManager.accessGetConfig(AdConfigManager.this), null);
                        }
                        AdEventRecorder.recordHost(AdConfigManager.accessGetConfig(AdConfigManager.this), hostUrl);
                    });
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    StringDecoder.decode("");
                    String errorMsg = StringDecoder.decode("") + error.getMessage();
                    AdConfigManager.accessTrackEvent(AdConfigManager.this, StringDecoder.decode(""), error.getMessage());
                    // requesting must be cleared before the retry, or the guard at the top of
                    // tryLoadAd would return at once.
                    AdConfigManager.accessSetRequesting(AdConfigManager.this, false);
                    if (AdConfigManager.accessGetArgv(AdConfigManager.this) == 0) {
                        // 失败后重试一次
                        AdConfigManager.accessIncrementArgv(AdConfigManager.this);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        AdConfigManager.this.tryLoadAd();
                    } else if (AdConfigManager.accessGetListener(AdConfigManager.this) != null) {
                        AdConfig3 result = new AdConfig3();
                        result.resultCode = 500;
                        AdConfigManager.accessGetListener(AdConfigManager.this).onConfig(result);
                        AdConfigManager.accessSetListener(AdConfigManager.this, null);
                    }
                }
            });
        }
    }

    /**
     * Needs an application context and returns silently without one.
     */
    public void reportEvent(int type, String value) {
        Application application = AppInitializer.getAppContext();
        if (application == null) {
            return;
        }
        AdConfig3 currentConfig = config;
        if (currentConfig != null) {
            List<String> allowedEvents = currentConfig.allowedEvents;
            // A non-empty allow-list filters events: with allowedEvents ["3","7"], type 5 is only
            // recorded locally and the method returns, while type 7 is uploaded. A null or empty
            // list lets every type through.
            if (allowedEvents != null && !allowedEvents.isEmpty()
                    && !config.allowedEvents.contains(String.valueOf(type))) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + type + StringDecoder.decode("");
                AdEventRecorder.recordEvent(type, value, true, false);
                return;
            }
        }
        new AdFetcher(application).uploadEvent(type, value);
    }

    public void scheduleDailyReset() {
        // Returns once today's load has already succeeded.
        if (shownToday && isSameDay(System.currentTimeMillis(), lastShownTime)) {
            return;
        }

        // 零点后十分钟内按设备错开请求时间
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int min = Calendar.getInstance().get(Calendar.MINUTE);
            if (min <= 10) {
                if (scheduled) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                }
                if (delayMinutes == 0) {
                    // abs(hash % 10) gives 0 to 9; a hash of -23 gives -3, so 3 minutes. An offset
                    // of 0 is recomputed on each call but stays 0.
                    delayMinutes = Math.abs(AdTokenBuilder.getDeviceUniqueId(AppInitializer.getAppContext()).hashCode() % 10);
                }
                int currentSec = Calendar.getInstance().get(Calendar.SECOND);
                // Seconds are ignored: with delayMinutes 7 at minute 3 the delay is 4 minutes,
                // 240000 ms; with delayMinutes 2 at minute 5, or 5 at 5, it is 0.
                long delay = delayMinutes < min ? 0 : (delayMinutes - min) * 60L * 1000L;
                delay = delay < 0 ? 0 : delay;

                StringDecoder.decode("");
                String currentTime = StringDecoder.decode("") + min + StringDecoder.decode("") + currentSec;
                StringDecoder.decode("");
                String logMessage = StringDecoder.decode("") + delay;

                // scheduled is set right after posting, so further calls in the 00:00–00:10 window
                // return early until resetScheduled runs.
                handler.postDelayed(() -> resetScheduled(), delay);
                scheduled = true;
                return;
            }
        }
        tryLoadAd();
    }

    /**
     * Completes the tryLoadAd path. It always persists the result, answers and drops the single
     * listener, and clears requesting so that later loads are possible.
     */
    public final void handleAdConfig(AdConfig3 result, Boolean adSwitch) {
        // Setting shownToday here makes tryLoadAd, scheduleDailyReset and requestAdSlot skip until
        // the date changes.
        getInstance().markShownNow();

        ActivityHintManager.getInstance().handleResponse(result);

        saveAdConfig(result.content, result.success, result.stype, result.adOpen, true, adSwitch);

        markLoading();

        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService != null && result.secondAttribution != null) {
            userService.saveUserSecondAttributionTime(result.secondAttribution.time);
        }

        AdListener4 currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onConfig(result);
            this.listener = null;
        }

        requesting = false;

        // legacyLog runs when the switch is explicitly false, or when no switch was given and the
        // result is unsuccessful.
        if (adSwitch != null) {
            if (!adSwitch) {
                AppInitializer.legacyLog();
            }
        } else if (!result.success) {
            AppInitializer.legacyLog();
        }

        AdStatCollector.getInstance().report(result.reportType);

        checkAndShow();
        refreshAdView();
    }

    /**
     * On failure, the user is marked new and -2 goes both to the queued callbacks and to the
     * single listener, so no caller is left waiting.
     */
    public void onLoginResult(boolean loggedIn) {
        if (loggedIn) {
            success = true;
            // A delivery queued before login is started now, but only if initialization has also
            // finished.
            if (pendingLoad && initialized) {
                requestAd();
            }
            tryLoadAd();
        } else {
            isNewUser = true;
            AdResult adResult = new AdResult();
            adResult.code = -2;
            applyResult(adResult);
            AdConfig3 result = new AdConfig3();
            result.resultCode = -2;
            AdListener4 currentListener = listener;
            if (currentListener != null) {
                currentListener.onConfig(result);
                listener = null;
            }
        }
    }

    /**
     * Completes through handleCachedConfig, which clears loadingFlag and answers the queued
     * callbacks.
     */
    public final void requestAd() {
        if (loadingFlag) {
            return;
        }
        loadingFlag = true;
        StatsReporter2 statsManager = new StatsReporter2(AppInitializer.getAppContext().getApplicationContext());
        statsManager.upload(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + response;
                AdConfig3 result = AdJsonParser.parseConfig(response);
                result.resultCode = 200;
                String ad = result.content;
                boolean success = result.success;
                AdConfigManager.accessReportAdStatus(AdConfigManager.this, StringDecoder.decode(""), ad, success,
                        result.stype, result.adOpen);

                HostDataLoader.getInstance().fetch(AppInitializer.getAppContext().getApplicationContext(), hostUrl -> {
                    if (!TextUtils.isEmpty(hostUrl)) {
                        result.success = true;
                    }

                    if (AppInitializer.getConfig().getAdLoader() != null) {
                        AppInitializer.getConfig().getAdLoader().loadAd(result, new AdLoader.Callback() {});
                    } else {
                        AdConfigManager.accessHandleCachedConfig(AdConfigManager.this, result, null);
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                StringDecoder.decode("");
                String errorMsg = StringDecoder.decode("") + error.getMessage();

                AdConfigManager.accessTrackEvent(AdConfigManager.this, StringDecoder.decode(""), error.getMessage());

                if (AdConfigManager.accessGetConfigFail(AdConfigManager.this) == 0) {
                    // 发生错误，重新尝试一次
                    AdConfigManager.accessIncrementConfigFail(AdConfigManager.this);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // loadingFlag is cleared before the retry, since requestAd would otherwise
                    // return at its guard.
                    AdConfigManager.accessSetLoadingFlag(AdConfigManager.this, false);
                    AdConfigManager.accessRequestAd(AdConfigManager.this);
                } else {
                    // The second failure answers every queued callback with code 500 through
                    // applyResult.
                    AdResult result = new AdResult();
                    result.code = 500;
                    AdConfigManager.accessApplyResult(AdConfigManager.this, result);
                    AdConfigManager.accessSetLoadingFlag(AdConfigManager.this, false);
                }
            }
        });
    }

    public final void addCallback(AdCallback2 callback) {
        if (callback == null) {
            return;
        }
        // Replaces a missing list with a plain ArrayList.
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }

        callbacks.add(callback);
    }

    public final void trackEvent(String key, String value) {
        JSONObject data = new JSONObject();
        // A JSON error is only printed; whatever was put before it is still recorded.
        try {
            data.put(StringDecoder.decode(""), key);
            String logValue = value == null ? StringDecoder.decode("") : value;
            data.put(StringDecoder.decode(""), logValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringDecoder.decode("");
        String message = StringDecoder.decode("") + data.toString();
        UroiReporter.getInstance(AppInitializer.getAppContext()).recordEvent(StringDecoder.decode(""), data);
    }

    /**
     * An explicit switch value wins; without one, the cached success flag decides.
     */
    public boolean isAdDisabled() {
        Boolean switchValue = adSwitch;
        if (switchValue != null) {
            return switchValue;
        }
        // 未取到开关时回退到缓存值
        return cached;
    }

    public final void checkAndShow() {
        if (isAdDisabled()) {
            return;
        }
        if (!AppInitializer.isMainProcess(AppInitializer.getAppContext())) {
            return;
        }
    }

    /**
     * Clears pendingLoad, refreshes the ad manager only when it is ready and the result is a
     * non-empty 200, then gives the result to every queued callback and empties the list, so each
     * callback fires once.
     */
    public final void applyResult(AdResult result) {
        pendingLoad = false;

        if (AdManagerProvider.getAdManager().isReady() && result.code == 200 && !result.isEmpty()) {
            AdManagerProvider.getAdManager().refresh(false, true);
        }

        List<AdCallback2> list = callbacks;
        if (list != null) {
            for (AdCallback2 callback : list) {
                callback.onResult(result);
            }
            callbacks.clear();
        }
    }

    /**
     * Completes through dispatchAdResult, and in the default case through notifyAdResult, which
     * clears cacheLoading.
     */
    public final void fetchAdFromNetwork() {
        if (cacheLoading) {
            return;
        }
        cacheLoading = true;
        new AdFetcher(AppInitializer.getAppContext().getApplicationContext()).fetchAdConfig(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + response;
                AdResult result = AdJsonParser.parseResult(response);
                result.code = 200;
                String ad = result.content;
                boolean success = result.success;
                AdConfigManager.accessReportAdStatus(AdConfigManager.this, StringDecoder.decode(""), ad, success,
                        result.stype, result.adOpen);

                // With the experiment on, the result is dispatched at once and the host lookup
                // that can force success is skipped.
                if (AdSwitch.Experiment.isSdkOpen()) {
                    AdConfigManager.accessDispatchAdResult(AdConfigManager.this, result);
                } else {
                    HostDataLoader.getInstance().fetch(AppInitializer.getAppContext().getApplicationContext(), hostUrl -> {
                        if (!TextUtils.isEmpty(hostUrl)) {
                            result.success = true;
                        }
                        AdConfigManager.accessDispatchAdResult(AdConfigManager.this, result);
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                StringDecoder.decode("");
                String errorMsg = StringDecoder.decode("") + error.getMessage();

                AdConfigManager.accessTrackEvent(AdConfigManager.this, StringDecoder.decode(""), error.getMessage());

                // configSuccess serves as the failure counter here: the first failure retries
                // once, and later ones answer the callbacks with 500.
                if (AdConfigManager.accessGetConfigSuccess(AdConfigManager.this) == 0) {
                    // 发生错误，重新尝试一次
                    AdConfigManager.accessIncrementConfigSuccess(AdConfigManager.this);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    AdConfigManager.accessSetCacheLoading(AdConfigManager.this, false);
                    AdConfigManager.accessFetchAdFromNetwork(AdConfigManager.this);
                } else {
                    AdResult result = new AdResult();
                    result.code = 500;
                    AdConfigManager.accessApplyResult(AdConfigManager.this, result);
                    AdConfigManager.accessSetCacheLoading(AdConfigManager.this, false);
                }
            }
        });
    }

    /**
     * Does nothing when ads are disabled; otherwise it initializes the adapters of the configured
     * source manager.
     */
    public final void refreshAdView() {
        if (isAdDisabled()) {
            return;
        }
        if (AppInitializer.getConfig() != null) {
            AdSourceManager.obtainInstance(AppInitializer.getConfig()).initAdapters();
        }
    }

    /**
     * Treats the two times as the same day when both format to the same string with one pattern; a
     * new formatter is built on each call.
     */
    public final boolean isSameDay(long a, long b) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        return sdf.format(a).equals(sdf.format(b));
    }

    /**
     * 标记广告已展示并记录时间
     */
    public void markShownNow() {
        this.shownToday = true;
        this.lastShownTime = System.currentTimeMillis();
    }

    /**
     * Builds a JSON object from the key, one fixed entry and the result fields and records it
     * through UroiReporter; a JSON error is only printed.
     */
    public final void reportAdStatus(String key, String content, boolean bool, int type, boolean open) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(""), key);
            data.put(StringDecoder.decode(""), StringDecoder.decode(""));
            data.put(StringDecoder.decode(""), content);
            data.put(StringDecoder.decode(""), bool);
            data.put(StringDecoder.decode(""), type);
            data.put(StringDecoder.decode(""), open);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringDecoder.decode("");
        String message = StringDecoder.decode("") + data.toString();
        UroiReporter.getInstance(AppInitializer.getAppContext()).recordEvent(StringDecoder.decode(""), data);
    }

    /**
     * Reads the persisted flag that markLoading sets to true; it defaults to false when absent.
     */
    public boolean isCachedAdValid() {
        return cacheStore.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * onStateChanged runs through TaskExecutor, not inline on the caller's thread.
     */
    public void scheduleAdRequest(int state) {
        TaskExecutor.execute(() -> onStateChanged(state));
    }

    /**
     * Checks in order: cached content unless bypassed, then network (-1 when offline), then one of
     * two request paths. The callback is always answered either at once or through applyResult.
     */
    public void deliverAd(AdCallback2 callback, boolean bypassCache) {
        if (!bypassCache && !TextUtils.isEmpty(adContent)) {
            AdResult result = new AdResult();
            result.code = 200;
            result.content = adContent;
            result.success = cached;
            result.stype = adType;
            result.adOpen = adOpen;
            callback.onResult(result);
            return;
        }

        if (!AdTokenBuilder.isNetworkConnected(AppInitializer.getAppContext().getApplicationContext())) {
            AdResult result = new AdResult();
            result.code = -1;
            callback.onResult(result);
            return;
        }

        // Enabled path: the callback is queued, and no fetch starts while the app config is still
        // loading; before initialization, with the experiment off, the fetch waits in pendingLoad.
        if (AdManagerProvider.getAdManager().isEnabled()) {
            addCallback(callback);
            boolean loading = AppInitializer.getConfig().isConfigLoading();
            if (!loading) {
                if (!initialized && !AdSwitch.Experiment.isExperimentEnabled()) {
                    // 尚未初始化，待初始化完成后再加载
                    pendingLoad = true;
                } else {
                    fetchAdFromNetwork();
                }
            }
        } else {
            // A user marked new by a failed login gets -2 at once, without queueing.
            if (isNewUser) {
                AdResult result = new AdResult();
                result.code = -2;
                callback.onResult(result);
                return;
            }
            addCallback(callback);
            boolean loggedIn = success;
            if (loggedIn && initialized) {
                requestAd();
            } else {
                pendingLoad = true;

                // The login listeners here do nothing; the queued callback is answered once a
                // later onLoginResult or onStateChanged starts requestAd.
                if (!loggedIn) {
                    IUserService userManager = ServiceLocator.getService(IUserService.class);
                    userManager.loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                        @Override
                        public void onResponse(WxUserLoginResult userResult) {
                        } }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        } });
                }
            }
        }
    }

    /**
     * Completes requestAd: the result is persisted only when unsuccessful, it is then broadcast to
     * the callbacks, and loadingFlag is cleared last so that no new request overlaps.
     */
    public final void handleCachedConfig(AdConfig3 result, Boolean adSwitch) {
        ActivityHintManager.getInstance().handleResponse(result);

        markLoading();

        String content = result.content;
        boolean success = result.success;
        saveAdConfig(content, success, result.stype, result.adOpen, !success, adSwitch);

        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService != null && result.secondAttribution != null) {
            userService.saveUserSecondAttributionTime(result.secondAttribution.time);
        }

        applyResult(result);

        loadingFlag = false;
    }

    /**
     * Sets the persisted flag that isCachedAdValid reports.
     */
    public final void markLoading() {
        cacheStore.putBoolean(StringDecoder.decode(""), true);
    }

    public void loadCachedSettings() {
        // Read once: the success flag defaults to true when absent, and adSwitch is set only if
        // its key exists, so null still means unknown.
        if (!loaded) {
            String content = cacheStore.getString(StringDecoder.decode(""));
            boolean cached = cacheStore.getBoolean(StringDecoder.decode(""), true);

            adContent = content;
            this.cached = cached;
            adType = cacheStore.getInt(StringDecoder.decode(""));
            adOpen = cacheStore.getBoolean(StringDecoder.decode(""));

            if (cacheStore.hasKey(StringDecoder.decode(""))) {
                this.adSwitch = cacheStore.getBoolean(StringDecoder.decode(""));
            }

            loaded = true;
        }

        // Cached content is applied to the app config on every call, not only on the first read.
        if (!TextUtils.isEmpty(adContent) && AppInitializer.getConfig() != null) {
            AppInitializer.getConfig().applyContent(adContent);
        }
    }

    public AdConfig3 getConfig() {
        return config;
    }

    /**
     * Same save rule as handleCachedConfig: persisted only when unsuccessful. It then records the
     * load time, broadcasts to the callbacks and clears cacheLoading.
     */
    public final void notifyAdResult(AdResult result, Boolean adSwitch) {
        String content = result.content;
        boolean success = result.success;
        saveAdConfig(content, success, result.stype, result.adOpen, !success, adSwitch);
        AdTimeUtil.recordLoadTime(result.time);

        applyResult(result);

        cacheLoading = false;
    }

    public String getAdContentText() {
        return adContent;
    }

    public void requestAdSlot(int state, AdListener4 adListener) {
        // After today's success, the stored config is returned without any check or request.
        if (shownToday) {
            // 已展示，直接回调缓存
            adListener.onConfig(config);
        } else {
            if (!AdTokenBuilder.isNetworkConnected(AppInitializer.getAppContext().getApplicationContext())) {
                AdConfig3 result = new AdConfig3();
                result.resultCode = -1;
                adListener.onConfig(result);
                return;
            }
            if (isNewUser) {
                AdConfig3 result = new AdConfig3();
                result.resultCode = -2;
                adListener.onConfig(result);
                return;
            }
            // Any earlier listener is replaced; the state change may start tryLoadAd, which
            // answers this listener.
            this.listener = adListener;
            scheduleAdRequest(state);
        }
    }

    public final void saveAdConfig(String content, boolean cached, int type, boolean adOpen, boolean save, Boolean adSwitch) {
        adContent = content;
        this.cached = cached;
        adType = type;

        // A remote config fetch is due when adOpen turns true, or when an earlier fetch was
        // deferred. For example, false then true off the test channel fetches and clears waiting;
        // on the test channel it only sets waiting.
        if (adOpen && (!this.adOpen || waiting)) {
            if (!AppInitializer.isTestChannel()) {
                AdConfigManager2.getInstance().fetchRemoteConfig();
                waiting = false;
            } else {
                waiting = true;
            }
        }
        this.adOpen = adOpen;

        // Overwritten even with null, so isAdDisabled then falls back to the cached flag.
        this.adSwitch = adSwitch;

        if (!TextUtils.isEmpty(content) && AppInitializer.getConfig() != null) {
            AppInitializer.getConfig().applyContent(content);
        }

        // Empty content does not overwrite stored content, and a null switch is not stored, so
        // loadCachedSettings keeps the last known values.
        if (save) {
            if (!TextUtils.isEmpty(content)) {
                cacheStore.putString(StringDecoder.decode(""), content);
            }
            cacheStore.putBoolean(StringDecoder.decode(""), cached);
            cacheStore.putInt(StringDecoder.decode(""), type);
            cacheStore.putBoolean(StringDecoder.decode(""), adOpen);
            if (adSwitch != null) {
                cacheStore.putBoolean(StringDecoder.decode(""), adSwitch);
            }
        }
    }
}
