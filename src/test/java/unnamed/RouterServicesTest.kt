/*
 * Checks services registered with ARouter and ServiceRouter. The first test runs ARouter's
 * InterceptorService over a postcard with one boolean extra set and expects it to continue. It
 * then reads ARouter's Warehouse by reflection to find a MainScreenInterceptor whose appContext is
 * set. The others check that findProvider returns a ToolScreenServiceImpl and the same instance on
 * a second call, and that moduleService is non-null.
 */
package unnamed

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RouterServicesTest {

    @Test
    fun theMainScreenInterceptorIsRegisteredAndLetsARouteOfThisProcessGoOn() {
        // ARouter may call back on another thread; either callback counts down, so await succeeds
        // within 10 s in both cases and continued tells which one ran.
        val latch = CountDownLatch(1)
        var continued = false
        val postcard = Postcard("/any/page", "any").withBoolean(StringDecoder.decode(""), true)
        ARouter.getInstance().navigation(InterceptorService::class.java)
            .doInterceptions(postcard, object : InterceptorCallback {
                override fun onContinue(postcard: Postcard) {
                    continued = true
                    latch.countDown()
                }

                override fun onInterrupt(exception: Throwable?) = latch.countDown()
            })
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        assertTrue(continued)
        // interceptors is a static field, read with get(null) once it is made accessible.
        val interceptors = Class.forName("com.alibaba.android.arouter.core.Warehouse")
            .getDeclaredField("interceptors").apply { isAccessible = true }.get(null) as List<*>
        assertTrue(interceptors.any { it is MainScreenInterceptor && it.appContext != null })
    }

    @Test
    fun aProviderIsFoundByItsRouteAndKept() {
        val router = ServiceRouter.getInstance()
        val service = router.findProvider<ScreenToolService>("/toolscreen/provider/ToolScreenService")
        assertTrue(service is ToolScreenServiceImpl)
        assertSame(service, router.findProvider<ScreenToolService>("/toolscreen/provider/ToolScreenService"))
    }

    @Test
    fun aModuleServiceStandsInWhenNoneIsRegistered() {
        assertNotNull(ServiceRouter.getInstance().moduleService)
    }
}
