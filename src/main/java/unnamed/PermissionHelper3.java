/*
 * Singleton that asks for runtime permissions through PermissionUtils and limits repeat requests
 * to one per day. Two request timestamps are loaded from a preference store when the instance is
 * built and are updated by recordRequestTime; requestPermission reads lastRequestTimeA and
 * requestWithCallbacks reads lastRequestTimeB. Each request records its time and puts a key in the
 * cache before asking, and both result callbacks clear the cache. requestPermission reports its
 * outcome to AdConfigManager as 1 or 2, while requestWithCallbacks runs caller-supplied runnables
 * and may open an app settings dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.cyridor.yun.standard.PermissionTipDialog;

import java.util.List;

public class PermissionHelper3 {
    public static PermissionHelper3 instance;
    public static final String pkgKey = StringDecoder.decode("");
    /**
     * Millisecond timestamps of the last request for each flow; zero is read as no request
     * recorded, which lets the first call through.
     */
    public long lastRequestTimeA;
    public long lastRequestTimeB;
    public RequestCache cache;

    public PermissionHelper3() {
        PreferenceStore prefStore = new PreferenceStore(
            AppInitializer.getAppContext(), StringDecoder.decode("")
        );
        this.lastRequestTimeA = prefStore.getLong(StringDecoder.decode(""));
        this.lastRequestTimeB = prefStore.getLong(StringDecoder.decode(""));
        this.cache = new RequestCache();
    }

    /**
     * Creates the instance lazily on first call, rechecking under the class lock so concurrent
     * first calls construct it once.
     */
    public static PermissionHelper3 getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper3.class) {
                if (instance == null) {
                    instance = new PermissionHelper3();
                }
            }
        }
        return instance;
    }

    /**
     * Static bridge used by the anonymous callback in requestWithCallbacks to reach the outer
     * instance's dialog.
     */
    public static void showSettingsDialogFor(PermissionHelper3 helper, Activity activity, String message) {
        helper.showSettingsDialog(activity, message);
    }

    public void requestPermission(Context context) {
        if (StringDecoder.decode("").equals(
            ApkChannelReader.getChannel(context))) {
            AdConfigManager.getInstance().scheduleAdRequest(1);
            return;
        }
        // Below API 23 permissions are granted at install time, so no runtime request is made and
        // the outcome is reported as 1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StringDecoder.decode("");
            AdConfigManager.getInstance().scheduleAdRequest(1);
            return;
        }
        // From API 29 on, this flow never requests and reports 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StringDecoder.decode("");
            AdConfigManager.getInstance().scheduleAdRequest(2);
            return;
        }
        if (ContextCompat.checkSelfPermission(context,
            StringDecoder.decode("")) ==
                PackageManager.PERMISSION_GRANTED) {
            StringDecoder.decode("");
            AdConfigManager.getInstance().scheduleAdRequest(1);
            return;
        }
        // Do not ask again within a day of the last request
        if (lastRequestTimeA != 0) {
            long elapsed = System.currentTimeMillis() - lastRequestTimeA;
            // 24 * 60 * 60 * 1000 is 86,400,000 ms and fits in an int; a request made 10 hours ago
            // gives 36,000,000, under the limit, so the call reports 2 without asking.
            if (elapsed < 24 * 60 * 60 * 1000) {
                StringDecoder.decode("");
                AdConfigManager.getInstance().scheduleAdRequest(2);
                return;
            }
        }
        StringDecoder.decode("");
        // The time and key are stored before the system prompt appears, so a request counts toward
        // the one-day limit even if no result ever arrives.
        recordRequestTime(StringDecoder.decode(""));
        saveRequest("");
        PermissionUtils.permission(
            StringDecoder.decode(""))
            .rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                    // Continues with the request after the rationale step instead of cancelling
                    // it.
                    shouldRequest.again(true);
                }
            })
            .callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    clearRecords();
                    AdConfigManager.getInstance().scheduleAdRequest(1);
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    clearRecords();
                    AdConfigManager.getInstance().scheduleAdRequest(2);
                }
            })
            .theme((activity) -> ScreenUtils.setFullScreen(activity))
            .request();
    }

    /**
     * Opens a tip dialog whose confirm action shows a toast and starts an activity for an intent
     * whose data URI carries this app's package name, with FLAG_ACTIVITY_NEW_TASK; the cancel
     * action does nothing.
     */
    public final void showSettingsDialog(final Activity activity, String message) {
        PermissionTipDialog dialog = new PermissionTipDialog(activity);
        dialog.show(
            StringDecoder.decode(""),
            message, new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong(StringDecoder.decode(""));
                    Intent intent = new Intent(StringDecoder.decode(""));
                    intent.setData(Uri.fromParts(StringDecoder.decode(""),
                        activity.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }, new Runnable() {
                @Override
                public void run() {
                }
            });
    }

    public void requestWithCallbacks(final Activity activity,
        final String requestKey,
        final Runnable grantedCallback,
        final Runnable deniedCallback) {
        // An already granted permission runs grantedCallback synchronously and skips all
        // bookkeeping.
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(""))
            == PackageManager.PERMISSION_GRANTED) {
            grantedCallback.run();
            return;
        }
        // A null or empty key is replaced by a default before it is used as the dialog message and
        // cache key.
        final String finalRequestKey = TextUtils.isEmpty(
            requestKey) ? StringDecoder.decode("") : requestKey;
        // Within a day of the last request, point the user to the settings instead
        if (this.lastRequestTimeB != 0) {
            long elapsedB = System.currentTimeMillis() - this.lastRequestTimeB;
            // While throttled, deniedCallback runs before the settings dialog is shown, so callers
            // see a denial without any system prompt.
            if (elapsedB < 24 * 60 * 60 * 1000) {
                StringDecoder.decode("");
                deniedCallback.run();
                showSettingsDialog(activity, finalRequestKey);
                return;
            }
        }
        recordRequestTime(StringDecoder.decode(""));
        saveRequest(finalRequestKey);
        // Captured just before request() to time how long the denial takes.
        final long requestStart = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(
            StringDecoder.decode("")
        ))
            .rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                    shouldRequest.again(true);
                }
            })
            .callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    clearRecords();
                    grantedCallback.run();
                }

                @Override
                public void onDenied(List<String> permsForever, List<String> permsDenied) {
                    clearRecords();
                    boolean foreverDenied = permsForever != null && permsForever.size() > 0;
                    boolean someDenied = permsDenied != null && permsDenied.size() > 0;
                    // A very quick denial means the system dialog was not shown at all
                    if (foreverDenied && someDenied) {
                        long responseTime = System.currentTimeMillis() - requestStart;
                        // Both lists must be non-empty and the answer must come within 500 ms; a
                        // denial after 120 ms opens the settings dialog, one after 2 s does not.
                        // deniedCallback runs in either case.
                        if (responseTime < 500) {
                            showSettingsDialogFor(PermissionHelper3.this, activity, finalRequestKey);
                        }
                    }
                    deniedCallback.run();
                }
            })
            .theme((themeActivity) -> ScreenUtils.setFullScreen(themeActivity))
            .request();
    }

    /**
     * Persists the current time under requestKey and mirrors it into the matching in-memory field;
     * other keys only reach the preference store.
     */
    public void recordRequestTime(String requestKey) {
        long currentTime = System.currentTimeMillis();
        new PreferenceStore(AppInitializer.getAppContext(),
            StringDecoder.decode(""))
            .putLong(requestKey, currentTime);
        if (StringDecoder.decode("").equals(requestKey)) {
            lastRequestTimeA = currentTime;
        } else if (StringDecoder.decode("").equals(requestKey)) {
            lastRequestTimeB = currentTime;
        }
    }

    /**
     * Entries put here stay until either result callback calls clearRecords.
     */
    public void saveRequest(String requestKey) {
        cache.put(requestKey);
    }

    public void clearRecords() {
        cache.clear();
    }
}
