/*
 * Obtains a device id from the SmAntiFraud SDK and hands it to callers through one shared
 * instance. initSdk configures and creates the SDK. Before creating it, it registers the server-id
 * listener through requestDeviceId, and if creation succeeds it reads the SDK's local id in the
 * background. loadDeviceId answers at once when deviceId is set and ConfigStore's last finish time
 * is under seven days old. Otherwise it joins or starts a request and schedules a delayed
 * fallback. finishReport passes the result to every queued callback, and the static initStarted
 * flag marks a request as running until finishReport clears it.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SmAntiFraud SDK 的统一入口，负责 deviceId 的初始化、缓存与回调。
 */
public class DeviceIdProvider {

    public static final String TAG = StringDecoder.placeholder("");

    /**
     * May receive a null or empty id when the delayed fallback fires before any id has been set.
     */
    public interface ResultCallback {
        void onResult(String deviceId);
    }

    public static final String ORGANIZATION = StringDecoder.placeholder("");
    public static final String APP_ID = StringDecoder.placeholder("");
    public static final String PUBLIC_KEY = StringDecoder.placeholder("");

    /**
     * Callbacks waiting on the running request. Iteration over this copy-on-write list works on a
     * snapshot, so an add made during finishReport's loop is not seen by that loop.
     */
    public static final List<ResultCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Set when requestDeviceId registers the server listener and cleared at the end of
     * finishReport. While it is set, new requests are queued instead of registering again.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);

    public String deviceId;

    public DeviceIdProvider() {}

    /**
     * INSTANCE is built when this nested class is first initialized, which the JVM does only once.
     */
    public static final class InstanceHolder {
        public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

        public static DeviceIdProvider getInstance() {
            return INSTANCE;
        }
    }

    public static DeviceIdProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public void initSdk(Context context) {
        StringDecoder.placeholder("");
        SmAntiFraud.SmOption smOption = new SmAntiFraud.SmOption();

        Set<String> notCollectSet = new HashSet<>();
        notCollectSet.add(StringDecoder.placeholder(""));
        smOption.setNotCollect(notCollectSet);
        smOption.setOrganization(ORGANIZATION);
        smOption.setAppId(APP_ID);
        smOption.setPublicKey(PUBLIC_KEY);

        // Registers the server-id listener before SmAntiFraud.create runs. With a null callback
        // nothing is queued, so the result only fills the field and reaches already queued
        // callbacks.
        requestDeviceId(null);

        boolean success = SmAntiFraud.create(context, smOption);
        String message = StringDecoder.placeholder("") + success;

        if (success) {
            // On successful creation, a background read of the SDK's local id fills deviceId if it
            // is still empty.
            ensureDeviceId();
        }
    }

    public void loadDeviceId(ResultCallback callback) {
        StringDecoder.placeholder("");
        boolean hasDeviceId = !TextUtils.isEmpty(deviceId);
        long lastFinishTime = ConfigStore.finishReport();
        long now = System.currentTimeMillis();
        boolean withinCacheWindow;
        // 距上次完成不足 7 天时可直接使用缓存的 deviceId
        if (now - lastFinishTime < 604800000L) {
            withinCacheWindow = true;
        } else {
            StringDecoder.placeholder("");
            StringDecoder.placeholder("");
            withinCacheWindow = false;
        }
        boolean shouldUseCache = hasDeviceId && withinCacheWindow;

        if (!shouldUseCache) {
            // Shared by the request lambda and the delayed fallback, so only the first of them to
            // reach dispatchResult delivers a result.
            AtomicBoolean callbackOnce = new AtomicBoolean(false);

            if (initStarted.get()) {
                StringDecoder.placeholder("");
                // While a request runs, the caller is wrapped so that the queued entry and the
                // fallback together reach the delegate at most once.
                ResultCallback onceCallback = new OnceCallback(callback);
                if (callback != null) {
                    callbacks.add(onceCallback);
                }
                callback = onceCallback;
            } else {
                StringDecoder.placeholder("");
                ResultCallback finalCallback = callback;
                // If deviceId is already set, for example cached but older than seven days,
                // requestDeviceId runs this lambda at once with that value.
                requestDeviceId(deviceId -> dispatchOnce(finalCallback, callbackOnce, deviceId));
            }

            // After this delay the fallback hands over whatever deviceId holds at that moment,
            // even if no request has finished.
            long timeout = ConfigStore.initStarted();
            ResultCallback finalCallback1 = callback;

            TaskExecutor.postDelayed(() -> dispatchCached(finalCallback1, callbackOnce), timeout);

        } else {
            String message = StringDecoder.placeholder("") + deviceId;
            StatsReporter.organization(StringDecoder.placeholder(""), true);
            if (callback != null) {
                callback.onResult(deviceId);
            }
        }
    }

    /**
     * There are three cases. If an id is set, the callback fires at once. If a request is running,
     * the callback is queued for finishReport. Otherwise the method marks a request as running and
     * registers the server listener, without queuing this call's callback.
     */
    public final void requestDeviceId(ResultCallback callback) {
        if (!TextUtils.isEmpty(deviceId)) {
            if (callback != null) {
                callback.onResult(deviceId);
            }
            return;
        }

        if (initStarted.get()) {
            if (callback != null) {
                callbacks.add(callback);
            }
            return;
        }

        initStarted.set(true);
        StringDecoder.placeholder("");

        final long startTime = SystemClock.elapsedRealtime();

        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            // 服务端获取失败时退回 SDK 本地的 deviceId
            private void useLocalDeviceId(long start) {
                setDeviceId(SmAntiFraud.getDeviceId());
                finishReport(start, false);
            }

            @Override
            public void onSuccess(String result) {
                String cachedDeviceId = ConfigStore.organization();
                // On a match with the value ConfigStore.organization() returns, only the field is
                // set and the waiters are notified.
                if (result.equals(cachedDeviceId)) {
                    StringDecoder.placeholder("");
                    String message = StringDecoder.placeholder("") + cachedDeviceId;
                    setDeviceId(result);
                    finishReport(startTime, true);
                } else {
                    // A differing result is also stored through ConfigStore.initSdk and posted
                    // with ApiClient, after the waiters have been notified.
                    setDeviceId(result);
                    finishReport(startTime, true);

                    ConfigStore.initSdk(result);

                    ApiClient apiClient = new ApiClient(AppInitializer.getAppContext());
                    apiClient.postJsonAsync(result, null, null);
                }
            }

            @Override
            public void onError(int errorCode) {
                StringDecoder.placeholder("");
                String message = StringDecoder.placeholder("") + errorCode;
                // The local fallback runs on TaskExecutor, and finishReport then reports it with
                // false.
                TaskExecutor.execute(() -> useLocalDeviceId(startTime));
            }
        });
    }

    private void fetchDeviceId() {
        // The early return keeps an id that is already set, such as one from the server, from
        // being replaced by the local one.
        if (!TextUtils.isEmpty(deviceId)) {
            return;
        }
        long mark = SystemClock.elapsedRealtime();
        String pulled = SmAntiFraud.getDeviceId();
        long cost = SystemClock.elapsedRealtime() - mark;
        String message = StringDecoder.placeholder("") + cost
                + StringDecoder.placeholder("") + pulled;
        setDeviceId(pulled);
    }

    public final void ensureDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return;
        }
        TaskExecutor.execute(this::fetchDeviceId);
    }

    private String setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return deviceId;
    }

    private void dispatchCached(ResultCallback callback, AtomicBoolean callbackOnce) {
        dispatchResult(callback, callbackOnce, deviceId, true);
    }

    private void dispatchOnce(ResultCallback callback, AtomicBoolean callbackOnce, String deviceId) {
        dispatchResult(callback, callbackOnce, deviceId, false);
    }

    public final void dispatchResult(
            ResultCallback callback,
            AtomicBoolean callbackOnce,
            String deviceId,
            boolean fromCache
    ) {
        // For a given flag, only the first call gets past this check. The stats below then record
        // whether the field holds an id, which is checked separately from the value passed in.
        if (callbackOnce.get()) {
            return;
        }
        callbackOnce.set(true);
        if (callback != null) {
            callback.onResult(deviceId);
        }
        boolean builtinCached = !TextUtils.isEmpty(this.deviceId);
        StatsReporter.organization(StringDecoder.placeholder(""), builtinCached);
        String value = StringDecoder.placeholder("")
                + StringDecoder.placeholder(fromCache ? "" : "")
                + this.deviceId;
    }

    public final void finishReport(long startTime, boolean wasColdStart) {
        long end = SystemClock.elapsedRealtime();
        long duration = end - startTime;
        String message = StringDecoder.placeholder("")
                + StringDecoder.placeholder(wasColdStart ? "" : "")
                + StringDecoder.placeholder("") + duration
                + StringDecoder.placeholder("") + deviceId;
        // Entries are not removed from the list here. Clearing initStarted afterwards lets a later
        // requestDeviceId register the listener again.
        for (ResultCallback callback : callbacks) {
            callback.onResult(deviceId);
        }
        StatsReporter.placeholder(StringDecoder.placeholder(""), duration);
        initStarted.set(false);
    }

    public static class OnceCallback implements ResultCallback {

        public final ResultCallback delegate;
        public final AtomicBoolean called = new AtomicBoolean(false);

        public OnceCallback(ResultCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onResult(String deviceId) {
            // compareAndSet lets only the first onResult call reach the delegate, even when the
            // queue and the fallback call it from different threads.
            if (called.compareAndSet(false, true)) {
                StringDecoder.placeholder("");
                String message = StringDecoder.placeholder("") + deviceId;
                if (delegate != null) {
                    delegate.onResult(deviceId);
                }
            }
        }
    }

}
