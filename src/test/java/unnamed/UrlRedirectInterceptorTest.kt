/*
 * Sends a postcard through ARouter's interceptor service. A link must go on while no one is signed
 * in and be stopped once AccountCache holds a session. Once signed in, the session's user id is
 * what DeviceInfoParams gives as its extra tag. The After hook clears the session so every test
 * starts signed out.
 */
package unnamed

import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlRedirectInterceptorTest {

    @After
    fun signOut() = AccountCache.clear()

    /** Runs a route by URI through the app's interceptors: true when it may go on. */
    private fun navigate(): Boolean {
        // Either callback releases the latch. Its countDown and await also make the callback's
        // write to continued visible to this thread.
        val latch = CountDownLatch(1)
        var continued = false
        val postcard = Postcard("/any/page", "any", Uri.parse("app://any/page?url=a%20b"), null)
            .withBoolean(StringDecoder.decode(""), true)
        ARouter.getInstance().navigation(InterceptorService::class.java)
            .doInterceptions(postcard, object : InterceptorCallback {
                override fun onContinue(postcard: Postcard) {
                    continued = true
                    latch.countDown()
                }

                override fun onInterrupt(exception: Throwable?) = latch.countDown()
            })
        // A false await means neither callback came within 10 s, which fails the test instead of
        // hanging it.
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return continued
    }

    @Test
    fun aLinkGoesOnSignedOutAndIsRedirectedOnceAUserIsSignedIn() {
        assertTrue(navigate())

        AccountCache.saveSession("user-1", "nick", "phone")
        assertEquals("user-1", DeviceInfoParams.getExtraTag())
        // False with the latch released means onInterrupt ran, so the interceptors stopped the
        // signed-in user's route.
        assertEquals(false, navigate())
    }
}
