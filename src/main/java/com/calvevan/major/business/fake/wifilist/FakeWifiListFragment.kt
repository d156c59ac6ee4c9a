/*
 * Inflates fake_wifi_list and reaches its views by id through the view helper, since the lambda
 * binding has no fields. The overridden hooks set those views. prepareWifiScan shows the
 * permission button only while PermissionHelper reports no permission. showLoading and hideLoading
 * toggle the spinner, and showWifiList fills the list with network names. The scan button asks for
 * a fresh list with requestWifiList(true).
 */
package com.calvevan.major.business.fake.wifilist

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.viewbinding.ViewBinding
import com.calvevan.major.business.R
import com.xm.wifi.permission.PermissionHelper
import unnamed.WifiItem

/** The fake Wi-Fi list page (tool mode's Wi-Fi tab): the networks around by name, a scan button, and a location request while the scan lacks it. */
class FakeWifiListFragment : BaseFakeWifiListFragment<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(R.layout.fake_wifi_list, container, false)
        return ViewBinding { root }
    }

    override fun setClickListeners() {
        view<View>(R.id.fake_wifi_scan).setOnClickListener { requestWifiList(true) }
        view<View>(R.id.fake_wifi_permission).setOnClickListener {
            // The answer comes back to this fragment's onRequestPermissionsResult with request
            // code 0.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
        }
    }

    override fun prepareWifiScan() {
        // Checked again before every scan, so the button disappears at the first scan after the
        // permission is granted.
        view<View>(R.id.fake_wifi_permission).visibility = if (PermissionHelper.hasPermission()) View.GONE else View.VISIBLE
    }

    override fun showLoading() {
        view<View>(R.id.fake_wifi_loading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view<View>(R.id.fake_wifi_loading).visibility = View.GONE
    }

    override fun showWifiList(wifiList: List<WifiItem>) {
        // Each call builds a new adapter that replaces the whole list. Only SSIDs are shown, so
        // two networks with the same name appear as two identical rows.
        view<ListView>(R.id.fake_wifi_list).adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, wifiList.map { it.ssid })
    }

    /**
     * Searches the root on every call. The !! throws if the id is not in the layout, and a wrong T
     * fails with ClassCastException where the result is used.
     */
    private fun <T : View> view(id: Int): T = binding.root.findViewById<T>(id)!!
}
