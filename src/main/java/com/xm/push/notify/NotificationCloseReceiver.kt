/*
 * Handles the close-notification broadcast by reading the notification id from the intent and
 * passing it to closeNotify, which cancels that notification. For id 6666 it also reports the
 * close, records it in LocalPushModel and, after a delay, calls NotifyPushFactory.cancelNotify on
 * an IO coroutine.
 */
package com.xm.push.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.xm.push.factory.NotifyPushFactory
import com.xm.push.model.LocalPushModel

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.DispatcherProvider
import unnamed.NotifyHelper

class NotificationCloseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        intent?.let {
            if (it.action == "com.xm.notify.CLOSE_NOTIFY") {
                // A missing extra yields -1, and closeNotify then skips the cancel call.
                val notificationId = it.getIntExtra("notify_id", -1)
                it.getStringExtra("from")
                // Only id 6666 is reported, with the push config id, or an empty string when the
                // config or its id is null.
                if (notificationId == 6666) {
                    NotifyHelper.report("通知栏关闭", NotifyPushFactory.pushConfig()?.id?.toString() ?: "")
                }
                closeNotify(context, notificationId)
            }
        }
    }

    fun closeNotify(
        context: Context, notificationId: Int
    ) {
        if (notificationId != -1) {
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            notificationManagerCompat.cancel(notificationId)
        }
        if (notificationId == 6666) {
            LocalPushModel.recordClose(notificationId.toString())
            // GlobalScope keeps this job independent of the receiver, so the delayed cancel can
            // run after onReceive returns.
            GlobalScope.launch(DispatcherProvider.io()) {
                delay(LocalPushModel.delayMillis())
                NotifyPushFactory.cancelNotify(context)
            }
        }
    }

    companion object {
    }
}
