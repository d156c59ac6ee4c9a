/*
 * Stand-in for the Sensors Analytics SDK's push and broadcast auto-tracking hooks (served by no
 * registry here). It sends nothing: it only counts the broadcasts it is handed.
 */
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {

    public static int broadcastCount;

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        broadcastCount++;
    }

    /** The SDK's own call when an activity opens (SASchemeHelper): a push that opened it is not tracked here. */
    public static void trackJPushOpenActivity(Intent intent) {
    }

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
    }

    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
    }
}
