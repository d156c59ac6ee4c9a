package unnamed

import android.content.Context
import android.view.ViewGroup
import com.calvevan.major.base.utils.CommonApp
import com.cyridor.yun.common.base.common.ad.XYAdRequest

/**
 * Helpers for creating and loading reward-video ads.
 */
object AdManager5 {

    /**
     * Creates a reward-video ad instance. When [container] is non-null an
     * [AdContainer2] is attached to it and passed on.
     *
     * The per-slot callback parameters are nullable; null callbacks are skipped.
     */
    @JvmStatic
    @JvmOverloads
    fun createAd(
        context: Context,
        adSourceID: String,
        container: ViewGroup? = null,
        onLoaded: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null,
        onFailed: ((String) -> Unit)? = null,
        onPlayStart: (() -> Unit)? = null,
        onClicked: (() -> Unit)? = null,
        onSkipped: (() -> Unit)? = null,
        onRewardEarned: (() -> Unit)? = null,
        onPlayEnd: (() -> Unit)? = null,
        onPlayComplete: (() -> Unit)? = null
    ): RewardVideoManager {
        val adContainer: AdContainer2? = container?.let { AdContainer2().also { c -> c.attachTo(it) } }

        return createRewardVideoAd(
            context = context,
            request = XYAdRequest(adSourceID),
            container = adContainer,
            onLoaded = onLoaded,
            onClosed = onClosed,
            onFailed = onFailed,
            onPlayStart = onPlayStart,
            onClicked = onClicked,
            onSkipped = onSkipped,
            onRewardEarned = onRewardEarned,
            onPlayEnd = onPlayEnd,
            onPlayComplete = onPlayComplete
        )
    }

    /**
     * Builds a reward-video ad from an [XYAdRequest], forwarding the listener
     * events to the given callbacks.
     */
    @JvmStatic
    @JvmOverloads
    fun createRewardVideoAd(
        context: Context,
        request: XYAdRequest,
        container: AdContainer2? = null,
        onLoaded: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null,
        onFailed: ((String) -> Unit)? = null,
        onPlayStart: (() -> Unit)? = null,
        onClicked: (() -> Unit)? = null,
        onSkipped: (() -> Unit)? = null,
        onRewardEarned: (() -> Unit)? = null,
        onPlayEnd: (() -> Unit)? = null,
        onPlayComplete: (() -> Unit)? = null
    ): RewardVideoManager {
        val listener = object : RewardAdListener() {
            override fun onDataLoaded(data: AdError2?) {}

            override fun onAdLoaded() {
                super.onAdLoaded()
                onLoaded?.invoke()
            }

            override fun onAdShow() {
                super.onAdShow()
            }

            override fun onAdError(error: AdError2?) {
                super.onAdError(error)
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                if (msg != null) {
                    onFailed?.invoke(msg)
                }
            }

            override fun onAdClicked() {
                super.onAdClicked()
                onClicked?.invoke()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                onClosed?.invoke()
            }


            // 奖励
            override fun onReward() {
                super.onReward()
                onRewardEarned?.invoke()
            }

            // 播放开始
            override fun onVideoStart() {
                super.onVideoStart()
                onPlayStart?.invoke()
            }

            // 播放结束
            override fun onVideoEnd() {
                super.onVideoEnd()
                onPlayEnd?.invoke()
            }

            // 播放完成
            override fun onVideoComplete() {
                super.onVideoComplete()
                onPlayComplete?.invoke()
            }

            // 跳过
            override fun onSkippedVideo() {
                super.onSkippedVideo()
                onSkipped?.invoke()
            }

            // 加载错误
            override fun onLoadError(error: AdError3?) {}
        }
        return RewardVideoManager(context, request, container, listener)
    }

    // Creates an ad for the slot and starts loading it.
    fun preloadAd(adSourceId: String) {
        val ad = RewardVideoManager(CommonApp.getApp().context, XYAdRequest(adSourceId))
        // Message string is built but unused.
        val requestMessage = "" + adSourceId
        ad.loadAd()
    }

    // Creates an ad with no callbacks.
    @JvmStatic
    @JvmOverloads
    fun requestAd(context: Context, slotId: String, container: ViewGroup? = null): RewardVideoManager {
        return createAd(context, slotId, container)
    }

    // Creates an ad with only the load callback.
    @JvmStatic
    @JvmOverloads
    fun loadAdWithCallback(
        context: Context,
        slotId: String,
        container: ViewGroup? = null,
        onLoaded: (() -> Unit)? = null
    ): RewardVideoManager {
        return createAd(context, slotId, container, onLoaded = onLoaded)
    }

    // Creates an ad with the load, close, fail and play-start callbacks.
    @JvmStatic
    @JvmOverloads
    fun loadAdWithListeners(
        context: Context,
        slotId: String,
        container: ViewGroup? = null,
        onLoaded: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null,
        onFailed: ((String) -> Unit)? = null,
        onPlayStart: (() -> Unit)? = null
    ): RewardVideoManager {
        return createAd(context, slotId, container, onLoaded, onClosed, onFailed, onPlayStart)
    }

    // Returns the slot's ads sorted by priority desc, filtered by minimum priority.
    // Returns an empty list when the feature flag is off.
    @JvmStatic
    fun getSortedAds(adSourceId: String, platformId: Int, minPriority: Int): List<AdItem> {
        return if (AdConfig.isSortingEnabled()) {
            val ads = AppInitializer.getConfigProvider().getAds(adSourceId, platformId)
            // Message strings are built but unused.
            val loadedMessage = adSourceId + "" + ads.size
            val sorted = ads.filter { it.priority >= minPriority }.sortedWith { a, b -> b.priority.compareTo(a.priority) }
            val sortedMessage = adSourceId + "" + minPriority + "" + sorted.size
            sorted
        } else ArrayList()
    }

    // primary => 200, secondary => 100, otherwise Int.MAX_VALUE.
    @JvmStatic
    fun getDefaultDelay(): Int = when {
        AdConfig.isPrimaryEnabled() -> 200
        AdConfig.isSecondaryEnabled() -> 100
        else -> Int.MAX_VALUE
    }

    // primary => 500, secondary => 200, otherwise Int.MAX_VALUE.
    @JvmStatic
    fun getFallbackDelay(): Int = when {
        AdConfig.isPrimaryEnabled() -> 500
        AdConfig.isSecondaryEnabled() -> 200
        else -> Int.MAX_VALUE
    }

    // Calls loadAdFromCache and then trackAdRequest on the given ad, if any.
    @JvmStatic
    fun loadAndTrack(ad: RewardVideoManager?) {
        ad?.loadAdFromCache()
        ad?.trackAdRequest()
    }
}
