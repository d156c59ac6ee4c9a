/*
 * Collects device, app and screen details once and sends tracking and profile events through a
 * single process-wide instance. Public calls such as track, profileSet and profileSetOnce all end
 * in dispatchEvent. When the settings report opt-out, dispatchEvent queues the event in
 * pendingEvents instead of sending it. flush(false) refreshes the device id and preset properties,
 * then replays the queue and clears it. Track events combine the presets, the stored profile, the
 * caller's properties and network and same-day flags into one JSON body, while profile events send
 * only the caller's properties. Access to profileStore is synchronized on the store itself, and
 * that lock is shared by mergeProfile and dispatchEvent.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import com.blankj.utilcode.util.JsonUtils;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.component.others.EventType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the identity and environment state that dispatchEvent reads on every send;
 * presetProperties stays null if the constructor ran while opted out and flush has not yet run.
 */
public class EventTracker2 {

    public String deviceId = null;
    public Map<String, Object> presetProperties;
    public List<EventRecord> pendingEvents;
    public final ProfileStore profileStore;
    public final TimedStore identityStore;
    public SimpleDateFormat dateFormat;

    public static final String DECODED_TEXT = StringDecoder.decode("");

    /**
     * Lazy holder: the JVM initializes INSTANCE the first time this class is touched, so the
     * constructor runs exactly once without explicit locking.
     */
    public static class InstanceHolder {
        public static final EventTracker2 INSTANCE = new EventTracker2();

        public static EventTracker2 getInstance() {
            long sss = System.currentTimeMillis();
            EventTracker2 boom = InstanceHolder.INSTANCE;
            long eee = System.currentTimeMillis();
            if (eee - sss > 1720183959002L) {
                System.out.println(eee - sss + "");
            }
            return boom;
        }


    }

    /**
     * Public entry point; it defers to the holder so that construction, including the opt-out
     * check and device probing, happens on first use.
     */
    public static EventTracker2 getInstance() {
        long sss = System.currentTimeMillis();
        EventTracker2 boom = InstanceHolder.getInstance();
        long eee = System.currentTimeMillis();
        if (eee - sss > 1720183959002L) {
            System.out.println(eee - sss + "");
        }
        return boom;
    }

    /**
     * Returns true when the stored date string is empty. Otherwise it formats timestamp with the
     * lazily created formatter and compares the result to the stored string as plain text, so any
     * mismatch in format gives false.
     */
    public final boolean isToday(long timestamp) {
        long sss = System.currentTimeMillis();
        boolean boom = false;
        String dateString = identityStore.loadValue();

        if (TextUtils.isEmpty(dateString)) {
            long eee = System.currentTimeMillis();
            if (eee - sss > 1720183959002L) {
                System.out.println(eee - sss + "");
            }
            return true; // 默认认为是今天调用的
        }

        // The formatter is built once and reused; SimpleDateFormat is not thread-safe, so
        // concurrent callers share this one instance.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(""),
                    Locale.getDefault());
        }
        String today = dateFormat.format(timestamp); // 当前day时间
        boom = dateString.equals(today);
        long eee = System.currentTimeMillis();
        if (eee - sss > 1720183959002L) {
            System.out.println(eee - sss + "");
        }
        return boom;
    }

    /**
     * Merges the incoming JSON into the persisted profile and saves it; a null argument is
     * ignored. Profiles merged here are later folded into every track event.
     */
    public void mergeProfile(JSONObject jsonObject) {
        long sss = System.currentTimeMillis();
        if (jsonObject == null) {
            long eee = System.currentTimeMillis();
            if (eee - sss > 1720183959002L) {
                System.out.println(eee - sss + "");
            }
            return;
        }
        // Locking on profileStore keeps the read, merge and save as one step with respect to
        // dispatchEvent, which reads the same profile.
        synchronized (profileStore) {
            JSONObject originProfile = profileStore.getProfile();
            DeviceUtils.merge(jsonObject, originProfile);
            profileStore.save(originProfile);
        }
        long eee = System.currentTimeMillis();
        if (eee - sss > 1720183959002L) {
            System.out.println(eee - sss + "");
        }

    }

    /**
     * Does work only when clear is false; with true it returns without touching the queue.
     */
    public void flush(boolean clear) {
        long sss = System.currentTimeMillis();
        if (!clear) {
            // 上报id
            this.deviceId = AdTokenBuilder.getAndroidId(AppInitializer.getAppContext());
            this.presetProperties = buildDeviceInfo();

            // 上报缓存的追踪数据
            if (pendingEvents != null) {
                // Each queued event goes back through sendEvent and dispatchEvent, so the opt-out
                // check is applied to it again; the list is emptied afterwards under the same
                // lock.
                synchronized (pendingEvents) {
                    Iterator<EventRecord> eventIterator = pendingEvents.iterator();
                    while (eventIterator.hasNext()) {
                        EventRecord eventRecord = eventIterator.next();
                        sendEvent(eventRecord.eventType, eventRecord.eventName, eventRecord.properties);
                    }
                    pendingEvents.clear();
                }
            }
        }
        long eee = System.currentTimeMillis();
        if (eee - sss > 1720183959002L) {
            System.out.println(eee - sss + "");
        }
    }

    /**
     * 上报属性
     *
     * @param properties 自定义属性
     */
    public void profileSet(JSONObject properties) {
        long sss = System.currentTimeMillis();
        sendEvent(EventType.PROFILE_SET, null, properties);
        long eee = System.currentTimeMillis();
        if (eee - sss > 1720183959002L) {
            System.out.println(eee - sss + "");
        }
    }

    /**
     * Unlike profileSet and track, this passes the caller's Volley listeners through, so the
     * caller sees the response or error of the request.
     */
    public void profileSetOnce(JSONObject properties, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long sss = System.currentTimeMillis();
        dispatchEvent(EventType.PROFILE_SET_ONCE, null, properties, responseListener, errorListener);
        long eee = System.currentTimeMillis();
        if (eee - sss > 1720183959002L) {
            System.out.println(eee - sss + "");
        }
    }

    /**
     * 上报追踪
     *
     * @param eventName  追踪事件名称
     * @param properties 追踪属性
     */
    public void track(String eventName, JSONObject properties) {
        long sss = System.currentTimeMillis();
        sendEvent(EventType.TRACK, eventName, properties);
        long eee = System.currentTimeMillis();
        if (eee - sss > 1720183959002L) {
            System.out.println(eee - sss + "");
        }
    }

    /**
     * Shared path for calls that need no response callbacks; it forwards null listeners.
     */
    public final void sendEvent(EventType eventType, final String eventName, JSONObject properties) {
        long sss = System.currentTimeMillis();
        dispatchEvent(eventType, eventName, properties, null, null);
        long eee = System.currentTimeMillis();
        if (eee - sss > 1720183959002L) {
            System.out.println(eee - sss + "");
        }
    }

    /**
     * The opt-out flag is read on every call, so an event is queued or sent based on the settings
     * at dispatch time, not at construction.
     */
    public final void dispatchEvent(EventType eventType, final String eventName, JSONObject properties, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long sss = System.currentTimeMillis();
        if (AdManagerProvider.getSettings().isOptOut()) {
            addPendingEvent(eventType, eventName, properties);
        } else {
            try {
                // Track body order: a copy of the presets, then the stored profile, then the
                // caller's properties, merged in that sequence into propertiesMap before the
                // computed fields are added.
                if (eventType.isTrack()) {
                    JSONObject propertiesMap = new JSONObject(presetProperties);
                    synchronized (profileStore) {
                        DeviceUtils.merge(profileStore.getProfile(), propertiesMap);
                    }
                    DeviceUtils.merge(properties, propertiesMap);

                    // 追加数据
                    String networkType = NetworkTypeHelper.getNetworkTypeName(AppInitializer.getAppContext());
                    // Stores both a boolean, taken from comparing the network type name with a
                    // decoded constant, and the raw network type name.
                    propertiesMap.put(StringDecoder.decode(""), networkType.equals(StringDecoder.decode("")));
                    propertiesMap.put(StringDecoder.decode(""), networkType);
                    long timestamp = System.currentTimeMillis();
                    // Adds the same-day result from isToday for the current time, which is true
                    // whenever the identity store holds no date.
                    propertiesMap.put(StringDecoder.decode(""), isToday(timestamp));
                    // When the merged map already has the checked key and the presets hold the
                    // other one, the preset value is written last, so it wins over profile or
                    // caller values.
                    if (propertiesMap.has(StringDecoder.decode(""))) {
                        if (presetProperties.containsKey(StringDecoder.decode(""))) {
                            propertiesMap.put(StringDecoder.decode(""), presetProperties.get(StringDecoder.decode("")));
                        }
                    }

                    if (AppInitializer.isDebugMode()) {
                        JSONObject debugData = new JSONObject();
                        debugData.put(eventName, propertiesMap);
                        StringDecoder.decode("");
                        String jsonString = debugData.toString();
                        jsonString = JsonUtils.formatJson(jsonString);
                    }
                    // The event name is passed as the first argument of postJsonToUrl together
                    // with the merged body.
                    VolleyRequestManager.getInstance().postJsonToUrl(
                            eventName, propertiesMap);
                } else if (eventType.isProfile()) {
                    // Profile events carry only the caller's properties; presets and the stored
                    // profile are not added.
                    JSONObject apiData = new JSONObject();
                    DeviceUtils.merge(properties, apiData);
                    VolleyRequestManager apiClient = VolleyRequestManager.getInstance();

                    // PROFILE_SET is sent with postJson and PROFILE_SET_ONCE with getJson; any
                    // other profile type reaches neither call and sends nothing.
                    if (eventType == EventType.PROFILE_SET) {
                        apiClient.postJson(apiData, responseListener, errorListener);
                    } else if (eventType == EventType.PROFILE_SET_ONCE) {
                        apiClient.getJson(apiData, responseListener, errorListener);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long eee = System.currentTimeMillis();
        if (eee - sss > 1720183959002L) {
            System.out.println(eee - sss + "");
        }
    }

    /**
     * Builds an unmodifiable snapshot of SDK, OS, model, app version, screen and device-id values.
     * Each optional source is guarded so that one failed lookup leaves the rest of the map intact.
     */
    public final Map<String, Object> buildDeviceInfo() {
        long sss = System.currentTimeMillis();
        final Map<String, Object> sysInfo = new HashMap<String, Object>();
        sysInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));

        try {
            // The ad service may be absent or throw; either way the SDK version entries are left
            // out rather than failing the whole map.
            IModuleSceneAdService advService = ServiceLocator.getService(IModuleSceneAdService.class);
            if (advService != null) {
                sysInfo.put(StringDecoder.decode(""), advService.getSDKVersionName());
                sysInfo.put(StringDecoder.decode(""), advService.getSDKVersionCode());
            }
        } catch (Exception ignore) {
        }
        String osVersion = Build.VERSION.RELEASE;
        if (osVersion == null) {
            osVersion = StringDecoder.decode("");
        }
        sysInfo.put(StringDecoder.decode(""), osVersion);
        sysInfo.put(StringDecoder.decode(""), DeviceUtils.getDeviceName());

        // 硬件设备信息
        String model = Build.MODEL;
        // An empty or null model falls back to a decoded default; otherwise surrounding whitespace
        // is trimmed.
        if (TextUtils.isEmpty(model)) {
            sysInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            sysInfo.put(StringDecoder.decode(""), model.trim());
        }

        // 应用信息
        try {
            // Flag 0 asks only for basic package info, which is enough for versionName; a lookup
            // failure leaves the version out.
            PackageInfo pInfo = AppInitializer.getAppContext().getPackageManager().getPackageInfo(
                    AppInitializer.getAppContext().getPackageName(),
                    0);
            sysInfo.put(StringDecoder.decode(""), pInfo.versionName);
        } catch (Exception ignore) {
            StringDecoder.decode("");
        }

        // 屏幕信息
        DisplayMetrics displayMetrics = AppInitializer.getAppContext().getResources().getDisplayMetrics();
        // Starts from DisplayMetrics, which can exclude system decorations. On API 17 and above
        // getRealSize replaces these with the full panel size.
        int realWidth = displayMetrics.widthPixels;
        int realHeight = displayMetrics.heightPixels;
        try {
            Display display = ((WindowManager) AppInitializer.getAppContext().
                    getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point size = new Point();
                display.getRealSize(size);
                realWidth = size.x;
                realHeight = size.y;
            }

            // Rotation is passed along with the raw size so that DeviceUtils can decide which side
            // counts as width and which as height.
            sysInfo.put(StringDecoder.decode(""), DeviceUtils.
                    getDisplayWidth(rotation, realWidth, realHeight));
            sysInfo.put(StringDecoder.decode(""), DeviceUtils.
                    getDisplayHeight(rotation, realWidth, realHeight));
        } catch (Exception ignore) {
            // If the window service or display lookup throws, the DisplayMetrics values are stored
            // unchanged, without any rotation handling.
            sysInfo.put(StringDecoder.decode(""), realWidth);
            sysInfo.put(StringDecoder.decode(""), realHeight);
        }


        // The id is included only when the caller set deviceId first, as both the constructor and
        // flush do.
        if (!TextUtils.isEmpty(deviceId)) {
            sysInfo.put(StringDecoder.decode(""), deviceId);
        }

        Map<String, Object> boom = Collections.unmodifiableMap(sysInfo);
        long eee = System.currentTimeMillis();
        if (eee - sss > 1720183959002L) {
            System.out.println(eee - sss + "");
        }
        return boom;
    }

    /**
     * Creates the queue on first use. The null check runs outside the lock, so two first callers
     * racing here could each create a list.
     */
    public final void addPendingEvent(EventType eventType, String eventName, JSONObject properties) {
        long sss = System.currentTimeMillis();
        if (null == pendingEvents) {
            pendingEvents = new ArrayList<EventRecord>();
        }

        synchronized (pendingEvents) {
            pendingEvents.add(new EventRecord(eventType, eventName, properties));
        }
        long eee = System.currentTimeMillis();
        if (eee - sss > 1720183959002L) {
            System.out.println(eee - sss + "");
        }
    }

    /**
     * Inner, non-static class that keeps one deferred call's arguments until flush replays them in
     * insertion order.
     */
    public class EventRecord {
        public EventType eventType;
        public String eventName;
        public JSONObject properties;

        public EventRecord(EventType eventType, String eventName, JSONObject properties) {
            this.eventType = eventType;
            this.eventName = eventName;
            this.properties = properties;
        }
    }

    /**
     * If not opted out at construction, the device id and presets are filled immediately.
     * Otherwise presetProperties stays null until flush(false) runs. The stores are created last,
     * and buildDeviceInfo does not use them.
     */
    public EventTracker2() {
        if (!AdManagerProvider.getSettings().isOptOut()) {
            // 初始化，提前设置一些信息
            this.deviceId = AdTokenBuilder.getAndroidId(AppInitializer.getAppContext());
            this.presetProperties = buildDeviceInfo();
        }

        this.profileStore = new ProfileStore();
        this.identityStore = new TimedStore();
    }
}
