/*
 * Shows a two-column grid of network tools and a header button, and records, per tool, the time it
 * was last used. Taps go through one callback: it stores the current time, sends most tools' taps
 * to EventTracker, opens a page and, 500 ms later, calls the matching adapter reset. initData
 * compares each stored time with startOfDayMillis and runs the same resets for tools whose stored
 * time is later. initData also fills the header count text and observes AdRouter, which loads and
 * shows an ad. The ad object is kept in a field until onDestroy releases it.
 */
package com.xm.wifi.toolmodel.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.xm.wifi.R
import com.xm.wifi.databinding.FragmentWifiToolBinding
import com.xm.wifi.toolmodel.adapter.ToolAdapter
import com.xm.wifi.toolmodel.type.ToolType
import java.util.Calendar
import java.util.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdManager5
import unnamed.AdRouter
import unnamed.EventTracker
import unnamed.RewardVideoManager
import unnamed.SpUtils
import unnamed.StringDecoder
import unnamed.WebFragments
import unnamed.playAnim
import unnamed.startOfDayMillis

/**
 * The route path is how ARouter finds and creates this fragment.
 */
@Route(path = "/wifi/WiFiToolHomeFragment")
class WiFiToolFragment : AbstractFragment<FragmentWifiToolBinding>() {
    /**
     * Holds the most recent ad from loadAndShowInsertAd, so that its show callback and onDestroy
     * can reach it; it stays null until the first AdRouter callback.
     */
    private var interstitialAd: RewardVideoManager? = null
    /**
     * Assigned in initView, which must run before initData, because initData calls reset methods
     * on it.
     */
    private lateinit var adapter: ToolAdapter
    override fun onDestroy() {
        super.onDestroy()
        interstitialAd?.release()
    }

    /**
     * Restarts the header animation from the start, replaces both header texts and sets the green
     * top background; this runs 500 ms after a header-button tap and from initData.
     */
    private fun refreshHeader() {
        binding.animation.cancelAnimation()
        playAnim(binding.animation)
        binding.countText.text = StringDecoder.decode("")
        binding.wifiSafeButton.text =
            StringDecoder.decode("")
        binding.topBg.setBackgroundResource(R.drawable.wifi_bg_tool_home_top_green)
    }

    override fun initView() {
        EventTracker.initTracker(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        // Every tap is recorded with recordToolUsed before the when runs, so a type that reaches
        // the empty else branch still gets a stored time.
        adapter = ToolAdapter { item ->
            recordToolUsed(item.type)
            when (item.type) {
                ToolType.TYPE_SPEED_UP -> {
                    EventTracker.trackEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    WebFragments.openPage(StringDecoder.decode(""))
                    // The reset runs 500 ms after the page opens, on the fragment's
                    // lifecycleScope, so it is cancelled if the fragment is destroyed first.
                    lifecycleScope.launch {
                        delay(500)
                        adapter.resetSpeedUp()
                    }
                }

                ToolType.TYPE_TRAFFIC_SAFE -> {
                    EventTracker.trackEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    WebFragments.openPage(StringDecoder.decode(""))
                    lifecycleScope.launch {
                        delay(500)
                        adapter.resetTrafficSafe()
                    }
                }

                ToolType.TYPE_WIFI_DEFEND -> {
                    EventTracker.trackEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    WebFragments.openPage(StringDecoder.decode(""))
                    lifecycleScope.launch {
                        delay(500)
                        adapter.resetWifiDefend()
                    }

                }

                ToolType.TYPE_SIGNAL_OPT -> {
                    EventTracker.trackEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    WebFragments.openPage(StringDecoder.decode(""))
                    lifecycleScope.launch {
                        delay(500)
                        adapter.resetSignalOpt()
                    }
                }

                // Unlike the four tools above, the bodyguard and network-safe branches send no
                // EventTracker event.
                ToolType.TYPE_WIFI_BODYGUARD -> {
                    WebFragments.openPage(StringDecoder.decode(""))
                    lifecycleScope.launch {
                        delay(500)
                        adapter.resetWifiBodyguard()
                    }
                }


                ToolType.TYPE_NETWORK_SAFE -> {
                    WebFragments.openPage(StringDecoder.decode(""))
                    lifecycleScope.launch {
                        delay(500)
                        adapter.resetNetworkSafe()
                    }
                }


                else -> {

                }


            }


        }

        // A span count of 2 lays the tools out two per row.
        binding.toolList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.toolList.adapter = adapter

        binding.wifiSafeButton.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            WebFragments.openPage(StringDecoder.decode(""))
            // The header button records TYPE_WIFI_SAFE, which getToolKey maps through its else
            // branch.
            recordToolUsed(ToolType.TYPE_WIFI_SAFE)
            lifecycleScope.launch {
                delay(500)
                refreshHeader()
            }
        }

    }






    /**
     * Builds the same key as recordToolUsed and returns true only when the stored time is later
     * than startOfDayMillis. If 0 comes back, it is not later than that value, so the result is
     * false.
     */
    private fun isCooldownOver(type: ToolType): Boolean {
        val key =
            StringDecoder.decode("") + getToolKey(type)
        val last = SpUtils.getLong(key, 0)
        val todayStart = Calendar.getInstance().startOfDayMillis
        return last > todayStart
    }


    private fun loadAndShowInsertAd(activity: Activity, rid: String) {
        // The activity state is checked when the ad finishes loading, not when the lambda is
        // created, because the activity can be finishing or destroyed by then.
        val show = {

            if (!activity.isDestroyed && !activity.isFinishing) {
                interstitialAd?.showAdDefault(activity)
            }
        }
        // The new ad replaces the field before loading starts, so show (through onLoaded) and
        // onDestroy act on this latest ad.
        interstitialAd = AdManager5.createAd(
            context = activity,
            adSourceID = rid,
            container = null,
            onLoaded = show,
        )
        AdManager5.loadAndTrack(interstitialAd)
    }

    override fun initData() {
        // Each id the router delivers while the view lifecycle is active starts a fresh
        // load-and-show.
        AdRouter.observe(
            pageName = StringDecoder.decode(""),
            lifecycleOwner = viewLifecycleOwner
        ) { rid ->
            val showAd = { rid1: String ->
                requireActivity().let { loadAndShowInsertAd(it, rid1) }

            }
            showAd(rid)
        }


        val spannable = SpannableStringBuilder()
        spannable.append(StringDecoder.decode(""))
        // nextInt(20) returns 0 to 19, so the shown number is 1 to 20.
        val number = (Random().nextInt(20) + 1).toString()
        spannable.append(number)
        // The start index is found by subtracting the number's length from the builder's length.
        // For example, with 5 characters before the number and the number "13", both spans cover
        // indices 5 to 7.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
            spannable.length - number.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            spannable.length - number.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This text is added after the spans are set, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it out of
        // the coloured, bold range.
        spannable.append(StringDecoder.decode(""))
        binding.countText.text = spannable

        // The stored times in preferences outlive this fragment, so these checks bring the header
        // and each tool back to the state set after its last use.
        if (isCooldownOver(ToolType.TYPE_WIFI_SAFE)) {
            refreshHeader()
        }

        if (isCooldownOver(ToolType.TYPE_SPEED_UP)) {
            adapter.resetSpeedUp()
        }
        if (isCooldownOver(ToolType.TYPE_TRAFFIC_SAFE)) {
            adapter.resetTrafficSafe()
        }
        if (isCooldownOver(ToolType.TYPE_WIFI_DEFEND)) {
            adapter.resetWifiDefend()
        }
        if (isCooldownOver(ToolType.TYPE_SIGNAL_OPT)) {
            adapter.resetSignalOpt()
        }
        if (isCooldownOver(ToolType.TYPE_WIFI_BODYGUARD)) {
            adapter.resetWifiBodyguard()
        }
        if (isCooldownOver(ToolType.TYPE_NETWORK_SAFE)) {
            adapter.resetNetworkSafe()
        }

    }


    /**
     * Gives each of the six grid tools its own key suffix; any other type, including
     * TYPE_WIFI_SAFE, gets the else suffix.
     */
    private fun getToolKey(type: ToolType): String {
        return when (type) {
            ToolType.TYPE_SPEED_UP -> StringDecoder.decode("")
            ToolType.TYPE_TRAFFIC_SAFE -> StringDecoder.decode("")
            ToolType.TYPE_WIFI_DEFEND -> StringDecoder.decode("")
            ToolType.TYPE_SIGNAL_OPT -> StringDecoder.decode("")
            ToolType.TYPE_WIFI_BODYGUARD -> StringDecoder.decode("")
            ToolType.TYPE_NETWORK_SAFE -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }

    /**
     * Overwrites the previous time, so only the latest use of each tool is kept.
     */
    private fun recordToolUsed(type: ToolType) {
        SpUtils.putLong(
            StringDecoder.decode("") + getToolKey(type),
            System.currentTimeMillis()
        )
    }

    /**
     * The layout is inflated without the container, so it is not attached to a parent here.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWifiToolBinding.inflate(inflater)
}
