package unnamed

import android.app.NotificationManager
import android.os.Looper
import com.calvevan.major.module.notify.NotifyTopPushActivity
import com.calvevan.major.module.notify.PushBean
import com.xm.push.factory.NotifyPushFactory
import com.xm.push.model.LocalPushModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotifyManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun theChosenPushShowsAsThePushNotificationAndSwipingItAwayRecordsTheClose() {
        PushNotifyManager.currentBean = PushBean().apply { id = 42; showTimes = 1 }
        assertTrue(PushNotifyManager.isUnderShowLimit())
        PushNotifyManager.showNotification()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(NotifyTopPushActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(NotifyTopPushActivity::class.java, started).setup().get()
        assertTrue(page.isFinishing)
        val notification = notifications.getNotification(NotifyPushFactory.NOTIFY_ID)
        assertEquals(42, NotifyPushFactory.pushConfig()!!.id)
        // the show is counted: the one show a day this push allows is used up
        assertFalse(PushNotifyManager.isUnderShowLimit())

        notification.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(NotifyPushFactory.NOTIFY_ID))
        assertTrue(SpUtils.getLong(LocalPushModel.KEY_CLOSED_AT + NotifyPushFactory.NOTIFY_ID) > 0)
    }
}
