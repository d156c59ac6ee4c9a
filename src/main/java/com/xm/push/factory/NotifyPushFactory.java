package com.xm.push.factory;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.calvevan.major.module.notify.PushBean;

/** The push notification (id 6666): the push it shows, and taking it down. */
public class NotifyPushFactory {

    public static final int NOTIFY_ID = 6666;

    // set by the code that posts the push notification, which the first commit does not hold
    private static PushBean pushConfig;

    public static PushBean pushConfig() {
        return pushConfig;
    }

    public static void cancelNotify(Context context) {
        NotificationManagerCompat.from(context).cancel(NOTIFY_ID);
        pushConfig = null;
    }
}
