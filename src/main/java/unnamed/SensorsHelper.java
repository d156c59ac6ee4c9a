/*
 * Sets up and wraps the SensorsDataAPI analytics singleton. init creates it from an
 * SAConfigOptions, registers profile and super properties, and installs a filter callback and an
 * event listener that trigger delayed flushes. The other helpers call sharedInstance() on that
 * instance. Debug mode, the event whitelist and a once-only profile flag persist through SpUtils
 * under runtime-decoded keys, with static fields caching them.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsHelper {
    public static final String TAG = SensorsHelper.class.getSimpleName();
    public static List<?> autoTrackTypes = new ArrayList<>();

    public static final Pattern pattern = Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);
    /**
     * Cached copy of the stored flag: getDebugMode reloads it and setDebugMode writes both the
     * field and storage.
     */
    public static boolean debugMode = true;

    public static void trackInstallation2() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""));
    }

    public static void enableAutoTrack2() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            //开启 APP 启动/关闭的自动采集
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            //开启页面浏览的自动采集
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            //开启 Fragment 页面浏览的自动采集
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            // Fragment screen views are enabled by this separate call, not by an
            // AutoTrackEventType entry. Exceptions only print, so startup goes on.
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void registerSuperProperty(String value) {
        try {
            JSONObject superProperties = new JSONObject();
            // One key/value is added to the super properties attached to later events. A
            // JSONException only prints, and earlier registrations stay as they were.
            superProperties.put(StringDecoder.decode(""), value);
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flag key that defaults to true and is set false after the first profileSetOnce, so profile
     * properties are sent once per install's storage.
     */
    public static final String sUserKey = StringDecoder.decode("");
    public static final String sChannelKey = StringDecoder.decode("");

    public static List<String> eventWhitelist = new ArrayList<>();

    //获取事件白名单，为空时从本地读取
    public static List<String> getEventWhitelist() {
        // An empty cached list counts as not loaded, so an empty whitelist is reread from storage
        // on every call.
        if (CollectionUtils.isNotEmpty(eventWhitelist)) {
            return eventWhitelist;
        } else {
            String strEventWhiteList = SpUtils.getString(StringDecoder.decode(""));
            // With nothing stored this can yield null, which the next call again treats as not
            // loaded.
            eventWhitelist = JSON.parseArray(strEventWhiteList,String.class);
            return eventWhitelist;
        }
    }

    //SA的初始化以及公共属性设置
    public static void init(Application application, boolean isDataCollectEnable, boolean shouldLog) {
        String serverUrl;
        // When AbTestHelper.isEnabled() is true the release URL is chosen, otherwise the debug
        // URL.
        if (AbTestHelper.isEnabled()) {
            serverUrl = ServiceRouter.getInstance().getAccountService().getReleaseUrl();
        } else {
            serverUrl = ServiceRouter.getInstance().getAccountService().getDebugUrl();
        }

        SAConfigOptions configOptions = new SAConfigOptions(serverUrl);
        configOptions.enableHeatMap(true);
        //是否打印日志
        configOptions.enableLog(shouldLog);
        // With collection off, the SDK starts disabled and identifyAndEnable is skipped, so no
        // identify call happens here.
        if (!isDataCollectEnable) {
            configOptions.disableDataCollect();
        }
        // Creates the shared instance. Every later sharedInstance() call in this class uses it.
        SensorsDataAPI.sharedInstance(application, configOptions);
        if (isDataCollectEnable) {
            identifyAndEnable(application);
        }
        String deviceId = DeviceIdHelper.getDeviceId(application);
        // If any put throws, the rest of this block is skipped silently. A failure while building
        // super properties leaves the profile already set but registers no super properties.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), ServiceRouter.getInstance().getAccountService().getUserId());
            properties.put(StringDecoder.decode(""), deviceId);
            properties.put(StringDecoder.decode(""), AppUtils.getAppName());
            //用户属性只设置一次
            if (SpUtils.getBoolean(sUserKey, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
                SpUtils.putBoolean(sUserKey, false);
            }

            JSONObject superProperties = new JSONObject();
            superProperties.put(StringDecoder.decode(""), ServiceRouter.getInstance().getAccountService().getUserId());
            superProperties.put(StringDecoder.decode(""), deviceId);
            // Stored as a boolean: true when DeviceInfoParams.getExtraTag() is non-empty.
            superProperties.put(StringDecoder.decode(""), TextUtils.isEmpty(DeviceInfoParams.getExtraTag()) ? false : true);
            superProperties.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getPrdId());
            superProperties.put(StringDecoder.decode(""), AppInfo.getAppKey());
            // The version code is registered twice: here as a string and below as a number, under
            // separate keys.
            superProperties.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            superProperties.put(StringDecoder.decode(""), deviceId);
            superProperties.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            superProperties.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getChannel());
            superProperties.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getClientId());
            superProperties.put(StringDecoder.decode(""), DeviceInfo3.getOsVersion());
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (Exception e) {

        }

        //在此回调业务代码的返回值
        //如果返回值是 false，则该事件不会入库被发送至服务端，否则，真常入库发送，可以用来自定义过滤事件
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
                // The callback returns true for every event, so nothing is filtered. It only uses
                // the hook to run a once-a-day task when one of two event names appears.
                if (eventName.equals(StringDecoder.decode("")) || eventName.equals(StringDecoder.decode(""))) {
                    //如果是新的一天
                    int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    //日期变化时每天执行一次
                    if (today != SpUtils.getInt(StringDecoder.decode(""), 0)) {
                        OrderRequestManager.getInstance(application).fetchOrderInfo();
                        // The flush is posted after 300 ms instead of running inside this
                        // callback, so the event being judged here can be stored first.
                        ThreadUtils2.postDelayed(() -> SensorsDataAPI.sharedInstance().flush(),300);
                        SpUtils.putInt(StringDecoder.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    }
                }
                return true;
            }
        });
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject event) {
                try {
                    // getString throws if the field is missing. That only prints, and the event is
                    // otherwise ignored.
                    if (event.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        ThreadUtils2.postDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // login, logout, identify and resetAnonymousId are left empty; only trackEvent reacts.
            @Override
            public void login() {

            }

            @Override
            public void logout() {
            }

            @Override
            public void identify() {

            }

            @Override
            public void resetAnonymousId() {

            }

        });

        // This local shadows the static debugMode field, which stays unchanged here.
        boolean debugMode = shouldLog;
        //是否打印日志
        SensorsDataAPI.sharedInstance().enableLog(debugMode);

        //开启 AutoTrack 功能会自动采集 App 启动/关闭、页面浏览，无需埋点代码
        enableAutoTrack2();
        //Android 首次安装应用时的一些信息
        trackInstallation2();
        //开启 ReactNative 自动采集
        SensorsDataAPI.sharedInstance().enableReactNativeAutoTrack();
        SensorsDataAPI.sharedInstance().enableHeatMap();

        // Each call replaces every map value again with a new proxy around the current instance.
        hookSensorsProxy();

        hookSensorsProxy();
    }

    /**
     * Events with an empty name are dropped, and a null properties object becomes an empty one.
     */
    public static void trackEvent2(String event, JSONObject properties) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        if (properties == null) {
            properties = new JSONObject();
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    public static void showX5WebView(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
        }
    }


    /**
     * Reads the stored flag, default true, and overwrites the static cache with it.
     */
    public static boolean getDebugMode() {
        debugMode = SpUtils.getBoolean(StringDecoder.decode(""), true);
        return debugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        SensorsHelper.debugMode = debugMode;
        SpUtils.putBoolean(StringDecoder.decode(""), debugMode);
    }

    public static void setEventWhitelist(List<String> eventWhitelist) {
        SensorsHelper.eventWhitelist = eventWhitelist;
        // Persisted as a JSON string, which getEventWhitelist parses back when the cached list is
        // empty.
        SpUtils.putString(StringDecoder.decode(""), JSON.toJSONString(eventWhitelist));
    }

    //通过反射将实例映射中的值替换为 SensorsAnalyticsProxy
    public static void hookSensorsProxy() {
        try {
            Class initialClass = Class.forName(StringDecoder.decode(""));
            initialClass.getDeclaredMethod(StringDecoder.decode(""), String.class, JSONObject.class).setAccessible(true);
            //无参数
            Method instanceGetter = initialClass.getDeclaredMethod(StringDecoder.decode(""));
            // A null target works because the method is static.
            Object sensorsDataAPI = instanceGetter.invoke(null);

            Class mapHolderClass = Class.forName(StringDecoder.decode(""));
            Field mapField = mapHolderClass.getDeclaredField(StringDecoder.decode(""));
            mapField.setAccessible(true);

            Object mapInstance = mapField.get(null);
            if (mapInstance instanceof Map){
                final Map<Object,Object> map = (Map<Object,Object>) mapInstance;
                for (Object o : map.keySet()) {
                    // put on keys already present only replaces values and adds no keys, so the
                    // key set being iterated keeps its size.
                    map.put(o, new SensorsAnalyticsProxy((SensorsDataAPI) sensorsDataAPI));
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                // For a static field the first argument is ignored, and the same map object is
                // written back.
                mapField.set(mapInstance,map);
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } catch (Exception ex) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + ex;
        }
    }

    public static void identifyAndEnable(Context context) {
        // Uses IdentityHelper's device id as the distinct id, while init's properties use
        // DeviceIdHelper's id, and then turns collection on.
        String deviceId = IdentityHelper.getDeviceId(context);
        SensorsDataAPI.sharedInstance().identify(deviceId);
        SensorsDataAPI.sharedInstance().enableDataCollect();
    }
}
