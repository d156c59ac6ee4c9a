/*
 * Collects device and environment details through static helpers: user agent, locale, time zone,
 * ROM family code, OS version, IMEI, status bar height and Android ID. Three results are cached in
 * static fields (mUserAgent, imei, mStatusbarHeight), and each is looked up again while it is
 * still empty or -1. System properties are read through getSystemProperty, which calls a method by
 * reflection and falls back to the caller's default. getRomType uses it on newer releases and
 * parses a properties file on older ones. Every property key, service name and format string comes
 * from StringDecoder.decode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

public class DeviceInfo3 {
    /**
     * Cached user agent string, filled by getUserAgent on its first successful main-thread call;
     * it stays null until then.
     */
    public static String mUserAgent;
    /**
     * Marker keys checked by getRomType. A key that is set, or present in the properties file,
     * places the device in one ROM family group.
     */
    public static final String PROP_ROM_MIUI_VERSION_NAME = StringDecoder.decode("");
    public static final String PROP_ROM_MIUI_VERSION_CODE = StringDecoder.decode("");
    public static final String PROP_ROM_MIUI_INTERNAL_STORAGE = StringDecoder.decode("");
    public static final String PROP_ROM_MSC_INNER_VERSION = StringDecoder.decode("");
    public static final String PROP_ROM_MASTER_CUSTOM_VERSION = StringDecoder.decode("");
    public static final String PROP_ROM_NUBIA_SN_VERSIONNAME = StringDecoder.decode("");
    public static final String PROP_ROM_AMIGO_PUSH_VERSION = StringDecoder.decode("");
    public static final String PROP_ROM_AMIGO_PUSH_KEYWORD = StringDecoder.decode("");
    public static final String PROP_ROM_AMIGO_SYSTEM_VERSION = StringDecoder.decode("");
    public static final String PROP_ROM_EMUI_VERSION_CODE = StringDecoder.decode("");
    public static final String PROP_ROM_EMUI_VERSION = StringDecoder.decode("");
    public static final String PROP_ROM_FLYME_VERSION = StringDecoder.decode("");
    public static final String PROP_ROM_VIVO_NAME_VERSION = StringDecoder.decode("");
    public static final String PROP_ROM_COOLPAD_VERSION = StringDecoder.decode("");

    /**
     * Cached IMEI. An empty or null value makes getImei query the TelephonyManager again.
     */
    public static String imei = "";
    /**
     * Cached status bar height in pixels. -1 means not yet resolved, and it stays -1 after a
     * failed lookup so the next call retries.
     */
    public static int mStatusbarHeight = -1;

    public static String getUserAgent(final Context context) {
        if (TextUtils.isEmpty(mUserAgent)) {
            // A WebView is built only on the main thread. Off the main thread this returns
            // whatever is cached, which is null if no main-thread call has succeeded yet.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                try {
                    // If construction throws, mUserAgent stays empty and a later main-thread call
                    // tries again.
                    WebView webView = new WebView(context);
                    mUserAgent = webView.getSettings().getUserAgentString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mUserAgent;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Prefers the SIM country ISO combined with the default locale's language, both lowercased.
     * Without a SIM country it uses the default locale's own language and country.
     */
    public static String getLocale(Context context) {
        Locale locale = Locale.getDefault();
        String localeString = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (telephonyManager != null) {
                localeString = telephonyManager.getSimCountryIso();
                if (localeString != null && !localeString.equals("")) {
                    localeString = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(), localeString.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        // Reached when there is no TelephonyManager, the SIM country is null or empty, or the
        // lookup threw.
        if (localeString == null || localeString.equals("")) {
            localeString = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());

        }
        return localeString == null ? StringDecoder.decode("") : localeString;
    }

    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // Uses the short standard-time name (daylight false), so the name does not change when
        // daylight saving is in effect.
        String name = tz.getDisplayName(false, TimeZone.SHORT);
        return name;
    }

    /** Detects the ROM family from marker properties; returns 1 when none of them is set. */
    public static int getRomType() {
        // Above N_MR1 the markers are read as live system properties. On older releases they are
        // read from a properties file under the system root directory. The two branches test the
        // groups in different orders: MIUI first here, third in the file branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (!TextUtils.isEmpty(getSystemProperty(PROP_ROM_MIUI_VERSION_NAME, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(PROP_ROM_MIUI_VERSION_CODE, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(PROP_ROM_MIUI_INTERNAL_STORAGE, ""))) {
                return 3;
            } else if (!TextUtils.isEmpty(getSystemProperty(PROP_ROM_MSC_INNER_VERSION, "")) ||
                    !TextUtils.isEmpty(getSystemProperty(PROP_ROM_MASTER_CUSTOM_VERSION, ""))
                    || !TextUtils.isEmpty(getSystemProperty(PROP_ROM_NUBIA_SN_VERSIONNAME, ""))) {
                return 2;
            } else if (!TextUtils.isEmpty(getSystemProperty(PROP_ROM_AMIGO_PUSH_VERSION, ""))
                    && getSystemProperty(PROP_ROM_AMIGO_PUSH_VERSION, "").contains(PROP_ROM_AMIGO_PUSH_KEYWORD)
                    || !TextUtils.isEmpty(getSystemProperty(PROP_ROM_AMIGO_SYSTEM_VERSION, ""))
                    || !TextUtils.isEmpty(getSystemProperty(PROP_ROM_EMUI_VERSION_CODE, ""))
                    || !TextUtils.isEmpty(getSystemProperty(PROP_ROM_EMUI_VERSION, ""))) {
                return 5;
            } else if (!TextUtils.isEmpty(getSystemProperty(PROP_ROM_FLYME_VERSION, ""))
                    || !TextUtils.isEmpty(getSystemProperty(PROP_ROM_VIVO_NAME_VERSION, ""))
                    || !TextUtils.isEmpty(getSystemProperty(PROP_ROM_COOLPAD_VERSION, ""))) {
                return 6;
            } else {
                return 1;
            }
        } else {
            // Holding fis and properties outside the try lets the finally block close the stream
            // and clear the properties however the method exits.
            FileInputStream fis = null;
            Properties properties = null;
            try {
                File file = new File(Environment.getRootDirectory(),
                        StringDecoder.decode(""));
                fis = new FileInputStream(file);
                properties = new Properties();
                properties.load(fis);
                if (properties.getProperty(PROP_ROM_MSC_INNER_VERSION) != null ||
                        properties.getProperty(PROP_ROM_MASTER_CUSTOM_VERSION) != null
                        || properties.getProperty(PROP_ROM_NUBIA_SN_VERSIONNAME) != null) {
                    return 2;
                } else if (properties.getProperty(PROP_ROM_AMIGO_PUSH_VERSION) != null
                        && properties.getProperty(PROP_ROM_AMIGO_PUSH_VERSION).contains(PROP_ROM_AMIGO_PUSH_KEYWORD)
                        || properties.getProperty(PROP_ROM_AMIGO_SYSTEM_VERSION) != null
                        || properties.getProperty(PROP_ROM_EMUI_VERSION_CODE) != null
                        || properties.getProperty(PROP_ROM_EMUI_VERSION) != null) {
                    return 5;
                } else if (properties.getProperty(PROP_ROM_MIUI_VERSION_NAME) != null ||
                        properties.getProperty(PROP_ROM_MIUI_VERSION_CODE) != null ||
                        properties.getProperty(PROP_ROM_MIUI_INTERNAL_STORAGE) != null) {
                    return 3;
                } else if (properties.getProperty(PROP_ROM_FLYME_VERSION) != null
                        || properties.getProperty(PROP_ROM_VIVO_NAME_VERSION) != null
                        || properties.getProperty(PROP_ROM_COOLPAD_VERSION) != null) {
                    return 6;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null)
                        fis.close();
                    if (properties != null)
                        properties.clear();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Returned when the file was read but no marker key was present, or when reading
            // failed.
            return 1;
        }
    }

    public static String getOsVersion() {
        // When RomUtils2.isAvailable() reports true, its version string replaces
        // Build.VERSION.RELEASE.
        if (RomUtils2.isAvailable()) {
            return RomUtils2.getVersion();
        }
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns defaultValue if the reflective lookup fails at any step: class not found, method not
     * found, or the invocation throwing.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> systemPropertyClass = Class.forName(StringDecoder.decode(""));
            Class<?>[] params = new Class[2];
            params[0] = String.class;
            params[1] = String.class;
            Method get = systemPropertyClass.getMethod(StringDecoder.decode(""), params);
            Object[] args = new Object[2];
            args[0] = key;
            args[1] = defaultValue;
            // The Class object is passed as the receiver, and Method.invoke ignores the receiver
            // for a static method. The key and default are the two String arguments.
            value = (String) get.invoke(systemPropertyClass, args);
        } catch (Exception e) {
            // Lookup failed, fall back to the default value.
        }
        return value;
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        // Only a non-empty cached value short-circuits. A null or empty result from a previous
        // call leads to a fresh query.
        if (!TextUtils.isEmpty(imei)){
            return imei;
        }
        // From Q onward this returns an empty string without querying, and nothing is cached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //android 10无法获取，返回""
            return "";
        }
        // Without the permission granted, an empty string is returned and the cache is left
        // untouched.
        boolean hasPer = ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
        if (!hasPer) {
            return "";
        }

        TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        // getImei is used from O onward and getDeviceId before it. The result, possibly null, is
        // cached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imei = telManager.getImei();
        } else {
            imei = telManager.getDeviceId();
        }
        return imei;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getStatusBarHeight(Context context) {
        if (mStatusbarHeight != -1) {
            return mStatusbarHeight;
        }

        try {
            // Instantiates a class by reflection and reads a public field from it. The field's
            // value is parsed as an int resource id and resolved to a pixel size.
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(""));
            int x = Integer.parseInt(field.get(obj).toString());
            mStatusbarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mStatusbarHeight;
    }

    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        String name = tz.getID();
        return name;
    }

    public static String getAndroidId(Context context) {
        // A null context gives null rather than an exception.
        if (context != null) {
            return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
        } else {
            return null;
        }
    }

}
