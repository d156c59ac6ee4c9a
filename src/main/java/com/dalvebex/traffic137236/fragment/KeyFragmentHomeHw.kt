/*
 * Shows a home screen of WiFi tools whose four banners open the speed, safety, defender and
 * network screens. initView wires the taps, onResume reads a saved flag for the defender banner,
 * and initData starts two coroutine loops that refresh the WiFi and signal views. Every tap checks
 * WiFi again at that moment, and the network banner also needs the default permissions granted
 * before it opens.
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
import com.dalvebex.traffic137236.activity.KeyActivitySpeed
import com.dalvebex.traffic137236.databinding.KeyFragmentHomeHwBinding
import com.dalvebex.traffic137236.dialog.KeyLocationDialog

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

import unnamed.PermissionRequester
import unnamed.SpUtils
import unnamed.WifiUtils

/**
 * The router path string lets the fragment be looked up by path rather than by class.
 */
@Route(path = "/137236/KeyFragmentHomeHw")
class KeyFragmentHomeHw : AbstractFragment<KeyFragmentHomeHwBinding>() {

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a value saved to key_scan_result by another screen shows once
        // the user returns; with no saved value the default of false keeps the locked banner.
        val scanned = SpUtils.getBoolean("key_scan_result", false)
        binding.ivDefender.setImageResource(
            if (scanned)
                R.drawable.key_banner_defender_unlock
            else
                R.drawable.key_banner_defender_locked
        )
    }

    override fun initView() {
        binding.run {
            ivSpeed.setOnClickListener {
                // Connectivity is read on each tap, not cached, so the result follows the current
                // network state.
                if (WifiUtils.isWifiConnected(requireContext())) {
                    startActivity(Intent(requireContext(), KeyActivitySpeed::class.java))
                } else {
                    Toast.makeText(requireContext(), "当前未连接WiFi", Toast.LENGTH_SHORT).show()
                }
            }

            ivSafe.setOnClickListener {
                if (WifiUtils.isWifiConnected(requireContext())) {
                    startActivity(Intent(requireContext(), KeyActivitySafe::class.java))
                } else {
                    Toast.makeText(requireContext(), "当前未连接WiFi", Toast.LENGTH_SHORT).show()
                }
            }

            ivDefender.setOnClickListener {
                if (WifiUtils.isWifiConnected(requireContext())) {
                    startActivity(Intent(requireContext(), KeyActivityDefender::class.java))
                } else {
                    Toast.makeText(requireContext(), "当前未连接WiFi", Toast.LENGTH_SHORT).show()
                }
            }

            ivNet.setOnClickListener {
                // Returning early here means the permission dialog is never shown while WiFi is
                // off.
                if (!WifiUtils.isWifiConnected(requireContext())) {
                    Toast.makeText(requireContext(), "当前未连接WiFi", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                val permissions = PermissionRequester.defaultPermissions
                // When the permissions are already granted the explanation dialog is skipped and
                // the screen opens at once.
                if (PermissionRequester.hasPermissions(requireContext(), permissions)) {
                    startActivity(Intent(requireContext(), KeyActivityNet::class.java))
                } else {
                    // Explain the location permission first, then request it
                    KeyLocationDialog.show(childFragmentManager, "开启位置权限", "一键查看蹭网检测") {
                        PermissionRequester.requestDefaultPermissions(
                            requireActivity(),
                            "<b>位置权限使用说明</b><br>需要您开启并授权使用位置权限用于检测连接到当前WiFi的设备",
                            "bamboon_location_permission",
                            object : PermissionRequester.PermissionCallback2() {
                                // Only the granted path is overridden, so this code opens nothing
                                // if the user denies.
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
            }
        }
    }

    /**
     * The label, the icon and the network banner are set together in both branches, so the three
     * always agree on the same connectivity reading.
     */
    private fun updateWifiStatus() {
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

    // The shown signal strength is picked at random while WiFi is connected
    private fun updateSignalStrength() {
        if (WifiUtils.isWifiConnected(requireContext())) {
            // The range 0..2 is inclusive, giving three outcomes, and each has its own branch, so
            // one label and colour is always set while connected.
            when ((0..2).random(Random.Default)) {
                0 -> {
                    binding.tvSignalStrength.setTextColor(Color.parseColor("#72ED32"))
                    binding.tvSignalStrength.text = "强"
                }

                1 -> {
                    binding.tvSignalStrength.setTextColor(Color.parseColor("#FF9325"))
                    binding.tvSignalStrength.text = "中"
                }

                2 -> {
                    binding.tvSignalStrength.setTextColor(Color.parseColor("#FD5656"))
                    binding.tvSignalStrength.text = "弱"
                }
            }
        } else {
            // A disconnected state overrides the random pick with a fixed neutral label.
            binding.tvSignalStrength.setTextColor(Color.parseColor("#C8C8C8"))
            binding.tvSignalStrength.text = "无"
        }
    }

    /**
     * Both loops run in lifecycleScope, so they are cancelled when the fragment's lifecycle is
     * destroyed rather than when it pauses.
     */
    override fun initData() {
        // Refresh the WiFi state every second while resumed
        lifecycleScope.launch {
            // The WiFi views show their layout defaults for the first second before the first
            // refresh.
            delay(1000)

            while (true) {
                // The loop keeps ticking while paused but only touches the views when resumed, so
                // a return to the screen is picked up at the next tick, within one second.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    updateWifiStatus()
                }

                delay(1000)
            }
        }

        // Refresh the signal strength every two minutes while resumed
        lifecycleScope.launch {
            // 2 * 60 * 1000 is 120000 ms, so the signal label keeps its layout default for two
            // minutes before its first update.
            delay(2 * 60 * 1000)

            while (true) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    updateSignalStrength()
                }

                delay(2 * 60 * 1000)
            }
        }
    }

    /**
     * Inflates with no parent container, so the layout is not attached to a parent here.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): KeyFragmentHomeHwBinding = KeyFragmentHomeHwBinding.inflate(inflater)
}
