package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class ProcessUtils3 {

    /**
     * @param context context
     * @return 获取App AndroidManifest文件中注册的进程名，没有或空的话返回空串
     */
    public static String getAppProcessName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            return context.getApplicationContext().getApplicationInfo().processName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 利用反射获取进程名
     *
     * @return the process name, or null on failure
     */
    public static String getProcessNameByReflection() {
        String name = null;
        try {
            Class<?> targetClass = Class.forName(TextDecoder.decode(""), false, Application.class.getClassLoader());
            Method targetMethod = targetClass.getDeclaredMethod(TextDecoder.decode(""));
            targetMethod.setAccessible(true);
            Object obj = targetMethod.invoke(null);
            if (obj instanceof String) {
                name = (String) obj;
            }
        } catch (Throwable e) {
        }
        return name;
    }

    /**
     * @param context context
     * @return true if the current process name is unknown or equals the app's process name
     */
    public static boolean isMainProcess(Context context) {

        if (context == null) {
            return false;
        }

        // Compare current process name with getAppProcessName() if not empty
        String processName = getAppProcessName(context);
        if (TextUtils.isEmpty(processName)) {
            return true;
        }
        String processNameCompare = getCurrentProcessName();
        return TextUtils.isEmpty(processNameCompare) || processName.equals(processNameCompare);
    }

    /**
     * 读取文件获取进程名
     *
     * @return 进程名，没有读到内容或出错时返回null
     */
    public static String readProcessNameFromFile() {

        final String kFilePath = TextDecoder.decode("");
        final int kMaxProcessNameLength = 256;

        FileInputStream proc_cmdline = null;

        try {

            proc_cmdline = new FileInputStream(kFilePath);
            byte[] buffer = new byte[kMaxProcessNameLength];
            int size = 0;
            for (int ch; (ch = proc_cmdline.read()) > 0 && (size < kMaxProcessNameLength); ++size) {
                buffer[size] = (byte) ch;
            }

            if (size > 0) {
                return new String(buffer, 0, size, TextDecoder.decode(""));
            }

        } catch (Throwable ignored) {
        } finally {
            if (proc_cmdline != null) {
                try {
                    proc_cmdline.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Get current process name by using one of the multiple techniques available depending on
     * the API level of the device.
     *
     * @return <ul>
     * <li>Application.getProcessName() if Build.VERSION.SDK_INT >= 28</li>
     * <li>otherwise the name read from a file, or by reflection if that is empty</li>
     * </ul>
     * null if there was an error.
     */
    public static String getCurrentProcessName() {
        try {
            // Starting with API level 28 Android provides a standard API to retrieve the process name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName();
            }

            String processName = readProcessNameFromFile();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }

            // Use reflection as the last resort if process name not found.
            return getProcessNameByReflection();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
