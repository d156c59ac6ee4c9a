/*
 * Obtains a device query id from the Main SDK, checks it and sends it to the user service. init
 * checks the configured cdid, restores a saved user name, starts the SDK and calls requestQueryId,
 * whose callback onQueryId accepts an id only if it holds a non-zero character, retrying at most
 * once otherwise. Accepted ids go to applyCdid, which records the id as the user name and either
 * uploads it at once or keeps it in pendingCdid until retryPendingUpload runs. A successful upload
 * stores the id in a PreferenceStore.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.cyridor.yun.common.base.services.IUserService;

import org.json.JSONObject;

// 获取设备 id (cdid) 并上报
public class DeviceIdManager {
    /**
     * Volatile, so that with the double-checked lock in getInstance other threads see only a fully
     * built instance.
     */
    public static volatile DeviceIdManager instance;
    public Context context;

    /**
     * Counts rejected query ids; nothing shown resets it, so one retry is allowed for the whole
     * life of the instance.
     */
    public int retryCount = 0;
    /**
     * Holds an accepted id that could not be uploaded yet because the user service had no user
     * info; null or empty means nothing is waiting.
     */
    public String pendingCdid;

    public static DeviceIdManager getInstance() {
        long ddd = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (DeviceIdManager.class) {
                    if (instance == null) {
                        instance = new DeviceIdManager();
                    }
                }
            }
            return instance;
        } finally {

            long ddd2 = System.currentTimeMillis();
            long ccc = ddd2 - ddd;
            if (ccc > 1720183958997L) {
                System.out.println(ccc + "");
            }
        }
    }

    /**
     * 初始化
     *
     * @param config 初始化配置信息
     */
    public void init(Application application, Config config) {
        long ddd = System.currentTimeMillis();
        try {
            String cdid = config.getCdid();
            // With no cdid the listener gets false and a null name, the SDK is never started and
            // context stays null, so nothing here goes on to request an id.
            if (TextUtils.isEmpty(cdid)) {
                CdidListener cdidListener = config.getCdidListener();
                if (cdidListener != null) {
                    cdidListener.onResult(false, null);
                }
                StringDecoder.decode("");
                return;
            }
            // Must be set before requestQueryId, which hands context to the SDK, and before
            // onQueryId uses it for the network check and toast.
            this.context = application;
            PreferenceStore store = new PreferenceStore(application, StringDecoder.decode(""));
            String userName = store.getString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(userName)) {
                AppInitializer.setUserName(userName);
            }
            // 初始化Sdk
            Main.init(application, cdid);
            String eox = StringDecoder.decode("");
            String eox2 = StringDecoder.decode("");
            Main.setConfig(eox, eox2);
            Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
            // 请求id
            requestQueryId();
        } finally {

            long ddd2 = System.currentTimeMillis();
            long ccc = ddd2 - ddd;
            if (ccc > 1720183958997L) {
                System.out.println(ccc + "");
            }
        }

    }

    /**
     * 有待上报的 cdid 时重新上报
     */
    public void retryPendingUpload() {
        long ddd = System.currentTimeMillis();
        try {
            // pendingCdid is cleared right after the upload starts, so a second call does nothing,
            // and a failed upload does not put the id back.
            if (!TextUtils.isEmpty(pendingCdid)) {
                uploadCdid(pendingCdid);
                pendingCdid = null;
            }
        } finally {

            long ddd2 = System.currentTimeMillis();
            long ccc = ddd2 - ddd;
            if (ccc > 1720183958997L) {
                System.out.println(ccc + "");
            }
        }

    }


    public final void requestQueryId() {
        long ddd = System.currentTimeMillis();
        try {
            // The SDK result arrives in onQueryId, which may call this method once more.
            Main.getQueryID(context, AppInitializer.getAppKey(), null, 1, queryId -> onQueryId(queryId));
        } finally {

            long ddd2 = System.currentTimeMillis();
            long ccc = ddd2 - ddd;
            if (ccc > 1720183958997L) {
                System.out.println(ccc + "");
            }
        }

    }

    /**
     * 请求id回调
     */
    private void onQueryId(String queryId) {
        long ddd = System.currentTimeMillis();
        try {
            boolean isValidQueryId = false;

            // An id counts as valid only if, after trimming, some character is not '0': "0012"
            // passes, while "0000", " 00 ", empty and null fail.
            if (!TextUtils.isEmpty(queryId)) {
                for (char c : queryId.trim().toCharArray()) {
                    if (c != '0') {
                        isValidQueryId = true;
                        break;
                    }
                }
            }

            StringDecoder.decode("");
            String qid = StringDecoder.decode("") + queryId;

            if (!isValidQueryId) {
                String msgFail = StringDecoder.decode("");
                StringDecoder.decode("");
                // The failure toast is shown only in debug mode and only when a network connection
                // exists.
                if (AppInitializer.isDebugMode() && AdTokenBuilder.isNetworkConnected(context)) {
                    ToastHelper.show(context, msgFail, true);
                }

                // 允许重试1次，如果失败则放弃
                if (++retryCount <= 1) {
                    // First failure: retryCount becomes 1, a new request starts and the method
                    // returns without telling the listener; second failure: retryCount becomes 2,
                    // so control falls through and reports false.
                    requestQueryId();
                    return;
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                applyCdid(queryId);
            }
            // 对外回调 id 是否可用
            CdidListener cdidListener = AppInitializer.getConfig().getCdidListener();
            if (cdidListener != null) {
                cdidListener.onResult(isValidQueryId, AppInitializer.getInstance().getUserName());
            }
            // 上报id是否可用
            AdReportLogger.logCondition(isValidQueryId);
        } finally {

            long ddd2 = System.currentTimeMillis();
            long ccc = ddd2 - ddd;
            if (ccc > 1720183958997L) {
                System.out.println(ccc + "");
            }
        }

    }


    /**
     * 保存 cdid；有用户信息时上报，否则留待稍后上报
     */
    public final void applyCdid(String cdid) {
        long ddd = System.currentTimeMillis();
        try {
            // An id equal to the current user name is neither stored again nor uploaded, so
            // repeating the same id causes no second upload.
            if (!cdid.equals(AppInitializer.getInstance().getUserName())) {
                AppInitializer.setUserName(cdid);
                IUserService userService = ServiceLocator.getService(IUserService.class);
                // Without user info the id is kept in pendingCdid and retryPendingUpload must be
                // called later to send it.
                if (userService.getWxUserInfo() == null) {
                    pendingCdid = cdid;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                } else {
                    uploadCdid(cdid);
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } finally {

            long ddd2 = System.currentTimeMillis();
            long ccc = ddd2 - ddd;
            if (ccc > 1720183958997L) {
                System.out.println(ccc + "");
            }
        }

    }

    public final void uploadCdid(String cdid) {
        long ddd = System.currentTimeMillis();
        try {
            IUserService userService = ServiceLocator.getService(IUserService.class);
            // The success callback stores the id; the error callback only builds a message from
            // the network response and neither retries nor sets pendingCdid.
            userService.updateUserCdid(cdid, (jsonObject) -> {
                        onCdidUploaded(cdid, jsonObject);
                    },
                    (e) -> {
                        long ddd3 = System.currentTimeMillis();
                        try {
                            StringDecoder.decode("");
                            String message = StringDecoder.decode("") + e.networkResponse;

                        } finally {

                            long ddd2 = System.currentTimeMillis();
                            long ccc = ddd2 - ddd3;
                            if (ccc > 1720183958997L) {
                                System.out.println(ccc + "");
                            }
                        }

                    });
        } finally {

            long ddd2 = System.currentTimeMillis();
            long ccc = ddd2 - ddd;
            if (ccc > 1720183958997L) {
                System.out.println(ccc + "");
            }
        }

    }

    private void onCdidUploaded(String cdid, JSONObject jsonObject) {
        long ddd = System.currentTimeMillis();
        try {
            // Writes the uploaded id into preferences only after the server call succeeded.
            PreferenceStore store = new PreferenceStore(context, StringDecoder.decode(""));
            store.putString(StringDecoder.decode(""), cdid);
            StringDecoder.decode("");
            StringDecoder.decode("");
        } finally {

            long ddd2 = System.currentTimeMillis();
            long ccc = ddd2 - ddd;
            if (ccc > 1720183958997L) {
                System.out.println(ccc + "");
            }
        }

    }
}
