/*
 * Decides whether a new-user ad may load, then creates, loads and shows it. Each call passes these
 * checks in order: an in-flight guard, a one-time bottom skip, a stored first-call skip, network
 * and new-user gate, then the ad config mode. The isLoading flag is set before loading starts. It
 * is cleared by the load callbacks or by a false conversion answer, so overlapping calls return
 * early in the meantime.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import unnamed.AdConfig
import unnamed.AdManager5
import unnamed.ConversionCache
import unnamed.NetworkUtils2
import unnamed.NewUserGate
import unnamed.RewardVideoManager
import unnamed.SpUtils
import unnamed.StringDecoder

class NewUserInsertAd {

    companion object {
        /**
         * Set through setSkipOnce and used up by the next call with isShowBottom true, which
         * returns without showing.
         */
        private var skipOnce = false

        private val key = StringDecoder.decode("")

        fun setSkipOnce(skipOnce: Boolean) {
            this.skipOnce = skipOnce
        }
    }

    private var rewardVideoManager: RewardVideoManager? = null

    @Volatile
    private var isLoading: Boolean = false

    fun onResume() {
        rewardVideoManager?.resumeAd()
    }

    fun loadAndShowAd(activity: Activity, isShowBottom:Boolean=false) {
        if (isLoading) return
        if (skipOnce && isShowBottom) {
            skipOnce = false
            return
        }
        // The very first call is skipped and the flag cleared
        if (SpUtils.getBoolean(key, true)) {
            // This runs before the network and gate checks, so an offline first call still uses up
            // the skip.
            SpUtils.putBoolean(key, false)
            return
        }

        if (!NetworkUtils2.isNetworkAvailable() || !NewUserGate.isEnabled()) return
        if (AdConfig.isDirectShow()) {
           isLoading = true
            showAd(activity)
        } else if (AdConfig.isPreloadShow()) {
            isLoading = true
            ConversionCache.queryConversion {
                if (it){
                    showAd(activity)
                }else{
                    isLoading = false
                }

            }
        }
    }


    private fun showAd(activity: Activity) {
        // Both callbacks clear isLoading so the next call can proceed. The ad is shown on the
        // activity passed in.
        val manager = AdManager5.createAd(activity, StringDecoder.decode(""), onLoaded = {
            isLoading = false
            rewardVideoManager?.showAdDefault(activity)
        }, onFailed = {
            isLoading = false
        })
        rewardVideoManager = manager
        AdManager5.loadAndTrack(manager)
    }

}
