/*
 * Two tests of PushNotifyManager. The first sets currentBean to push 42 with one allowed show,
 * calls showNotification, and follows it through: the started NotifyTopPushActivity is finishing
 * once built, a notification sits under NotifyPushFactory.NOTIFY_ID, and sending its delete intent
 * removes it and stores a close time. The second serves a push list from a local HTTP server named
 * by the "app.server" system property and waits for the app's push timer to fetch and keep it.
 * tearDown stops the server and clears the property after each test.
 */
package unnamed

import android.app.NotificationManager
import android.os.Looper
import com.calvevan.major.module.notify.NotifyTopPushActivity
import com.calvevan.major.module.notify.PushBean
import com.xm.push.factory.NotifyPushFactory
import com.xm.push.model.LocalPushModel
import com.alibaba.fastjson.JSON
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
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
    /**
     * Shadow of the app's NotificationManager, read by notification id.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun theChosenPushShowsAsThePushNotificationAndSwipingItAwayRecordsTheClose() {
        PushNotifyManager.currentBean = PushBean().apply { id = 42; showTimes = 1 }
        assertTrue(PushNotifyManager.isUnderShowLimit())
        PushNotifyManager.showNotification()

        // The intent showNotification started; building the activity from it gives the page the
        // same extras.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(NotifyTopPushActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(NotifyTopPushActivity::class.java, started).setup().get()
        assertTrue(page.isFinishing)
        val notification = notifications.getNotification(NotifyPushFactory.NOTIFY_ID)
        // NotifyPushFactory now holds the shown push, id 42.
        assertEquals(42, NotifyPushFactory.pushConfig()!!.id)
        // the show is counted: the one show a day this push allows is used up
        assertFalse(PushNotifyManager.isUnderShowLimit())

        // A swipe-away fires the delete intent; idling the main looper runs whatever it reaches
        // before the checks.
        notification.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(NotifyPushFactory.NOTIFY_ID))
        assertTrue(SpUtils.getLong(LocalPushModel.KEY_CLOSED_AT + NotifyPushFactory.NOTIFY_ID) > 0)
    }

    /**
     * Kept in a field so tearDown can stop it even when the test fails.
     */
    private var server: HttpServer? = null

    @After
    fun tearDown() {
        server?.stop(0)
        System.clearProperty("app.server")
    }

    @Test
    fun theAppsPushTimerFetchesThePushListFromTheServerAndKeepsIt() {
        // One key holding a one-item list, push 7 with showTimes 2, written as JSON text by
        // fastjson.
        val body = JSON.toJSONString(mapOf("" to listOf(mapOf("id" to 7, "showTimes" to 2)))).toByteArray()
        val requests = AtomicInteger()
        // Port 0 on the loopback address lets the system pick a free port, which is read back for
        // the URL below.
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange ->
            requests.incrementAndGet()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        http.start()
        server = http
        System.setProperty("app.server", "http://localhost:${http.address.port}/")

        // the app's start set its push timer going: its first tick, 20 s on, fetches the list
        fun kept() = runCatching { JSON.parseArray(SpUtils.getString(""), PushBean::class.java) }.getOrNull()
        // Up to 600 turns of idling and a 50 ms sleep, about 30 s of real time; kept() stays null
        // until the stored text parses, since runCatching turns a parse exception into null.
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (kept() != null) break
            Thread.sleep(50)
        }
        // Exactly one request reached the server in that time.
        assertEquals(1, requests.get())
        assertEquals(listOf(7), kept()!!.map { it.id })
    }
}
