/*
 * Loads Wi-Fi networks after a fixed wait, cleans the scan result and posts it to wifiList for the
 * list fragment. Cleaning drops unconnected entries that share the connected network's SSID,
 * orders by priority, then keeps one item per SSID.
 */
package com.calvevan.major.business.fake.wifilist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xm.wifi.WiFiManagement
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PriorityOrder
import unnamed.WifiItem
import unnamed.WifiScanCallback

class FakeWiFiListViewModel : ViewModel() {

    private val mutableWifiList = MutableLiveData<List<WifiItem>>()
    val wifiList: LiveData<List<WifiItem>> = mutableWifiList

    fun loadWifiList(isClick: Boolean) {
        viewModelScope.launch {
            // Every load waits 3000 ms before scanning; clearing the ViewModel cancels
            // viewModelScope, so a pending scan never starts.
            delay(3000)
            WiFiManagement.getInstance().scanWifi(object : WifiScanCallback {

                override fun onResult(wifiList: List<WifiItem>) {
                    // Copied into an ArrayList because removeAll needs a mutable list.
                    val finalWifiList = ArrayList(wifiList)

                    // 移除与已连接WiFi同名的未连接项
                    val connectedWifi = finalWifiList.firstOrNull { it.isConnected }
                    if (null != connectedWifi) {
                        finalWifiList.removeAll {
                            !it.isConnected
                                    && it.ssid == connectedWifi.ssid
                        }
                    }

                    // postValue can be called from any thread, so the callback's thread does not
                    // matter.
                    mutableWifiList.postValue(
                        finalWifiList
                            .sortedWith { first, second ->
                                PriorityOrder.compare(
                                    second.priority,
                                    first.priority
                                )
                            }
                            // 去重
                            .run {
                                val set = HashSet<String>()
                                val uniqueList = ArrayList<WifiItem>()
                                for (wifiItem in this) {
                                    // The first item seen for each SSID wins. For B(priority 2),
                                    // C, B(priority 1) after sorting, the output is B(priority 2)
                                    // and C.
                                    val isAdded = set.add(wifiItem.ssid)
                                    if (isAdded) {
                                        uniqueList.add(wifiItem)
                                    }
                                }
                                uniqueList
                            }
                    )
                }

            }, false, isClick)
        }
    }

}
