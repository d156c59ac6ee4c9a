/*
 * ViewModel that loads up to two ads into containers the caller supplies and publishes progress
 * through LiveData. loadAds starts them only from the idle state, each started ad raises
 * pendingAdCount, and each end callback hides its container and lowers the count. At zero the
 * state goes back to idle and FINISHED is posted; otherwise a ten-second delayed reset is
 * scheduled. Handlers are destroyed when the ViewModel is cleared.
 */
package com.tool.shortcut

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler
import java.util.concurrent.atomic.AtomicInteger
import unnamed.AdContainer2
import unnamed.AdPolicy
import unnamed.AdTimingListener
import unnamed.ShortcutHelper
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class HomeShortcutViewModel : ViewModel() {

    private var splashAdHandler: XYAdHandler? = null
    private var feedAdHandler: XYAdHandler? = null

    /**
     * Counts ads that were started but have not yet had an end callback.
     */
    private val pendingAdCount = AtomicInteger(0)

    private val stateData = MutableLiveData<Int>()
    val stateLiveData: LiveData<Int> = stateData

    @Volatile
    private var loadState = STATE_IDLE

    private val reloadTask = Runnable { reset() }

    override fun onCleared() {
        super.onCleared()
        splashAdHandler?.destroy()
        feedAdHandler?.destroy()
    }

    /**
     * Posts LOADING without touching loadState, so it neither blocks nor enables loadAds.
     */
    fun setLoading() {
        stateData.postValue(STATE_LOADING)
    }

    fun loadAds(activity: Activity, splashContainer: ViewGroup, feedContainer: ViewGroup) {
        if (loadState == STATE_IDLE) {
            loadState = STATE_LOADING
            loadSplashAd(activity, splashContainer)
            loadFeedAd(activity, feedContainer)
        }
    }

    fun setIdle() {
        // Posts only while a load is in progress; loadState itself stays LOADING, so loadAds
        // remains blocked.
        if (loadState != STATE_IDLE) {
            stateData.postValue(STATE_IDLE)
        }
    }

    fun trackEvent(eventName: String, eventParam: String) {
        ShortcutHelper.trackShortcutEvent(eventName, eventParam)
    }

    private fun handleAdDone(container: ViewGroup) {
        container.visibility = View.GONE
        // Builds the pending-count message; the result is not used
        StringDecoder.decode("")
        StringDecoder.decode("") + pendingAdCount.get()
        // Example: with both ads started the count is 2; the first finished ad drops it to 1 and
        // schedules the delayed reset, and the second drops it to 0 and resets at once, cancelling
        // that delay.
        if (pendingAdCount.decrementAndGet() <= 0) {
            reset()
        } else {
            ThreadUtils2.postDelayed(reloadTask, DELAY_RELOAD)
        }
    }

    private fun reset() {
        // Removing the pending task first stops a later delayed run from posting FINISHED again.
        ThreadUtils2.removeCallbacks(reloadTask)
        loadState = STATE_IDLE
        stateData.postValue(STATE_FINISHED)
    }

    private fun loadFeedAd(activity: Activity, container: ViewGroup) {
        // When this returns early the feed ad is never counted, so only the splash ad decides when
        // reset runs.
        if (AdPolicy.isBlocked() || !AdPolicy.isEnabled() || !ShortcutHelper.isDynamicShortcutSupported()) {
            return
        }
        val request = XYAdRequest(StringDecoder.decode(""))
        val adContainer = AdContainer2().apply { attachTo(container) }

        feedAdHandler = XYAdHandler(activity, request, adContainer, object : AdTimingListener() {
            // Set before handleAdDone so that an onAdClosed following a completed video does not
            // count the same ad twice.
            var videoCompleted = false
            override fun onAdClosed() { if (!videoCompleted) handleAdDone(container) }
            override fun onAdLoaded() {
                container.visibility = View.VISIBLE
                feedAdHandler?.show(activity)
            }
            override fun onAdError() { handleAdDone(container) }
            override fun onVideoCompleted() { videoCompleted = true; handleAdDone(container) }
            override fun onAdSkipped() { handleAdDone(container) }
            override fun onAdFailed(errorCode: String?) { handleAdDone(container) }
        })
        pendingAdCount.incrementAndGet()
        feedAdHandler?.load()
    }

    private fun loadSplashAd(activity: Activity, container: ViewGroup) {
        if (!ShortcutHelper.isDynamicShortcutSupported()) {
            return
        }
        // Unlike the feed ad, the ad id comes from ShortcutHelper's saved value, and no AdPolicy
        // check applies.
        val request = XYAdRequest(ShortcutHelper.getSavedValue())
        val adContainer = AdContainer2().apply { attachTo(container) }

        splashAdHandler = XYAdHandler(activity, request, adContainer, object : AdTimingListener() {
            var videoCompleted = false
            override fun onAdClosed() { if (!videoCompleted) handleAdDone(container) }
            override fun onAdLoaded() {
                container.visibility = View.VISIBLE
                splashAdHandler?.show(activity)
            }
            override fun onAdError() { handleAdDone(container) }
            override fun onVideoCompleted() { videoCompleted = true; handleAdDone(container) }
            override fun onAdSkipped() { handleAdDone(container) }
            override fun onAdFailed(errorCode: String?) { handleAdDone(container) }
        })
        pendingAdCount.incrementAndGet()
        splashAdHandler?.load()
    }

    companion object {
        private const val STATE_LOADING = 1
        private const val STATE_IDLE = 2
        private const val STATE_FINISHED = 3
        /**
         * Milliseconds reloadTask waits before resetting once the first of two ads has finished.
         */
        private const val DELAY_RELOAD = 10000L
    }
}
