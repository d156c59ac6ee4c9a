/*
 * Serves as the ad SDK's global entry point. It keeps static state, namely the debug flag, a
 * shared Config, the device token and the cdid user name, and offers the app context and top
 * activity. initWithDebug runs the SDK start in order once privacy is accepted, and showSplash
 * gates the splash on that acceptance. Events and user properties only go to Log, and
 * getConfigProvider turns XYAdHandler position configs into AdItem lists.
 */
package unnamed;

import com.zx.sdk.core.SdkManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/** The ad SDK's global context, event log and config provider. */
public class AppInitializer {

    /**
     * Set only through setDebug, so it stays false until initWithDebug or a direct call sets it.
     */
    private static boolean debugMode;
    private static final Config config = new Config();
    /**
     * Starts as "" so getDeviceToken returns an empty string rather than null before setTrackId
     * runs.
     */
    private static String deviceToken = "";

    public static Config getConfig() {
        return config;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    /** The device ID DeviceIdReporter obtained: the token the SDK's reports and ads carry. */
    public static void setTrackId(String id) {
        deviceToken = id;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void legacyLog() {
        // Writes the shared config's content to the debug log under a tag from StringDecoder.
        Log.d(StringDecoder.decode(""), config.content);
    }

    public static void setDebug(boolean debug) {
        debugMode = debug;
    }

    /** The SDK started once the user agreed: at the agreement, and on each later start of the process (WifiApplication). */
    public static void initWithDebug(Application application, boolean debug) {
        // The debug flag is set first so later steps that read isDebugMode see it.
        setDebug(debug);
        SdkInitializer.INSTANCE.initUmengDelayed(application, false);
        SensorsHelper.init(application, true, debug);
        // the device-ID SDKs: the ID, then the user's cdid; the ID's answer asks for the ad config
        SdkManager.init(application);
        DeviceIdReporter.getInstance(application).load(application, null);
        DeviceIdManager.getInstance().init(application, config);
        // the ad networks' adapter registry, which the ad requests' chains take their loaders from; the ad switch gates the adapters' start
        AdSourceManager.obtainInstance(config);
        // Runs after AdSourceManager is created with the shared config.
        AdConfigManager.getInstance().refreshAdView();
    }

    /** The splash's privacy step: the agreement dialog; passed at once when agreed before or skipped. */
    public static void showSplash(AppCompatActivity activity, HintTarget target) {
        // Either condition skips the dialog and calls onShown at once, on the caller's thread.
        if (isPrivacyAccepted() || target.shouldSkip()) {
            target.onShown();
            return;
        }
        PrivacyDialogHelper.showDialogForChannel(activity, activity.getSupportFragmentManager(), new PrivacyDialogHelper.PrivacyDialogListener() {
            @Override
            public void onAgree() {
                target.onShown();
            }

            @Override
            public void onDisagree() {
                // A refusal reports status 2 and then a failed SplashResult, in that order.
                target.onStatus(2);
                target.onResult(new SplashResult(false));
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    /** The stop-operation or logout hint, if the SDK's start answer asks for one. */
    public static void showDialog(Activity activity, AdListener2 listener) {
        // The activity is not passed on, and only the listener reaches the hint manager.
        ActivityHintManager.getInstance().requestHint(listener);
    }

    /** Asks for the SDK's start answer (AdConfigManager.requestAdSlot). */
    public static void reportError(int state, AdListener4 listener) {
        AdConfigManager.getInstance().requestAdSlot(state, listener);
    }

    public static boolean isMainProcess(Context context) {
        // Compares the package name with the process name from Application.getProcessName, which
        // needs API 28 or later. Secondary processes use a suffixed name and give false.
        return context.getPackageName().equals(Application.getProcessName());
    }

    /** Installs of the test channel wait before fetching the ad strategy. */
    public static boolean isTestChannel() {
        // An empty test channel id never matches, so only a set id that equals the current channel
        // gives true.
        return !TextUtils.isEmpty(config.getTestChannelId()) && config.getTestChannelId().equals(AppInfo.getAppChannel());
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static boolean isPrivacyAccepted() {
        return AppInfo.isAgreed();
    }

    /** The ad SDK runs once the user has accepted the privacy terms. */
    public static boolean isInitialized() {
        // Gives the same answer as isPrivacyAccepted.
        return isPrivacyAccepted();
    }

    public static Application getAppContext() {
        return Utils.getApp();
    }

    public static void reportNamedEvent(String name, JSONObject event) {
        // Only writes to the debug log, using the name as the tag, so nothing is sent anywhere.
        Log.d(name, String.valueOf(event));
    }

    public static void setUserProperty(String key, String value) {
        Log.d(key, value);
    }

    public static AdListProvider getConfigProvider() {
        // Holds no state, so a new provider on each call behaves the same as a shared one.
        return new AdListProvider();
    }

    /** The activity in front, for work that needs one (preloading). */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static class AdListProvider {
        /** The position's configured ads of the given kind. */
        public List<AdItem> getAds(String positionId, int adType) {
            // Returns an empty list when the position has no config or no item of that ad type,
            // never null. Items keep their config order.
            List<AdItem> ads = new ArrayList<>();
            PositionConfigBean config = XYAdHandler.getPositionConfig(positionId);
            if (config != null) {
                for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
                    if (item.getAdType() == adType) {
                        // Each match keeps only its platform and its priority value.
                        ads.add(new AdItem(item.getAdPlatform(), item.getPriorityS()));
                    }
                }
            }
            return ads;
        }
    }

    /**
     * Exists so getUserName can be called as an instance method, though the value it reads is
     * static.
     */
    private static final AppInitializer instance = new AppInitializer();

    public static AppInitializer getInstance() {
        return instance;
    }

    /** The device's ID as the SDK knows it (AdTokenBuilder): the ID service's, else the Android ID. */
    public static String getDeviceId(Context context) {
        return AdTokenBuilder.getDeviceUniqueId(context);
    }

    /** The app's signing certificate as SHA-1 hex; "" when it can't be read. */
    public static String getSignature() {
        try {
            Context context = getAppContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Hashes the first signing certificate with SHA-1, which gives 20 bytes and so 40 hex
            // characters.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so
                // byte 0x0A gives 0x10A, then "10a", then "0a", and the leading zero is kept.
                hex.append(Integer.toHexString(0x100 + (b & 0xFF)).substring(1));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The user's device ID (cdid) once the ID SDK gave it (DeviceIdManager). */
    private static String userName;

    public static void setUserName(String name) {
        userName = name;
    }

    public String getUserName() {
        return userName;
    }

    public static String getAppKey() {
        // Reads Config.appKey, which is separate from AppInfo.getAppKey and its share-service app
        // id.
        return config.appKey;
    }
}
