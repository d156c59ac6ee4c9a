/*
 * Reaches a class that is not linked at compile time, through reflection, using names produced by
 * StringDecoder at run time. Each public method loads the class, looks up a declared method or
 * constructor, makes it accessible where needed and invokes it. The call goes either to a static
 * method or to an instance obtained from a static accessor or a constructor. Exceptions from
 * lookup or invocation are caught and printed, so callers get null or a silent no-op. Nothing
 * caches the class or methods between calls.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.cyridor.yun.common.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectiveLogBridge {

    public static final String TARGET_CLASS_NAME;

    static {
        final String encodedClassName = "";
        TARGET_CLASS_NAME = StringDecoder.decode(encodedClassName);
    }

    public static String invokeStringMethod(String methodName, String argument) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));

            // The no-argument static method supplies the receiver for the two-string call.
            // invoke(null) works here only because that method is static.
            Method instanceMethod = clazz.getDeclaredMethod(StringDecoder.decode(""));
            Object instance = instanceMethod.invoke(null);

            Method targetMethod = clazz.getDeclaredMethod(StringDecoder.decode(""), String.class, String.class);
            targetMethod.setAccessible(true);

            // The result is cast to String, so a return value of any other type raises a
            // ClassCastException, which is caught and turned into null.
            return (String) targetMethod.invoke(instance, methodName, argument);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (System.currentTimeMillis() - currentTimeMillis > 1720183958822L) {
                System.out.println(System.currentTimeMillis() - currentTimeMillis + "");
            }
        }
    }

    public static LogConfigE[] getLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        LogConfigE[] result = null;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            // The call uses a null receiver, so the target must be static. result stays null on
            // any failure.
            result = (LogConfigE[]) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (System.currentTimeMillis() - currentTimeMillis > 1720183958822L) {
                System.out.println(System.currentTimeMillis() - currentTimeMillis + "");
            }
        }
        return result;
    }

    public static void launchWithActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            // A new instance is built on each call from the Activity, then a no-argument method
            // runs on it. The instance is not kept afterwards.
            Constructor<?> constructor = clazz.getDeclaredConstructor(Activity.class);
            Object instance = constructor.newInstance(activity);

            Method method = clazz.getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (System.currentTimeMillis() - currentTimeMillis > 1720183958822L) {
                System.out.println(System.currentTimeMillis() - currentTimeMillis + "");
            }
        }
    }

    public static String getVersionName() {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes null as the second argument and returns null whenever invokeStringMethod fails.
        String versionName = invokeStringMethod(StringDecoder.decode(""), null);
        if (System.currentTimeMillis() - currentTimeMillis > 1720183958822L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + "");
        }
        return versionName;
    }

    public static void initialize(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method getInstanceMethod = clazz.getDeclaredMethod(StringDecoder.decode(""));
            getInstanceMethod.setAccessible(true);
            Object instance = getInstanceMethod.invoke(null);

            // The Application goes to the init method of the instance returned by the static
            // accessor, so that accessor must succeed first.
            Method initMethod = clazz.getDeclaredMethod(StringDecoder.decode(""), Application.class);
            initMethod.setAccessible(true);
            initMethod.invoke(instance, application);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (System.currentTimeMillis() - currentTimeMillis > 1720183958822L) {
                System.out.println(System.currentTimeMillis() - currentTimeMillis + "");
            }
        }
    }

}
