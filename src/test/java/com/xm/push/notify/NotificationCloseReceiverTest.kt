/*
 * Tests the receiver of the "com.xm.notify.CLOSE_NOTIFY" broadcast. It cancels only the
 * notification whose id the "notify_id" extra names. For id 6666 it also stores a close time in
 * SpUtils under LocalPushModel.KEY_CLOSED_AT with the id appended.
 */
package com.xm.push.notify

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.xm.push.model.LocalPushModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class NotificationCloseReceiverTest {

    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)!!

    /**
     * Posts on the "push" channel with a system icon, because a notification needs a small icon.
     */
    private fun post(id: Int) = manager.notify(
        id, NotificationCompat.Builder(context, "push").setSmallIcon(android.R.drawable.ic_dialog_info).build()
    )

    private fun close(id: Int) {
        // setPackage limits delivery to this app's receivers, and the looper idle then runs the
        // receiver on the main thread.
        context.sendBroadcast(
            Intent("com.xm.notify.CLOSE_NOTIFY").setPackage(context.packageName).putExtra("notify_id", id)
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCloseBroadcastCancelsItsNotification() {
        post(7)
        post(8)
        close(7)
        assertNull(shadowOf(manager).getNotification(7))
        // Id 8 was posted but not named in the broadcast, so it must survive.
        assertNotNull(shadowOf(manager).getNotification(8))
    }

    @Test
    fun closingThePushNotificationReportsAndRecordsTheClose() {
        post(6666)
        close(6666)
        assertNull(shadowOf(manager).getNotification(6666))
        // A value above zero shows a time was written under the key built from the constant and
        // the id.
        assertTrue(SpUtils.getLong(LocalPushModel.KEY_CLOSED_AT + 6666) > 0)
    }
}
