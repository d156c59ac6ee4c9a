/*
 * Robolectric test of the registered IpChangeReceiver. Each connectivity broadcast is followed by
 * pumping the main looper until the address reaches the SceneAdExt_SP preferences. The assertions
 * check that a change inside the throttle window stores nothing, and that a change after it stores
 * the address and initialises the ad controller.
 */
package app.network.ip

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IpChangeReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    private val store = app.getSharedPreferences("SceneAdExt_SP", Context.MODE_PRIVATE)

    private fun connectivityChanges() {
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // the address is looked up off the main thread and handed back to it
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // The loop returns as soon as the key appears. Otherwise it waits 20 ms and tries
            // again, for up to 500 rounds (about 10 s), and then leaves the verdict to the
            // caller's assertions.
            if (store.contains("ext_ip_address")) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aChangePastTheThrottleStoresTheAddressAndAsksForTheRewardAd() {
        val receiver = shadowOf(app).registeredReceivers
            .map { it.broadcastReceiver }.filterIsInstance<IpChangeReceiver>().single()
        connectivityChanges()
        // The first broadcast stores nothing, so its wait has run all 500 rounds before these
        // checks.
        assertFalse(store.contains("ext_ip_address"))
        assertFalse(receiver.sceneAdController.isInitialized())

        // the throttle reads the wall clock, which the looper's time does not move
        receiver.lastCheckTime -= 31_000
        // With the recorded check time moved 31 s earlier, this second broadcast is the one
        // expected to get through.
        connectivityChanges()
        assertTrue(store.contains("ext_ip_address"))
        assertTrue(receiver.sceneAdController.isInitialized())
    }
}
