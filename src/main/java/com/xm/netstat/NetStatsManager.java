/*
 * Reports network traffic in two ways. getCurrentSpeed samples the device-wide TrafficStats
 * counters and keeps the last sample in static fields, so a speed is the change between two calls
 * and every caller in the process shares one baseline. getMobileTraffic and getAppTraffic query
 * NetworkStatsManager over a time window and need usage access. hasUsagePermission checks that
 * access, and requestUsagePermission sends the user to system settings to grant it.
 */
package com.xm.netstat;

import android.app.AppOpsManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The device's traffic: live speed from TrafficStats, mobile and per-app use from NetworkStatsManager. */
public class NetStatsManager {
    /**
     * -1 means no sample has been taken yet. lastTx and lastTime are used only once lastRx holds a
     * real sample.
     */
    private static long lastRx = -1;
    private static long lastTx;
    private static long lastTime;

    /** Bytes per second received and sent. */
    public static class NetSpeed {
        public final long downloadSpeed;
        public final long uploadSpeed;

        NetSpeed(long downloadSpeed, long uploadSpeed) {
            this.downloadSpeed = downloadSpeed;
            this.uploadSpeed = uploadSpeed;
        }
    }

    /** One app's bytes received and sent over mobile and Wi-Fi. */
    public static class AppTraffic {
        public String packageName;
        public long rxBytes;
        public long txBytes;
    }

    public static void requestUsagePermission() {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    public static boolean hasUsagePermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Any mode other than MODE_ALLOWED, MODE_DEFAULT included, counts as no access.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /** The speed since the previous call; 0 on the first. */
    public static synchronized NetSpeed getCurrentSpeed() {
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        long now = SystemClock.elapsedRealtime();
        NetSpeed speed = new NetSpeed(0, 0);
        if (lastRx >= 0 && now > lastTime) {
            // Converts a change over milliseconds to a per-second rate: 3,000,000 bytes more
            // received over 1500 ms gives 3,000,000 * 1000 / 1500 = 2,000,000 bytes/s. Two calls
            // within the same millisecond fail now > lastTime and return 0 rather than divide by
            // zero.
            speed = new NetSpeed((rx - lastRx) * 1000 / (now - lastTime), (tx - lastTx) * 1000 / (now - lastTime));
        }
        // The baseline moves on every call, the first included, so each result covers only the
        // time since the previous call.
        lastRx = rx;
        lastTx = tx;
        lastTime = now;
        return speed;
    }

    /** Bytes moved over the mobile network between the two times. */
    public static long getMobileTraffic(Context context, long startTime, long endTime) {
        NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        try {
            // Adds both directions into one total. A RemoteException gives 0, the same as no
            // traffic.
            NetworkStats.Bucket bucket = manager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, null, startTime, endTime);
            return bucket.getRxBytes() + bucket.getTxBytes();
        } catch (RemoteException e) {
            return 0;
        }
    }

    /** Each app's bytes over mobile and Wi-Fi between the two times. */
    public static List<AppTraffic> getAppTraffic(Context context, long startTime, long endTime) {
        NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        PackageManager pm = context.getPackageManager();
        // Keyed by uid, so the several buckets of one uid, from both the mobile and the Wi-Fi
        // pass, add up into a single entry.
        Map<Integer, AppTraffic> byUid = new HashMap<>();
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            try {
                NetworkStats stats = manager.querySummary(type, null, startTime, endTime);
                // One Bucket is reused: getNextBucket overwrites it on each step, so its values
                // are read before the next step.
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                while (stats.getNextBucket(bucket)) {
                    // Buckets whose uid maps to no package are skipped. When a uid is shared by
                    // several packages, all of its bytes go to the first package listed.
                    String[] packages = pm.getPackagesForUid(bucket.getUid());
                    if (packages == null) {
                        continue;
                    }
                    AppTraffic traffic = byUid.get(bucket.getUid());
                    if (traffic == null) {
                        traffic = new AppTraffic();
                        traffic.packageName = packages[0];
                        byUid.put(bucket.getUid(), traffic);
                    }
                    traffic.rxBytes += bucket.getRxBytes();
                    traffic.txBytes += bucket.getTxBytes();
                }
                stats.close();
            } catch (RemoteException e) {
                // this network's figures stay out
            }
        }
        // The order comes from the HashMap and is not sorted by traffic.
        return new ArrayList<>(byUid.values());
    }
}
