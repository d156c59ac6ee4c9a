/*
 * Queues file downloads through the system DownloadManager and tracks each one until it finishes
 * and, when asked, until its package is seen. enqueueDownload stores a key for each download id in
 * taskNames and adds that key to pendingNames, and also to autoInstallNames when needInstall is
 * set. The download receiver finds the finished file's path, passes it to ApkInstaller.install and
 * drops the key from pendingNames. The package receiver handles packages listed in
 * autoInstallNames. Once both lists are empty, checkReleaseIfIdle tears everything down and nulls
 * the singleton, so the next getInstance builds a fresh manager.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

//使用单例，自动内存回收
public class DownloadTaskManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object;
     * releaseResources sets it back to null.
     */
    public volatile static DownloadTaskManager instance;
    public Context context;
    public DownloadManager downloadManager;
    public BroadcastReceiver downloadReceiver, packageReceiver;

    //记录每次下载对应的appid
    public List<String> pendingNames, autoInstallNames;
    /**
     * Maps a download id to the key stored in pendingNames, because the completion broadcast
     * carries only the id.
     */
    public ConcurrentHashMap<Long, String> taskNames;

    /**
     * Holds the application context rather than the caller's, and registers both receivers at
     * once, so they stay active until releaseResources.
     */
    public DownloadTaskManager(Context context) {
        this.context = context.getApplicationContext();
        // Synchronized because the lists are written from the worker thread in downloadAsync and
        // read and changed from receiver callbacks.
        pendingNames = Collections.synchronizedList(new ArrayList<String>());
        autoInstallNames = Collections.synchronizedList(new ArrayList<String>());
        taskNames = new ConcurrentHashMap<>();
        registerReceivers();
    }

    public static DownloadTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 下载接口
     * @param name 下载文件名
     * @param url url地址
     * @param appId 如果是下载应用，那么对应的appid
     * @param needInstall 是否记录该应用，待收到包广播时处理
     */
    public void downloadAsync(final String name, final String url,
                              final String appId, final boolean needInstall) {
        // Each call starts its own thread; enqueueDownload reports failures by posting a toast to
        // the main looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(name, url, appId, needInstall);
            }
        }).start();
    }

    public static DownloadManager getDownloadManager(DownloadTaskManager manager) {
        return manager.downloadManager;
    }

    /**
     * Clears all tracked state; a later getInstance creates a new manager, which registers its
     * receivers again.
     */
    public final void releaseResources() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        pendingNames.clear();
        autoInstallNames.clear();
        taskNames.clear();
        instance = null;
    }

    public final void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Packages not in autoInstallNames are ignored and leave all state unchanged.
                if (intent.getAction().equals(StringDecoder.decode(""))) {
                    String packageName = intent.getData().getSchemeSpecificPart();//包名
                    // The package name from the data URI's scheme-specific part must match an
                    // appId that was queued with needInstall.
                    if (getAutoInstallNames(DownloadTaskManager.this).contains(packageName)) {
                        ApkInstaller.handlePackage(context, packageName);
                        getAutoInstallNames(DownloadTaskManager.this).remove(packageName);
                        checkReleaseIfIdle();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addDataScheme(StringDecoder.decode(""));
        context.registerReceiver(packageReceiver, intentFilter);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(""))) {
                    // Defaults to -1 when the extra is absent; such an id matches no row, so
                    // filepath stays null.
                    long downloadId = intent.getLongExtra(StringDecoder.decode(""), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor c = null;
                    String filepath = null;
                    try {
                        c = getDownloadManager(DownloadTaskManager.this).query(query);
                        if (c.moveToFirst()) {
                            // Above API 23 the column holds a URI string and its path is taken; on
                            // older levels the column value is used directly as the path.
                            if (Build.VERSION.SDK_INT > 23) {
                                String URI = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                                if (URI != null) {
                                    filepath = Uri.parse(URI).getPath();
                                }
                            } else {
                                filepath = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    // With no row or a failed read, the install is skipped, but the pending entry
                    // below is still removed.
                    if (filepath != null) {
                        ApkInstaller.install(getContext(DownloadTaskManager.this), new File(filepath));
                    }
                    //当前下载完成
                    String appId = (String) getTaskNames(DownloadTaskManager.this).get(downloadId);
                    getPendingNames(DownloadTaskManager.this).remove(appId);
                    checkReleaseIfIdle();
                }
            }
        };
        context.registerReceiver(downloadReceiver,
                new IntentFilter(StringDecoder.decode("")));
    }

    /**
     * A download queued with needInstall keeps the manager alive after it finishes, until the
     * matching package broadcast empties autoInstallNames.
     */
    public final void checkReleaseIfIdle() {
        if (pendingNames.isEmpty() && autoInstallNames.isEmpty()) {
            releaseResources();
        }
    }

    public final void enqueueDownload(final String name, String url, String appId, boolean needInstall) {
        // Fetched on the first enqueue; getDownloadManager returns null before that.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(""));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Without a name, the current time in milliseconds becomes the file name, and the
            // decoded suffix is appended if it is missing.
            String downloadName = name == null ? String.valueOf(System.currentTimeMillis()) : name;
            if (!downloadName.endsWith(StringDecoder.decode(""))) {
                downloadName += StringDecoder.decode("");
            }
            request.setDestinationInExternalPublicDir(DirectoryConstants.Paths.downloadDir, downloadName);
            request.setDescription((name == null ? "" : name) + StringDecoder.decode(""));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(""));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long id = downloadManager.enqueue(request);
            // With an empty appId the id itself, as text, becomes the key, and needInstall is
            // ignored because no package can match it.
            if (TextUtils.isEmpty(appId)) {
                taskNames.put(id, String.valueOf(id));
                pendingNames.add(String.valueOf(id));
            } else {
                taskNames.put(id, appId);
                pendingNames.add(appId);
                if (needInstall) {
                    autoInstallNames.add(appId);
                }
            }
        } catch (Exception e) {
            Handler handler = new Handler(Looper.getMainLooper()); //切换到主线程
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.makeText(getContext(DownloadTaskManager.this),
                            name + StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Runs enqueueDownload on the calling thread, unlike downloadAsync.
     */
    public static void runDownload(DownloadTaskManager manager, String name, String url,
                                   String appId, boolean needInstall) {
        manager.enqueueDownload(name, url, appId, needInstall);
    }

    public static void releaseIfIdle(DownloadTaskManager manager) {
        manager.checkReleaseIfIdle();
    }

    /**
     * Static accessors used by the receiver callbacks; they return the live collections, not
     * copies.
     */
    public static ConcurrentHashMap getTaskNames(DownloadTaskManager manager) {
        return manager.taskNames;
    }

    public static List getAutoInstallNames(DownloadTaskManager manager) {
        return manager.autoInstallNames;
    }

    public static List getPendingNames(DownloadTaskManager manager) {
        return manager.pendingNames;
    }

    public static Context getContext(DownloadTaskManager manager) {
        return manager.context;
    }
}
