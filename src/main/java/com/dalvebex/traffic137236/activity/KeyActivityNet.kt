/*
 * Simulates a scan of devices on the current WiFi: a rotating loader runs for 3 to 5 seconds, then
 * the result shows this device's IP and a random list of made-up neighbour addresses. initView
 * wires the back and refresh buttons and starts the first scan, and each startCheck launches one
 * delayed coroutine that ends in onDetectFinished.
 */
package com.dalvebex.traffic137236.activity

import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blizzard.tool.base.activity.AbstractActivity
import com.dalvebex.traffic137236.R
import com.dalvebex.traffic137236.adapter.KeyDeviceAdapter
import com.dalvebex.traffic137236.databinding.KeyActivityNetBinding
import java.util.ArrayList
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.NetUtils
import unnamed.StatusBarUtils
import unnamed.hide
import unnamed.show

class KeyActivityNet : AbstractActivity<KeyActivityNetBinding>() {
    private lateinit var mAdapter: KeyDeviceAdapter
    override fun inflateBinding(inflater: LayoutInflater):KeyActivityNetBinding {
        return KeyActivityNetBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarUtils.setLightStatusBar(this,false)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvRefresh.setOnClickListener {
            startCheck()
        }
        // The first scan starts before the adapter exists, but mAdapter is assigned below before
        // the coroutine resumes from its delay and uses it.
        startCheck()
        mAdapter = KeyDeviceAdapter()
        binding.rlvDevice.layoutManager = LinearLayoutManager(this)
        binding.rlvDevice.adapter = mAdapter
    }

    override fun initData() {
    }

    private fun startCheck(){
        binding.groupLoading.show()
        binding.groupResult.hide()
        val rotate = AnimationUtils.loadAnimation(this,R.anim.common_fake_page_loading_rotate)
        rotate.interpolator = LinearInterpolator()
        binding.ivLoading.animation = rotate
        rotate.start()
        // Simulated scan: wait 3-5 seconds before showing a result
        lifecycleScope.launch {
            // nextInt(3) yields 0 to 2, so the wait is 3, 4 or 5 seconds; each refresh tap
            // launches another independent coroutine.
            val medTime = Random().nextInt(3)+3
            delay(medTime * 1000L)
            onDetectFinished()
        }
    }

    private suspend fun onDetectFinished() = withContext(Dispatchers.Main) {
        binding.ivLoading.animation?.cancel()
        binding.groupLoading.hide()
        binding.groupResult.show()

        val ipAddress = NetUtils.getIpAddress(this@KeyActivityNet)
        binding.tvIpAddress.text = "本机：$ipAddress"
        val lastComma = ipAddress.lastIndexOf(".")
        if (lastComma != -1){
            val lastIpPart = ipAddress.substring(lastComma+1,ipAddress.length).toInt()
            val prefixIpPart = ipAddress.substring(0,lastComma+1)
            // deviceNum ranges from 0 to 5; with 0 the loop is skipped and an empty list is set.
            val deviceNum = Random().nextInt(6)
            binding.tvDeviceNum.text = "发现${deviceNum}台设备连接此WiFi"

            val deviceList = ArrayList<String>()
            // Marks which last IP octets are already taken
            val deviceIpUse = ArrayList<Int>(255).apply {
               repeat(255){
                   this.add(0)
               }
            }
            var found = 0
            while (found < deviceNum){
                // Candidates run from 0 to 253; 0, the device's own octet and already marked
                // octets are rejected, so the listed addresses are distinct.
                val random = Random().nextInt(254)
                if (random != 0 && random != lastIpPart && deviceIpUse[random] == 0) {
                    deviceIpUse[random] = 1
                    deviceList.add("$prefixIpPart$random")
                    found++
                }
            }
            mAdapter.setData(deviceList)
        }
    }
}
