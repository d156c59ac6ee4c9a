/*
 * Collects static device helpers: a connectivity check, a pixel size found through a resource id
 * read by reflection and applied as a view height, and a numeric ROM type built from system
 * properties. getRomType reads properties through readProperty, which calls a method found by
 * reflection, above SDK 25, and parses a properties file under the system root directory at 25 and
 * below. cachedDimension is shared state across calls: -1 means no lookup has succeeded yet, and
 * once it is set every later call returns it without reflection.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

public class DeviceUtils2 {
    public static String cachedRomType = "";
    /**
     * -1 marks that no lookup has succeeded yet; only a successful getDimensionPixelSize call
     * replaces it.
     */
    public static int cachedDimension = -1;
    /**
     * Property keys grouped by the ROM type getRomType returns when they are found: typeTwo keys
     * give 2, typeThree keys give 3, typeFive keys give 5, and romMarker is searched for inside
     * the value of romPropName, which also gives 5.
     */
    public static final String typeTwoKeyA = StringDecoder.decode("");
    public static final String typeTwoKeyB = StringDecoder.decode("");
    public static final String typeTwoKeyC = StringDecoder.decode("");
    public static final String romPropName = StringDecoder.decode("");
    public static final String romMarker = StringDecoder.decode("");
    public static final String typeFiveKeyA = StringDecoder.decode("");
    public static final String typeFiveKeyB = StringDecoder.decode("");
    public static final String typeFiveKeyC = StringDecoder.decode("");
    public static final String typeThreeKeyA = StringDecoder.decode("");
    public static final String typeThreeKeyB = StringDecoder.decode("");
    public static final String typeThreeKeyC = StringDecoder.decode("");
    public static final String otherPropKey = StringDecoder.decode("");

    /**
     * Returns true only when a context is given and the active network reports itself connected; a
     * null context, a null manager or no active network all give false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
                if (manager != null) {
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        isConnected = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return isConnected;
    }

    public static int getReflectedDimension(Context context) {
        if (cachedDimension != -1) {
            // 如果之前已经计算过，直接返回缓存的结果
            return cachedDimension;
        }

        try {
            // The class is instantiated and a public field is read from that instance; the field's
            // value, turned into a string and parsed as an int, is used as the resource id of the
            // pixel size.
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(""));
            int x = Integer.parseInt(field.get(obj).toString());
            cachedDimension = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedDimension;
    }

    public static void applyReflectedDimension(Context context, View view) {
        // The height is changed only on KitKat and later and only when the view already has layout
        // params; otherwise the view is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int height = getReflectedDimension(context);
            if (params != null) {
                params.height = height;
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Invokes a static method taking two strings, found by reflection, with key and default; any
     * exception, such as a missing class or method, returns defaultValue.
     */
    public static String readProperty(String key, String defaultValue) {
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(""));
            Method method = clz.getMethod(StringDecoder.decode(""), String.class, String.class);
            String value = (String) method.invoke(clz, key, defaultValue);
            return value;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Returns 1, 2, 3 or 5, with a different priority per branch: above SDK 25 typeThree keys win,
     * then typeTwo, then typeFive; at 25 and below typeTwo comes first, then typeFive, then
     * typeThree. With typeThreeKeyA and typeTwoKeyA both set, the first branch gives 3 and the
     * second gives 2.
     */
    public static int getRomType() {
        int result;
        if (Build.VERSION.SDK_INT > 25) {
            // A key counts here only if its value is non-empty, while the file branch counts any
            // key present in the file, even one with an empty value.
            if (TextUtils.isEmpty(readProperty(typeThreeKeyA, "")) &&
                    TextUtils.isEmpty(readProperty(typeThreeKeyB, "")) &&
                    TextUtils.isEmpty(readProperty(typeThreeKeyC, ""))) {
                if (TextUtils.isEmpty(readProperty(typeTwoKeyA, "")) &&
                        TextUtils.isEmpty(readProperty(typeTwoKeyB, "")) &&
                        TextUtils.isEmpty(readProperty(typeTwoKeyC, ""))) {
                    // Since && binds tighter than ||, this reads as (romPropName non-empty and
                    // containing romMarker) or any non-empty typeFive key.
                    if (!TextUtils.isEmpty(readProperty(romPropName, "")) &&
                            readProperty(romPropName, "").contains(romMarker) ||
                            !TextUtils.isEmpty(readProperty(typeFiveKeyA, "")) ||
                            !TextUtils.isEmpty(readProperty(typeFiveKeyB, "")) ||
                            !TextUtils.isEmpty(readProperty(typeFiveKeyC, ""))) {
                        result = 5;
                    } else {
                        result = 1;
                    }
                } else {
                    result = 2;
                }
            } else {
                result = 3;
            }
        } else {
            Properties prop = null;
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("")));
                prop = new Properties();
                prop.load(fileInputStream);
                if (prop.getProperty(typeTwoKeyA) != null ||
                        prop.getProperty(typeTwoKeyB) != null ||
                        prop.getProperty(typeTwoKeyC) != null) {
                    result = 2;
                } else if (prop.getProperty(romPropName) != null &&
                        prop.getProperty(romPropName).contains(romMarker) ||
                        prop.getProperty(typeFiveKeyA) != null ||
                        prop.getProperty(typeFiveKeyB) != null ||
                        prop.getProperty(typeFiveKeyC) != null) {
                    result = 5;
                } else if (prop.getProperty(typeThreeKeyA) != null ||
                        prop.getProperty(typeThreeKeyB) != null) {
                    result = 3;
                } else if (prop.getProperty(typeThreeKeyC) != null) {
                    result = 3;
                } else {
                    result = 1;
                }
            } catch (Exception e) {
                // A missing or unreadable file ends up here and gives type 1.
                e.printStackTrace();
                result = 1;
            } finally {
                // Runs whether loading succeeded or not; a failed close is only printed and leaves
                // result unchanged.
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (prop != null) {
                        prop.clear();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
