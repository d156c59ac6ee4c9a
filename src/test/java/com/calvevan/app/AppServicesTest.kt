/*
 * Exercises the app's start and privacy agreement against the server setting. serve starts a
 * loopback HttpServer and points the app.server system property at it, startAndAgree launches
 * LaunchActivity and clicks the dialog's positive button, and idleUntil pumps the main looper
 * while background requests finish. Preferences and the AdSourceManager singleton are reset before
 * each test, and the server and property are removed after, so no test sees another's agreement or
 * server.
 */
package com.calvevan.app

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.SPUtils
import com.calvevan.major.module.lauch.LaunchActivity
import com.calvevan.major.module.main.MainActivity
import com.cyridor.yun.common.base.services.IUserService
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdSourceManager
import unnamed.ServiceLocator
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** The app's own services and SDK starts, from its start and the user's agreement, against the server setting. */
@RunWith(RobolectricTestRunner::class)
class AppServicesTest {

    /**
     * A thread-safe list is used because the server's handler threads append to it while the test
     * thread reads it.
     */
    private val requests = CopyOnWriteArrayList<String>()
    private var server: HttpServer? = null

    @Before
    fun notAgreedYet() {
        SPUtils.getInstance().clear()
        AdSourceManager.instance = null
    }

    @After
    fun tearDown() {
        server?.stop(0)
        System.clearProperty("app.server")
    }

    /** A server on this machine that the app's server setting points at: it records each request and answers "no" (its data key is hidden). */
    private fun serve() {
        // Port 0 lets the system choose a free port, which is read back into the app.server URL
        // below.
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange ->
            requests += exchange.requestURI.toString()
            val body = """{"":false}""".toByteArray()
            // The declared length equals the body's byte count, so the response is sent at a fixed
            // length and is complete once the write finishes.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        http.start()
        server = http
        System.setProperty("app.server", "http://localhost:${http.address.port}/")
    }

    /** The app started as a user starts it: the launcher's privacy dialog, agreed. */
    private fun startAndAgree() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test unless the launcher shows exactly one fragment, the privacy
        // dialog.
        val dialog = activity.supportFragmentManager.fragments.single() as DialogFragment
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleUntil(done: () -> Boolean) {
        // At most 150 rounds of 20 ms, about 3 s. The method returns without failing and leaves
        // the judgment to the caller's assertions.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The ad SDK's login through the app's user service: what its listeners heard. */
    private fun login(): List<String> {
        val heard = CopyOnWriteArrayList<String>()
        val users = ServiceLocator.getService(IUserService::class.java)
        // The first lambda records a success and the second a failure; idleUntil waits until
        // either has been heard.
        users.loginByAdHead({ heard += "login" }, { heard += "failed" })
        idleUntil { heard.isNotEmpty() }
        // wxUserInfo must stay null, so a failed login leaves no user info behind.
        assertNull(users.wxUserInfo)
        return heard
    }

    @Test
    fun theAgreementStartsTheSdksAndTheAppsRequestsGoToTheSetServer() {
        serve()
        startAndAgree()
        idleUntil { requests.isNotEmpty() }

        // the session start after the agreement reached the server the setting names
        assertTrue(requests.isNotEmpty())
        assertNotNull(AdSourceManager.instance)
        // the ad SDK's own hosts are hidden strings: its login fails, and the app goes on
        assertEquals(listOf("failed"), login())
    }

    @Test
    fun withTheSettingEmptyTheSameStepsFailWithoutAThrowAndTheMainScreenOpens() {
        // serve() is not called here, so the app.server property is unset and no local server
        // answers the app's requests.
        startAndAgree()

        assertNotNull(AdSourceManager.instance)
        assertEquals(listOf("failed"), login())
        // the analytics SDK started at the agreement hooks every page the app opens next
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // isFinishing is false, meaning the page opened and stayed open despite the failed
        // requests.
        assertFalse(main.isFinishing)
    }
}
