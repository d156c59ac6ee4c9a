/*
 * A home screen that shows whether WiFi is connected, shows a signal-strength label, and opens one
 * of three screens when the user taps a banner, but only while WiFi is connected. initView wires
 * the three tap handlers. initData starts two coroutine loops on lifecycleScope that refresh the
 * WiFi views every second and the signal label every two minutes, touching views only while the
 * fragment is RESUMED. onResume picks the defender banner image from the stored "key_scan_result"
 * flag. The net banner also needs the default permissions, so when they are missing it shows
 * KeyLocationDialog first.
 */
package com.dalvebex.traffic137236.fragment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.dalvebex.traffic137236.R
import com.dalvebex.traffic137236.activity.KeyActivityDefender
import com.dalvebex.traffic137236.activity.KeyActivityNet
import com.dalvebex.traffic137236.activity.KeyActivitySafe
import com.dalvebex.traffic137236.databinding.KeyFragmentHomeBinding
import com.dalvebex.traffic137236.dialog.KeyLocationDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PermissionRequester
import unnamed.SpUtils
import unnamed.WifiUtils

/**
 * The ARouter annotation registers this fragment under this path so it can be looked up by path.
 */
@Route(path = "/137236/KeyFragmentHome")
class KeyFragmentHome : AbstractFragment<KeyFragmentHomeBinding>() {

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not once, so the banner picks up a flag written while another
        // screen was on top. A missing key counts as false and gives the locked image.
        if (SpUtils.getBoolean("key_scan_result",false)) {
            binding.ivDefender.setImageResource(R.drawable.key_banner_defender_unlock)
        } else {
            binding.ivDefender.setImageResource(R.drawable.key_banner_defender_locked)
        }
    }

    override fun initView() {
        // 传送门 ：检测是否有wifi，如果有wifi则跳转
        binding.ivSafe.setOnClickListener {
            // Each banner uses the same gate. When WiFi is not connected, the tap only shows a
            // toast and opens nothing.
            if (WifiUtils.isWifiConnected(requireContext())) {
                startActivity(Intent(requireContext(), KeyActivitySafe::class.java))
            } else {
                Toast.makeText(requireContext(),"当前未连接WiFi",Toast.LENGTH_SHORT).show()
            }
        }
        binding.ivDefender.setOnClickListener {
            if (WifiUtils.isWifiConnected(requireContext())) {
                startActivity(Intent(requireContext(), KeyActivityDefender::class.java))
            } else {
                Toast.makeText(requireContext(),"当前未连接WiFi",Toast.LENGTH_SHORT).show()
            }
        }
        binding.ivNet.setOnClickListener {
            if (WifiUtils.isWifiConnected(requireContext())) {
                // When the default permissions are already held, the tap opens KeyActivityNet
                // directly with no dialog.
                if (PermissionRequester.hasPermissions(
                        requireContext(),
                        PermissionRequester.defaultPermissions
                    )
                ) {
                    startActivity(Intent(requireContext(), KeyActivityNet::class.java))
                } else {
                    // The lambda runs when the dialog triggers its action, and that starts the
                    // permission request. Only onGranted below opens the screen, so a denial
                    // leaves the user on this screen.
                    KeyLocationDialog.show(
                        childFragmentManager,
                        "开启位置权限",
                        "一键查看蹭网检测"
                    ) {
                        PermissionRequester.requestDefaultPermissions(
                            requireActivity(),
                            "<b>位置权限使用说明</b><br>需要您开启并授权使用位置权限用于检测连接到当前WiFi的设备",
                            "bamboon_location_permission",
                            object : PermissionRequester.PermissionCallback2() {
                                override fun onGranted() {
                                    super.onGranted()
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            KeyActivityNet::class.java
                                        )
                                    )
                                }
                            })
                    }
                }
            } else {
                Toast.makeText(requireContext(),"当前未连接WiFi",Toast.LENGTH_SHORT).show()
            }
        }
    }

    // 随机显示网络信号强度
    private fun updateSecurityLevel() {
        if (WifiUtils.isWifiConnected(requireContext())) {
            // The range 0..2 is inclusive, so each of the three labels is equally likely. The
            // label comes from the random pick, not from any measured signal.
            val random = (0..2).random()
            when (random) {
                0 -> {
                    // 强网络
                    binding.tvSignalStrength.setTextColor(Color.parseColor("#72ED32"))
                    binding.tvSignalStrength.text = "强"
                }
                1 -> {
                    // 中网络
                    binding.tvSignalStrength.setTextColor(Color.parseColor("#FF9325"))
                    binding.tvSignalStrength.text = "中"
                }
                2 -> {
                    // 弱网络
                    binding.tvSignalStrength.setTextColor(Color.parseColor("#FD5656"))
                    binding.tvSignalStrength.text = "弱"
                }
            }
        } else {
            // 未连接WiFi
            binding.tvSignalStrength.setTextColor(Color.parseColor("#C8C8C8"))
            binding.tvSignalStrength.text = "无"
        }
    }

    // 更新WiFi状态
    private fun updateWifiStatus() {
        // The ivNet banner art changes along with the status text, so the banner shows whether a
        // tap on it would pass the WiFi check.
        if (WifiUtils.isWifiConnected(requireContext())) {
            binding.tvWifiState.text = "WiFi已连接"
            binding.ivWifiState.setImageResource(R.drawable.key_icon_wifi_connected)
            binding.ivNet.setImageResource(R.drawable.key_banner_net_wifi)
        } else {
            binding.tvWifiState.text = "WiFi未连接"
            binding.ivWifiState.setImageResource(R.drawable.key_icon_wifi_disconnected)
            binding.ivNet.setImageResource(R.drawable.key_banner_net_no_wifi)
        }
    }

    override fun initData() {
        // 每秒刷新WiFi状态
        lifecycleScope.launch {
            while (true) {
                // The delay comes before the first update, so the WiFi views keep their layout
                // defaults for about the first second.
                delay(1000L) // 1000ms = 1s
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    updateWifiStatus()
                }
            }
        }

        // 每两分钟刷新信号强度
        lifecycleScope.launch {
            while (true) {
                // 120000 ms is two minutes, and the delay comes first. No random label appears
                // until two minutes after initData, so tvSignalStrength shows its layout text
                // until then.
                delay(120000L)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    updateSecurityLevel()
                }
            }
        }

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): KeyFragmentHomeBinding {
        // No parent is passed, so the root view is not attached here and the container argument
        // goes unused.
        return KeyFragmentHomeBinding.inflate(inflater)
    }
}
