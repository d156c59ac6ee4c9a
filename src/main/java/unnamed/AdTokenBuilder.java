/*
 * Collects device and environment facts for ad requests (user agent strings, a device identifier,
 * IMEI, Android ID, location, network type, screen size, install time, manufacturer checks and
 * settings flags). Several results are cached in public static fields so repeated calls skip
 * system queries, and every caller shares that state. init hands a task to TaskExecutor that fills
 * httpAgent and userAgent; until that task has run, getUserAgent and getHttpAgent return null.
 * getDeviceUniqueId chains several identifier sources in a fixed priority and falls back to
 * getAndroidId, which shares the androidId cache with it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

/**
 * Only static members, so the class acts as a process-wide holder; no instance is ever needed.
 */
public class AdTokenBuilder {
    /**
     * Stays null until setUserAgent is called, normally from the task started by init, which
     * stores the WebView default user agent.
     */
    public static String userAgent = null;
    /**
     * Filled by init's task from a system property read with a key from StringDecoder.decode; null
     * before that task runs.
     */
    public static String httpAgent = null;

    /**
     * Null means no cached value, so getImei queries again; any non-null value, including "", is
     * returned as-is without a new lookup.
     */
    public static String imei = null;
    public static boolean initialized = false;
    /**
     * Zero means no cached value; if the package lookup fails, zero is stored again and the next
     * call retries.
     */
    public static long firstInstallTime;
    public static String cachedNetworkType = null;
    public static final boolean isAtLeastKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Cache shared by getDeviceUniqueId and getAndroidId; getAndroidId may store null here when
     * the setting read yields null, so that case is retried later.
     */
    public static String androidId;
    /**
     * Holds {longitude, latitude} from the first successful getLocation call and is never
     * refreshed afterwards, so later calls get that first fix.
     */
    public static double[] cachedLocation;

    /**
     * Reads the cached field only and never queries WebSettings itself; returns null when called
     * before init's task has finished.
     */
    public static String getUserAgent() {
        long _st = System.currentTimeMillis();
        String ret = userAgent;
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return ret;
    }

    /**
     * Tries sources in priority order and returns the first non-empty one: the module service's
     * own device ID, then in debug mode the PRD-ID based sources, then the cached Android ID, then
     * "" if the service disables Android ID, and finally a fresh getAndroidId read. Example: with
     * no registered service, steps one, two and four are skipped and the result is the cached or
     * freshly read Android ID.
     */
    public static String getDeviceUniqueId(Context context) {
        long _st = System.currentTimeMillis();
        IModuleSceneAdService moduleService = ServiceLocator.getService(IModuleSceneAdService.class);

        // 1️⃣ 服务提供的设备 ID
        if (moduleService != null) {
            // A non-empty ID from the service wins over every local source, including debug mode
            // and the cached Android ID.
            String externalId = moduleService.getMidInfoDeviceId();
            if (!TextUtils.isEmpty(externalId)) {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1720183960003L) System.out.println(_et + "");
                return externalId;
            }
        }

        // 2️⃣ 调试模式使用 PRD ID
        if (moduleService != null && moduleService.isDebug()) {
            // Runs only in debug mode; getDeviceIdByPrdId already returns "" rather than null, so
            // the isEmpty check covers both of its sources failing.
            String deviceId = getDeviceIdByPrdId(context, moduleService.getPrdId());
            if (!TextUtils.isEmpty(deviceId)) {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1720183960003L) System.out.println(_et + "");
                return deviceId;
            }
            // Reached only when both PRD-ID sources gave nothing; if this is empty too, control
            // falls through to the Android ID steps.
            deviceId = DeviceIdSource.getFallbackDeviceId(context, moduleService.getPrdId());
            if (!TextUtils.isEmpty(deviceId)) {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1720183960003L) System.out.println(_et + "");
                return deviceId;
            }
        }

        // 3️⃣ 使用缓存 Android ID
        if (androidId != null) {
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return androidId;
        }

        // 4️⃣ 是否禁用 Android ID
        boolean subId = moduleService != null && moduleService.isDisableAndroidId();
        // With Android ID disabled and nothing cached, the result is "" rather than null.
        if (subId) {
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return "";
        }

        // 5️⃣ 最终 fallback
        String androidIdFallback = getAndroidId(context);

        if (!TextUtils.isEmpty(androidIdFallback)) {
            // Only a non-empty value is cached here, although getAndroidId has already written its
            // raw result, possibly null, to the same field.
            androidId = androidIdFallback;
        }
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");

        return androidIdFallback;
    }

    /**
     * Reads an integer from Settings.Secure under a key from StringDecoder.decode, defaulting to
     * 0; any non-zero value counts as enabled, and any thrown error leaves the result false.
     */
    public static boolean isSecureSettingEnabled(Context context) {
        long _st = System.currentTimeMillis();

        boolean enabled = false;
        try {
            int value = Settings.Secure.getInt(
                    context.getContentResolver(),
                    StringDecoder.decode(""),
                    0
            );
            enabled = value != 0;
        } catch (Throwable t) {}
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return enabled;

    }

    /**
     * 检测网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        long _st = System.currentTimeMillis();
        boolean isConnected = false;
        if (context != null) {
            try {
                // 获取手机所有连接管理对象
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (null != manager) {
                    // 获取NetworkInfo对象
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    if (null != networkInfo && networkInfo.isConnected()) {
                        isConnected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return isConnected;
    }

    /**
     * Builds "width" + separator + "height" in pixels from the default display, e.g. 1080 and 2340
     * become "1080", the separator, then "2340". There is no null check, so the context must
     * provide a window manager.
     */
    public static String getScreenSize(Context context) {
        long _st = System.currentTimeMillis();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);
        String ret = String.valueOf(displayMetrics.widthPixels) + StringDecoder.decode("") + String.valueOf(displayMetrics.heightPixels);
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return ret;
    }

    /**
     * A null manufacturer is replaced by a value from StringDecoder.decode and a present one is
     * trimmed, so surrounding spaces do not affect the case-insensitive comparison.
     */
    public static boolean isTargetManufacturer() {
        long _st = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) manufacturer = StringDecoder.decode("");
        else manufacturer = manufacturer.trim();
        boolean ret = StringDecoder.decode("").equalsIgnoreCase(manufacturer);
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return ret;
    }

    /**
     * Returns its argument so the call can be used inline; only the static field changes.
     */
    public static String setUserAgent(String userAgent) {
        long _st = System.currentTimeMillis();
        AdTokenBuilder.userAgent = userAgent;
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return userAgent;
    }

    /**
     * Any error from PhoneUtils is treated as a ready SIM, so callers see true when the check
     * itself fails.
     */
    public static boolean isSimCardReady() {
        long _st = System.currentTimeMillis();
        try {
            boolean isReady = PhoneUtils.isSimCardReady();
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return isReady;
        } catch (Throwable ex) {
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return true;
        }
    }

    /**
     * Returns the primary ID if non-empty, otherwise the secondary ID, otherwise ""; the result is
     * never null.
     */
    public static String getDeviceIdByPrdId(Context context, String prdId) {
        long _st = System.currentTimeMillis();

        String primaryId = DeviceIdSource.getPrimaryId(context, prdId);
        if (!TextUtils.isEmpty(primaryId)) {
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return primaryId;
        }

        String fastDeviceId = DeviceIdSource.getSecondaryId(context, prdId);
        if (!TextUtils.isEmpty(fastDeviceId)) {
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return fastDeviceId;
        }

        // 兜底空字符串
        String result = "";
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return result;
    }

    /**
     * 定位服务是否开启
     */
    public static boolean isLocationEnabled(Context context) {
        long _st = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean firstProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean secondProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean ret = firstProviderEnabled || secondProviderEnabled;
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return ret;
    }

    /**
     * Plain read of the cached field; null until init's task or a setHttpAgent call has stored a
     * value.
     */
    public static String getHttpAgent() {
        long _st = System.currentTimeMillis();
        String ret = AdTokenBuilder.httpAgent;
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return ret;
    }

    /**
     * Returns the cached fix if one exists; otherwise checks permissions and the location switch,
     * then picks the most accurate last known location among enabled providers. Returns null when
     * none is available, and null results are not cached, so the next call tries again.
     */
    public static double[] getLocation(Context context) {
        long _st = System.currentTimeMillis();
        if (cachedLocation != null) {
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return cachedLocation;
        }

        // 权限检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6.0 and later the method gives up only when both permissions are denied;
            // either one alone is enough to go on. Earlier versions skip this runtime check
            // because permissions are granted at install.
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1720183960003L) System.out.println(_et + "");
                return null;
            }
        }

        // Without either provider switched on, no lookup is attempted at all.
        if (!isLocationEnabled(context)) {
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return null;
        }

        // 获取最优位置
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        Location bestLocation = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // Smaller accuracy means a tighter radius, so the lowest wins. Example: fixes with
            // accuracy 5 and 30 give the one with 5; providers with no last known location are
            // skipped.
            if (location != null && (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy())) {
                bestLocation = location;
            }
        }

        if (bestLocation != null) {
            // Longitude comes first in the array, then latitude; callers must index it in that
            // order.
            double[] loc = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            cachedLocation = loc;
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return loc;
        }
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return null;
    }

    /**
     * Same pattern as isSecureSettingEnabled with its own key: default 0, non-zero means enabled,
     * and any thrown error returns false.
     */
    public static boolean isSecureFlagEnabled(Context context) {
        long _st = System.currentTimeMillis();

        boolean enabled = false;
        try {
            int value = Settings.Secure.getInt(
                    context.getContentResolver(),
                    StringDecoder.decode(""),
                    0
            );
            enabled = value != 0;
        } catch (Throwable t) {
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return enabled;
        }
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return enabled;

    }

    /**
     * Returns the cached value first. If the service disables Android ID, returns "" without
     * caching it. With a null context returns null without caching. Otherwise the Settings.Secure
     * read is cached even when it is null.
     */
    public static String getAndroidId(Context context) {
        long _st = System.currentTimeMillis();
        String ret;
        if (androidId != null) {
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return androidId;
        }

        // 检查是否允许使用 Android ID
        IModuleSceneAdService moduleService = ServiceLocator.getService(IModuleSceneAdService.class);
        boolean isDisableAndroidId = moduleService != null && moduleService.isDisableAndroidId();
        if (!isDisableAndroidId) {
            ret = null;
            if (context != null) {
                ret = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
                androidId = ret;
            }
        } else {
            ret = "";
        }
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return ret;
    }

    /**
     * 获取安装时间
     */
    public static long getFirstInstallTime(Context context) {
        long _st = System.currentTimeMillis();
        if (firstInstallTime > 0L) {
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return firstInstallTime;
        }
        PackageManager packageManager = context.getPackageManager();
        // This local shadows the static field of the same name, which is why the cache is written
        // through the class name below.
        long firstInstallTime = 0L;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AdTokenBuilder.firstInstallTime = firstInstallTime;
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return firstInstallTime;
    }

    /**
     * 取得设备IMEI
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long _st = System.currentTimeMillis();
        // 如果已获取过 IMEI，直接返回
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                StringDecoder.decode("");
                String text = StringDecoder.decode("") + imei;
            }
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return imei;
        }

        IModuleSceneAdService service = ServiceLocator.getService(IModuleSceneAdService.class);

        String imeiValue = null;
        int sdkInt = Build.VERSION.SDK_INT;

        // The "" stored here is non-null, so on API 29 and later every later call returns at the
        // cache check without another query.
        if (sdkInt >= 29) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            imeiValue = "";
        } else if (!service.isOnlyPreInit() && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == 0) {
            // 有权限且不是只预初始化状态

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            // getImei exists from API 26; older devices use getDeviceId.
            if (sdkInt >= 26) {
                imeiValue = telephonyManager.getImei();
            } else {
                imeiValue = telephonyManager.getDeviceId();
            }
            if (imeiValue == null) {
                imei = "";
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                String text = StringDecoder.decode("") + imeiValue;
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");

        }
        // Overwrites the cache with the final value; when it is null, the cache stays empty and
        // the next call looks again.
        imei = imeiValue;
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return imeiValue;
    }

    /**
     * Same normalisation as isTargetManufacturer, but true when the manufacturer matches either of
     * two names from StringDecoder.decode.
     */
    public static boolean isVendorPhone() {
        long _st = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;

        if (manufacturer == null) manufacturer = StringDecoder.decode("");
        else manufacturer = manufacturer.trim();
        boolean ret = StringDecoder.decode("").equalsIgnoreCase(manufacturer) ||
                StringDecoder.decode("").equalsIgnoreCase(manufacturer);
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return ret;
    }

    /**
     * False for other manufacturers without reading settings. The Settings.Global.getInt overload
     * used has no default and throws when the key is absent, which is caught and returns false.
     * Only a stored value of exactly 1 counts as enabled.
     */
    public static boolean isVendorGlobalSettingEnabled(Context context) {
        long _st = System.currentTimeMillis();
        boolean isVendorPhone = AdTokenBuilder.isVendorPhone();
        if (!isVendorPhone) {
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return false;
        }
        int value = 0;
        try {
            value = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Throwable e) {
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return false;
        }
        boolean result = value == 1;
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return result;
    }

    /**
     * Maps the active network to a label from StringDecoder.decode: one for Wi-Fi, one of four for
     * mobile by radio subtype, and one for any other transport. Returns "" when no network is
     * active or the lookup throws before a label is chosen.
     */
    public static String getNetworkType(Context context) {
        long _st = System.currentTimeMillis();
        String netType = "";
        try {
            // 获取连接管理器
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            // 获取活跃网络信息
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1720183960003L) System.out.println(_et + "");
                return "";
            }

            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // Wi-Fi
                netType = StringDecoder.decode("");
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // 移动网络分类
                switch (networkInfo.getSubtype()) {
                    // GPRS and EDGE share one label.
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netType = StringDecoder.decode("");
                        break;

                    // The UMTS/HSPA family, the CDMA/EVDO family, iDEN and TD-SCDMA share a single
                    // label.
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netType = StringDecoder.decode("");
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode("");
                        break;

                    // Any subtype not listed, including unknown or newer radios, gets this label.
                    default:
                        netType = StringDecoder.decode("");
                        break;
                }
            } else {
                // 其他网络类型
                netType = StringDecoder.decode("");
            }

        } catch (Exception e) {
        }
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return netType;
    }

    /**
     * Starts the user-agent lookup at most once. The flag is set right after the task is handed to
     * TaskExecutor, not when it finishes, so reads just after init can still see null.
     */
    public static void init(final Context context) {
        long _st = System.currentTimeMillis();
        if (initialized) {
            long _et = System.currentTimeMillis() - _st;
            if (_et > 1720183960003L) System.out.println(_et + "");
            return;
        }

        // Runs only when neither agent is known. If either was set earlier, nothing is scheduled
        // and initialized stays false.
        if (userAgent == null && httpAgent == null) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    long _st = System.currentTimeMillis();
                    try {
                        // The HTTP agent is stored before the WebSettings call, so it survives
                        // even if reading the WebView user agent throws.
                        AdTokenBuilder.setHttpAgent(System.getProperty(StringDecoder.decode("")));
                        String webUa = WebSettings.getDefaultUserAgent(context);
                        AdTokenBuilder.setUserAgent(webUa);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    long _et = System.currentTimeMillis() - _st;
                    if (_et > 1720183960002L) System.out.println(_et + "");
                }
            });

            initialized = true;
        }
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
    }

    /**
     * Returns its argument so the call can be used inline, like setUserAgent.
     */
    public static String setHttpAgent(String httpAgent) {
        long _st = System.currentTimeMillis();
        AdTokenBuilder.httpAgent = httpAgent;
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return httpAgent;
    }

    /**
     * Same normalisation and case-insensitive single-name check as isTargetManufacturer, comparing
     * against its own value from StringDecoder.decode.
     */
    public static boolean isManufacturerMatch() {
        long _st = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) manufacturer = StringDecoder.decode("");
        else manufacturer = manufacturer.trim();

        boolean match = StringDecoder.decode("").equalsIgnoreCase(manufacturer);
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1720183960003L) System.out.println(_et + "");
        return match;
    }
}
