/*
 * Runs a loading screen with a looping animation, a progress bar and a list of function items,
 * then switches to a finish page once the reward-ad callback fires. initView creates the adapter
 * that initData later fills, so initView must run first. startOptimize sets the shared optimizing
 * flag, which decides whether back presses do anything. The fromGuide flag picks which finish page
 * is shown and is passed to every view-model event call.
 */
package com.xm.wifi.toolmodel.activity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.xm.wifi.databinding.ActivityWifiSafeBinding
import com.xm.wifi.toolmodel.adapter.FunctionLoadingAdapter
import com.xm.wifi.toolmodel.vm.FunctionViewModel
import java.util.Random
import kotlin.jvm.JvmField
import unnamed.hide
import unnamed.show
import unnamed.FinishPageView
import unnamed.FunctionItem
import unnamed.StatusBarUtils
import unnamed.StringDecoder

@Route(path = "/wifi/SignalOptActivity")
class SignalOptActivity : AbstractActivity<ActivityWifiSafeBinding>() {

    @Autowired
    @JvmField
    var fromGuide: Boolean = false

    private val viewModel: FunctionViewModel by viewModels()
    private lateinit var adapter: FunctionLoadingAdapter
    private var optimizing = false

    /**
     * super is never called, so back never closes the screen by itself; before optimizing becomes
     * true a back press is ignored, and afterwards it only calls cancelOptimize.
     */
    override fun onBackPressed() {
        if (optimizing) cancelOptimize()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both finish pages are released, including the one that stayed hidden.
        binding.guideFinishPage.release()
        binding.finishPage.release()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityWifiSafeBinding {
        return ActivityWifiSafeBinding.inflate(layoutInflater)
    }

    private fun startOptimize() {
        viewModel.reportGuideEvent(fromGuide, StringDecoder.decode(""))
        optimizing = true
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))
        binding.loadingLayout.animView.resumeAnimation()
        binding.ivBack.show()
        binding.loadingLayout.root.hide()
        // In guide mode the next guide is requested only when the guide count is above zero; the
        // guideLiveData observer in initData then fills the page and its button.
        if (fromGuide) {
            binding.guideFinishPage.show()
            binding.guideFinishPage.setupFinishPage()
            if (FunctionViewModel.getGuideCount() > 0) {
                viewModel.showNextGuide(this, fromGuide, StringDecoder.decode(""))
            }
        } else {
            binding.finishPage.show()
            // The plain finish page's button leads to cancelOptimize.
            binding.finishPage.setBtnClickListener {
                cancelOptimize()
            }
            binding.finishPage.setupFinishPage()
        }
    }

    /**
     * Written as an extension so the same setup serves either finish page; inside it `this` is the
     * page, so the activity must be passed as this@SignalOptActivity.
     */
    private fun FinishPageView.setupFinishPage() {
        setFinishTip(StringDecoder.decode(""))
        val highlightColor = Color.parseColor(StringDecoder.decode(""))
        val finishTitle =
            SpannableStringBuilder().apply {
                append(StringDecoder.decode(""))
                // 随机 1~50 的百分比，高亮显示
                val batteryAdded = "${Random().nextInt(50) + 1}%"
                append(batteryAdded)
                // The span covers only the appended percentage: if the text is 10 characters and
                // "37%" is appended, length is 13 and the span runs from 10 to 13.
                // EXCLUSIVE_EXCLUSIVE keeps text added at either edge uncolored.
                setSpan(
                    ForegroundColorSpan(highlightColor),
                    length - batteryAdded.length,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        setFinishTitle(finishTitle)
        setFinishSubTitle(SpannableStringBuilder(StringDecoder.decode("")))
        setBtnText(StringDecoder.decode(""))
        loadAndShowFinishFlowAd(this@SignalOptActivity, StringDecoder.decode(""))
    }


    override fun initData() {
        // The observer is attached before startProgress so the first progress value already
        // reaches the text and the bar.
        viewModel.progress.observe(this) { progress ->
            binding.loadingLayout.progressText.text = viewModel.buildProgressText(StringDecoder.decode(""), progress)
            binding.loadingLayout.progressBar.progress = progress
        }
        viewModel.startProgress()
        binding.loadingLayout.titleText.text = StringDecoder.decode("")
        binding.loadingLayout.subtitleText.text = StringDecoder.decode("")
        binding.loadingLayout.animView.setAnimation(StringDecoder.decode(""))
        // A repeat count of -1 makes the animation loop without end until it is paused or the view
        // goes away.
        binding.loadingLayout.animView.repeatCount = -1
        binding.loadingLayout.animView.playAnimation()
        val items = listOf(
            FunctionItem(StringDecoder.decode("")),
            FunctionItem(StringDecoder.decode("")),
            FunctionItem(StringDecoder.decode("")),
            FunctionItem(StringDecoder.decode("")),
        )
        adapter.updateItems(items)
        adapter.startLoadingAnimation(this)
        viewModel.loadAndShowRewardAd(this, StringDecoder.decode("")) {
            // launchWhenResumed holds startOptimize until the activity is resumed, so a callback
            // that arrives while the ad covers the screen switches pages only after the user
            // returns.
            lifecycleScope.launchWhenResumed {
                startOptimize()
            }
        }
        viewModel.guideLiveData.observe(this) { item ->
            binding.guideFinishPage.setNextGuide(item)
            // Each new guide item replaces the button listener, so the button always dismisses the
            // latest item and then closes the screen.
            binding.guideFinishPage.setBtnClickListener {
                viewModel.dismissGuide(item, fromGuide, StringDecoder.decode(""))
                finish()
            }
        }
    }

    private fun cancelOptimize() {
        // Delegates to the view model and does not call finish itself.
        viewModel.finishGuide(this, fromGuide, StringDecoder.decode(""))
    }

    override fun initView() {
        viewModel.reportGuideEvent(fromGuide, StringDecoder.decode(""))
        StatusBarUtils.setLightStatusBar(this, false)
        binding.loadingLayout.recyclerView.apply {
            // Qualified with the activity so it sets the lateinit field rather than the
            // RecyclerView's own adapter property, which the next lines set.
            this@SignalOptActivity.adapter = FunctionLoadingAdapter()
            layoutManager = LinearLayoutManager(this@SignalOptActivity)
            this.adapter = this@SignalOptActivity.adapter
        }
        binding.ivBack.setOnClickListener {
            cancelOptimize()
        }
    }

}
