/*
 * Registers a WifiConnectionReceiver for one broadcast action and sends that action twice. The
 * WifiManager reports a fixed connected BSSID, and the test checks that the listener hears
 * onConnected only when the receiver's scanResult names that same access point. Events are
 * recorded as strings, so their order and count can be compared in one assertion.
 */
package com.xm.wifi.thanosfisherman.wifiutils.wifiConnect

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.ConnectionListener
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class WifiConnectionReceiverTest {

    private val events = ArrayList<String>()

    private val listener = object : ConnectionListener {
        override fun onConnected() {
            events.add("connected")
        }

        override fun onError(errorCode: ConnectionErrorCode) {
            events.add(errorCode.name)
        }
    }

    @Test
    fun aNetworkStateBroadcastReportsTheConnectionToTheScannedAccessPoint() {
        val context = RuntimeEnvironment.getApplication()
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setBSSID("02:00:00:00:00:01")
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress())
        // The receiver compares the scan result against this connection info, whose BSSID ends in
        // :01.
        shadowOf(wifiManager).setConnectionInfo(info)
        val receiver = WifiConnectionReceiver(listener, wifiManager)
        // the broadcasts' actions are hidden strings, empty here
        val action = StringDecoder.decode("")
        context.registerReceiver(receiver, IntentFilter(action))

        // A scan result with a different BSSID, ending in :02, must produce no event at all,
        // neither a connection nor an error.
        receiver.scanResult = ScanResult().apply { BSSID = "02:00:00:00:00:02" }
        context.sendBroadcast(Intent(action))
        // Broadcasts are delivered on the main looper, so it is idled before each check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), events)

        // With the BSSID matching at :01, exactly one connected event arrives and no error.
        receiver.scanResult = ScanResult().apply { BSSID = "02:00:00:00:00:01" }
        context.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("connected"), events)
    }
}
