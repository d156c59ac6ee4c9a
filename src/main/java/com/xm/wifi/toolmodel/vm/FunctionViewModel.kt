/*
 * Runs a sequence of function guides, one at a time, plus the ads and progress bar shown around
 * them. A list in the companion object holds the pending guide types. showNextGuide builds a
 * GuideItem for the first pending type, starts a five-second countdown and posts the item to
 * guideLiveData. A guide closes through dismissGuide, finishGuide or the countdown, and each path
 * sets isGuideClosed. dismissGuide also removes the type from the list and opens the matching
 * function page. The ad managers made by the load methods are released in onCleared.
 */
package com.xm.wifi.toolmodel.vm

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xm.wifi.R
import com.xm.wifi.toolmodel.type.FunctionGuideItemType
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdManager5
import unnamed.EventTracker
import unnamed.PageRouter
import unnamed.PairUtils
import unnamed.RewardVideoManager
import unnamed.StringDecoder
import unnamed.WebFragments

class FunctionViewModel : ViewModel() {
    /**
     * Kept in a field because the onLoaded lambda reads it to show the ad and onCleared releases
     * it.
     */
    private var rewardAd: RewardVideoManager? = null
    /**
     * Kept in a field for the same two reasons as rewardAd.
     */
    private var insertAd: RewardVideoManager? = null

    // 引导是否已关闭
    @Volatile
    private var isGuideClosed = false

    /**
     * Only showNextGuide posts to this.
     */
    private val guideItemData = MutableLiveData<GuideItem>()
    val guideLiveData: LiveData<GuideItem> = guideItemData

    /**
     * Only startProgress posts to this.
     */
    private val progressData = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressData

    /**
     * Either ad field is still null if its load method was never called, so the safe calls skip
     * it.
     */
    override fun onCleared() {
        super.onCleared()
        rewardAd?.release()
        insertAd?.release()
    }

    /**
     * 引导数据
     */
    data class GuideItem(
        val type: FunctionGuideItemType,
        val title: SpannableStringBuilder,
        val tip: String,
        val btnText: String,
        val iconRes: Int
    )

    /**
     * 上报引导页关闭事件
     */
    fun reportGuideEvent(
        isGuide: Boolean,
        event: String,
    ) {
        /**
         * isGuide picks which pair of decoded strings is tracked together with event.
         */
        if (isGuide) {
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                event,
            )
        } else {
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                event,
            )
        }
    }

    /**
     * 加载并展示激励视频广告
     */
    fun loadAndShowRewardAd(
        activity: Activity,
        adPos: String,
        onPageFinish: Function0<Unit>,
    ) {
        // Runs in viewModelScope, so the wait and the ad creation are cancelled if the view model
        // is cleared first.
        viewModelScope.launch {
            // Waits 3000 ms before creating the reward ad.
            delay(3000)
            // onPageFinish is invoked from the completion, failure and close callbacks, so the
            // caller moves on however the ad ends.
            rewardAd = AdManager5.createAd(
                activity,
                adPos,
                null,
                onLoaded = {
                    rewardAd?.showAdDefault(activity)
                },
                onPlayComplete = {
                    onPageFinish.invoke()
                },
                onFailed = { code ->
                    onPageFinish.invoke()
                },
                onClosed = {
                    onPageFinish.invoke()
                }
            )
            // Loading starts only after rewardAd is assigned, because the onLoaded lambda reads
            // that field to show the ad.
            AdManager5.loadAndTrack(rewardAd)
        }
    }

    /**
     * 加载插屏广告
     */
    fun loadAndShowInsertAd(
        activity: Activity,
        adPos: String,
    ) {
        // Unlike the reward ad, this runs at once on the caller's thread with no delay.
        insertAd = AdManager5.createAd(
            activity,
            adPos,
            null,
            onLoaded = {
                if (!activity.isDestroyed && !activity.isFinishing) {
                    // The load can finish after the screen is gone, so the ad is shown only while
                    // the activity is alive.
                    insertAd?.showAdDefault(activity)
                }
            }
        )
        AdManager5.loadAndTrack(insertAd)
    }

    /**
     * 获取下一个引导
     */
    fun showNextGuide(
        activity: Activity,
        isGuide: Boolean,
        event: String,
    ) {
        // With an empty list, nothing is posted and no countdown starts, for example after all
        // four types were removed or before resetGuideItems.
        if (guideList.isEmpty()) return
        // One highlight color is shared by every title variant.
        val color = Color.parseColor(StringDecoder.decode(""))

        // Only the first pending type is built, and the when covers all four types.
        val tempItem: GuideItem = when (guideList[0]) {
            FunctionGuideItemType.TYPE_WIFI_DEFEND -> {
                val title = SpannableStringBuilder().apply {
                    append(StringDecoder.decode(""))
                    val desc = StringDecoder.decode("")
                    append(desc)
                    // The span runs from length minus desc.length to length, so it covers just
                    // desc: a 6-character prefix and a 4-character desc color offsets 6 to 10.
                    setSpan(
                        ForegroundColorSpan(color),
                        length - desc.length,
                        length,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val btnText = StringDecoder.decode("")
                val tip = StringDecoder.decode("")
                GuideItem(
                    FunctionGuideItemType.TYPE_WIFI_DEFEND,
                    title, tip, btnText,
                    R.drawable.wifi_icon_guide_wifi_defend
                )
            }

            FunctionGuideItemType.TYPE_WIFI_SAFE -> {
                val title = SpannableStringBuilder().apply {
                    append(StringDecoder.decode(""))
                    val desc = StringDecoder.decode("")
                    append(desc)
                    setSpan(
                        ForegroundColorSpan(color),
                        length - desc.length,
                        length,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val btnText = StringDecoder.decode("")
                val tip = StringDecoder.decode("")
                GuideItem(
                    FunctionGuideItemType.TYPE_WIFI_SAFE,
                    title, tip, btnText,
                    R.drawable.wifi_icon_guide_wifi_safe
                )
            }

            FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> {
                val title = SpannableStringBuilder().apply {
                    append(StringDecoder.decode(""))
                    // Random().nextInt(1024) adds a number from 0 to 1023, so the colored part
                    // includes it: 4 decoded characters plus 512 give a 7-character desc.
                    val desc = StringDecoder.decode("") + Random().nextInt(1024)
                    append(desc)
                    setSpan(
                        ForegroundColorSpan(color),
                        length - desc.length,
                        length,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Appended after setSpan, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
                    // growing, so this suffix stays uncolored.
                    append(StringDecoder.decode(""))
                }
                val btnText =
                    StringDecoder.decode("")
                val tip =
                    StringDecoder.decode("")
                GuideItem(
                    FunctionGuideItemType.TYPE_TRAFFIC_SAFE,
                    title, tip, btnText,
                    R.drawable.wifi_icon_guide_traffic_safe
                )
            }

            FunctionGuideItemType.TYPE_SIGNAL_OPT -> {
                val title = SpannableStringBuilder().apply {
                    append(StringDecoder.decode(""))
                    val desc = StringDecoder.decode("")
                    append(desc)
                    setSpan(
                        ForegroundColorSpan(color),
                        length - desc.length,
                        length,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Uncolored suffix, as in the traffic title.
                    append(StringDecoder.decode(""))
                }
                val btnText =
                    StringDecoder.decode("")
                val tip = StringDecoder.decode("")
                GuideItem(
                    FunctionGuideItemType.TYPE_SIGNAL_OPT,
                    title, tip, btnText,
                    R.drawable.wifi_icon_guide_signal_opt
                )
            }
        }

        // The same item goes to the countdown, so a timeout dismisses exactly the guide being
        // shown.
        startGuideCountDown(activity, tempItem, isGuide, event)
        // postValue allows calls off the main thread, and observers get the value on the main
        // thread.
        guideItemData.postValue(tempItem)
    }

    /**
     * 开始倒计时
     */
    fun startGuideCountDown(
        activity: Activity,
        item: GuideItem,
        isGuide: Boolean,
        event: String,
    ) {
        // After 5000 ms, if no close happened, it finishes the activity when still alive, then
        // dismisses the guide as if the user had chosen it.
        viewModelScope.launch {
            delay(5 * 1000.toLong())
            // dismissGuide and finishGuide both set this flag, so closing within five seconds
            // cancels the automatic action. This class never clears the flag.
            if (!isGuideClosed) {
                if (!activity.isDestroyed && !activity.isFinishing) {
                    activity.finish()
                }
                // Called even when the activity was already finishing, so the event is still
                // reported and the function still opens.
                dismissGuide(item, isGuide, event)
            }
        }
    }

    /**
     * 关闭引导，开始对应功能
     */
    fun dismissGuide(
        item: GuideItem,
        isGuide: Boolean,
        event: String,
    ) {
        // The event is reported before any state changes.
        reportGuideEvent(isGuide, event)
        // Set before navigating, so a pending countdown on this instance does nothing.
        isGuideClosed = true
        // Removing from the shared list makes the next showNextGuide build the following type.
        // Removing a type already gone leaves the list unchanged.
        removeGuideItem(item.type)
        // The number passed to openFunction follows the reset order: WIFI_DEFEND 0, WIFI_SAFE 1,
        // SIGNAL_OPT 2, TRAFFIC_SAFE 3.
        when (item.type) {
            FunctionGuideItemType.TYPE_WIFI_SAFE -> {
                PageRouter.openFunction(StringDecoder.decode(""), 1)
                WebFragments.navigate(
                    StringDecoder.decode(""),
                    PairUtils.extrasOf(
                        StringDecoder.decode(""), true
                    )
                )
            }

            FunctionGuideItemType.TYPE_SIGNAL_OPT -> {
                PageRouter.openFunction(StringDecoder.decode(""), 2)
                WebFragments.navigate(
                    StringDecoder.decode(""),
                    PairUtils.extrasOf(
                        StringDecoder.decode(""), true
                    )
                )
            }

            FunctionGuideItemType.TYPE_WIFI_DEFEND -> {
                PageRouter.openFunction(StringDecoder.decode(""), 0)
                WebFragments.navigate(
                    StringDecoder.decode(""),
                    PairUtils.extrasOf(
                        StringDecoder.decode(""), true
                    )
                )
            }

            FunctionGuideItemType.TYPE_TRAFFIC_SAFE -> {
                PageRouter.openFunction(StringDecoder.decode(""), 3)
                WebFragments.navigate(
                    StringDecoder.decode(""),
                    PairUtils.extrasOf(
                        StringDecoder.decode(""), true
                    )
                )
            }

            else -> {}
        }

    }

    /**
     * 进度条
     */
    fun startProgress() {
        // Each call starts its own loop on the main dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            var progress = 0
            while (progress < 100) {
                // The counter goes up before the delay and the post, so observers see 1 through
                // 100, one step per 100 ms, about 10 seconds in all.
                progress++
                delay(100)
                progressData.postValue(progress)
            }
        }
    }

    /**
     * Colors only the "value%" part: ("Scan", 42) gives "Scan 42%" with the span over offsets 5 to
     * 8.
     */
    fun buildProgressText(title: String, value: Int): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append("$title ")
            val text = "${value}%"
            append(text)
            setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
                length - text.length,
                length,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * 直接返回，结束引导页
     */
    fun finishGuide(
        activity: Activity,
        isGuide: Boolean,
        event: String,
    ) {
        // Same branching on isGuide as reportGuideEvent.
        if (isGuide) {
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                event,
            )
        } else {
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                event,
            )
        }
        // Set before finishing, so the countdown will not finish the activity or dismiss the guide
        // again. Unlike dismissGuide, the type stays in guideList.
        isGuideClosed = true
        activity.finish()
        // Only the non-guide path opens another page after the activity finishes.
        if (!isGuide){
            PageRouter.openPage(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
    }

    companion object {
        /**
         * Held at companion level, so every instance shares it and it outlives any one view model.
         * Only resetGuideItems fills it.
         */
        private val guideList = ArrayList<FunctionGuideItemType>()

        /**
         * Clearing first means repeated calls always leave exactly these four types in this order,
         * with no duplicates.
         */
        fun resetGuideItems() {
            guideList.clear()
            guideList.add(FunctionGuideItemType.TYPE_WIFI_DEFEND)
            guideList.add(FunctionGuideItemType.TYPE_WIFI_SAFE)
            guideList.add(FunctionGuideItemType.TYPE_SIGNAL_OPT)
            guideList.add(FunctionGuideItemType.TYPE_TRAFFIC_SAFE)
        }

        /**
         * Throws IndexOutOfBoundsException on an empty list, so check getGuideCount first.
         */
        fun getFirstGuideItem(): FunctionGuideItemType {
            return guideList[0]
        }

        fun getGuideCount(): Int {
            return guideList.size
        }

        /**
         * dismissGuide calls this for the type it closes.
         */
        fun removeGuideItem(type: FunctionGuideItemType) {
            guideList.remove(type)
        }

        /**
         * Returns a new ArrayList snapshot, so changing it does not affect guideList.
         */
        fun getGuideItemsCopy(): List<FunctionGuideItemType> {
            val list = ArrayList<FunctionGuideItemType>()
            list.addAll(guideList)
            return list
        }
    }
}
