/*
 * Builds and posts one high-priority notification for a PushBean, always under NOTIFY_ID, so a
 * newer push replaces the one shown. show keeps the bean in a static field. pushConfig reads that
 * field, and cancelNotify clears it along with the notification. A tap opens the target
 * ShortcutIntentHelper builds from the bean's id and jumpConfig. A dismissal sends a broadcast
 * restricted to this package that carries the id.
 */
package com.xm.push.factory;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.calvevan.major.business.shortcut.ShortcutParcel;
import com.calvevan.major.business.shortcut.ShortcutType;
import com.calvevan.major.module.notify.PushBean;

import unnamed.ShortcutIntentHelper;

/** The push notification (id 6666): the push it shows, and taking it down. */
public class NotifyPushFactory {

    public static final int NOTIFY_ID = 6666;

    private static final String CHANNEL_ID = "push";

    /**
     * Null before the first show and after cancelNotify; otherwise the last bean shown.
     */
    private static PushBean pushConfig;

    public static PushBean pushConfig() {
        return pushConfig;
    }

    /** Posts the push as the image notification; swiping it away sends NotificationCloseReceiver its close. */
    public static void show(Context context, PushBean bean, byte[] image) {
        pushConfig = bean;
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
            // Channels exist only from Android O onward, and creating one again with the same id
            // adds no second channel. The app's label becomes the channel name.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH));
        }
        // setPackage keeps the close broadcast inside this app, so only its own receivers get it.
        Intent close = new Intent("com.xm.notify.CLOSE_NOTIFY").setPackage(context.getPackageName()).putExtra("notify_id", NOTIFY_ID);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentIntent(ShortcutIntentHelper.createPendingIntent(context,
                        new ShortcutParcel(ShortcutType.NOTIFY_IMAGE, String.valueOf(bean.id), bean.jumpConfig, "")))
                .setDeleteIntent(PendingIntent.getBroadcast(context, NOTIFY_ID, close,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        // decodeByteArray returns null for bytes it cannot decode. Missing or unreadable image
        // data therefore leaves the notification without a picture instead of failing.
        Bitmap picture = image == null ? null : BitmapFactory.decodeByteArray(image, 0, image.length);
        if (picture != null) {
            builder.setLargeIcon(picture).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture));
        }
        manager.notify(NOTIFY_ID, builder.build());
    }

    public static void cancelNotify(Context context) {
        NotificationManagerCompat.from(context).cancel(NOTIFY_ID);
        pushConfig = null;
    }
}
