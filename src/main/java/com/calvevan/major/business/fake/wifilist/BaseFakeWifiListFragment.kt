/*
 * Drives a Wi-Fi list screen: each resume lets the subclass prepare scanning, then asks
 * FakeWiFiListViewModel for a list if permission is held and no load is pending. The isRequesting
 * flag, set when a load starts and cleared only when wifiList emits, keeps loads from overlapping;
 * each emission also hides loading and hands the list to the subclass.
 */
package com.calvevan.major.business.fake.wifilist

import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.fragment.AbstractFragment
import com.xm.wifi.permission.PermissionHelper
import unnamed.WifiItem

abstract class BaseFakeWifiListFragment<VB : ViewBinding> : AbstractFragment<VB>() {

    @Volatile
    var isRequesting = false

    private val viewModelLazy = createViewModelLazy(
        FakeWiFiListViewModel::class,
        {
            viewModelStore
        }
    )

    val viewModel: FakeWiFiListViewModel get() = viewModelLazy.value

    override fun onResume() {
        super.onResume()
        prepareWifiScan()
        if (PermissionHelper.hasPermission() && !isRequesting) {
            requestWifiList()
        }
    }

    override fun observeData() {
        viewModel.wifiList.observe(this) {
            isRequesting = false
            hideLoading()
            showWifiList(it)
        }
    }

    abstract fun prepareWifiScan()
    abstract fun showLoading()
    abstract fun hideLoading()
    abstract fun showWifiList(wifiList: List<WifiItem>)

    /**
     * A call made while a load is pending does nothing; isClick is passed unchanged to the view
     * model.
     */
    fun requestWifiList(isClick: Boolean = false) {
        if (!isRequesting) {
            isRequesting = true
            showLoading()
            viewModel.loadWifiList(isClick)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
