/*
 * Loads and shows an ad when a router event fires for a lifecycle owner, at most once until
 * enable() is called again. Each trigger passes through a shared flag, a network check and the ad
 * config mode: direct mode shows at once, while callback mode first waits for an asynchronous
 * conversion query. The flag lives in the companion object, so every instance shares the same
 * single show. The last created manager is kept so onResume can resume it.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import unnamed.AdConfig
import unnamed.AdManager5
import unnamed.AdRouter
import unnamed.AnalyticsHub
import unnamed.ConversionCache
import unnamed.NetworkUtils2
import unnamed.RewardVideoManager
import unnamed.StringDecoder

class CashRedPacketInsertAd {

    private var rewardVideoManager: RewardVideoManager? = null

    companion object {
        /**
         * Shared by all instances and starts true, so the first trigger in the process can show.
         */
        private var enabled = true

        fun preloadRouter() {
            AdRouter.preload(StringDecoder.decode(""), 0)
        }

        /**
         * Exact string equality against either of two decoded slot names.
         */
        fun isValidSlot(adSlot: String): Boolean =
            adSlot == StringDecoder.decode("") || adSlot == StringDecoder.decode("")

        fun enable() {
            enabled = true
        }

        fun logShow() {
            // Posts a fresh AdSlotConfig object to the analytics hub on every call.
            AnalyticsHub.getInstance().post(AdSlotConfig())
        }
    }

    class AdSlotConfig

    fun onResume() {
        rewardVideoManager?.resumeAd()
    }

    fun observe(lifecycleOwner: LifecycleOwner) {
        AdRouter.observe(StringDecoder.decode(""), lifecycleOwner) {
            // Precondition: the owner must be an Activity, or the cast throws ClassCastException.
            loadAndShowAd(lifecycleOwner as Activity)
        }
    }


    private fun showAd(activity: Activity) {
        // The load callback reads the field, so it shows whichever manager was stored last, on the
        // current top activity rather than the one passed in.
        val manager = AdManager5.createAd(activity, StringDecoder.decode(""), onLoaded = {
            rewardVideoManager?.showAdDefault(ActivityUtils.getTopActivity())
        })
        rewardVideoManager = manager
        // Only one automatic show until enable() is called again
        enabled = false
        AdManager5.loadAndTrack(manager)
    }

    fun loadAndShowAd(activity: Activity) {
        // If neither mode is on, or the conversion query answers false, nothing is shown and the
        // flag stays set.
        if (enabled && NetworkUtils2.isNetworkAvailable()){
            if (AdConfig.isDirectShow()){
                showAd(activity)
            } else if (AdConfig.isCallbackShow()){
                ConversionCache.queryConversion {
                    if (it) showAd(activity)
                }
            }
        }
    }

}
