/*
 * Runs a loading screen with a progress bar, a looping animation and a list of function items,
 * then swaps it for a finish page once the reward ad flow calls back. initView sets up the list
 * and back button, initData starts the progress, animation and ad, and the ad callback runs
 * initViews after the activity is resumed. The adapter is assigned in initView and used in
 * initData, so initView must run first. The scanStarted flag decides whether back does anything,
 * and showGuide picks the guide finish page or the plain one.
 */
package com.xm.wifi.toolmodel.activity

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import kotlin.jvm.JvmField
import unnamed.hide
import unnamed.FinishPageView
import unnamed.FunctionItem
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.show

@Route(path = "/wifi/WiFiBodyguardActivity")
class WiFiBodyguardActivity : AbstractActivity<ActivityWifiSafeBinding>() {

    /**
     * Becomes true only in initViews, after the loading phase ends; until then back presses are
     * ignored.
     */
    private var scanStarted: Boolean = false
    private lateinit var adapter: FunctionLoadingAdapter

    private val viewModel: FunctionViewModel by viewModels()

    /**
     * Filled in by the router's autowiring from the route extras and passed to every view-model
     * report call.
     */
    @Autowired
    @JvmField
    var showGuide = false

    /**
     * Does not call super, so back never closes the activity directly; once loading is done it
     * goes through finishGuide instead.
     */
    override fun onBackPressed() =
        if (scanStarted) startScan() else Unit

    override fun initView() {
        viewModel.reportGuideEvent(showGuide, StringDecoder.decode(""))
        StatusBarUtils.setLightStatusBar(this, false)
        adapter = FunctionLoadingAdapter()
        binding.loadingLayout.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.loadingLayout.recyclerView.adapter = adapter
        binding.ivBack.setOnClickListener {
            startScan()
        }
    }

    /**
     * Despite its name this starts no scan; it hands the exit to the view model's finishGuide with
     * the guide flag.
     */
    private fun startScan() =
        viewModel.finishGuide(this, showGuide, StringDecoder.decode(""))

    override fun initData() {
        // Each progress value drives both the text and the bar, so the two always show the same
        // number.
        viewModel.progress.observe(this) {
            binding.loadingLayout.progressText.text = viewModel.buildProgressText(StringDecoder.decode(""), it)
            binding.loadingLayout.progressBar.progress = it
        }
        viewModel.startProgress()
        binding.loadingLayout.titleText.text = StringDecoder.decode("")
        binding.loadingLayout.subtitleText.text = StringDecoder.decode("")
        binding.loadingLayout.animView.setAnimation(StringDecoder.decode(""))
        // A repeat count of -1 asks for endless looping until initViews cancels it.
        binding.loadingLayout.animView.repeatCount = -1
        binding.loadingLayout.animView.playAnimation()
        adapter.updateItems(
            listOf(
                FunctionItem(StringDecoder.decode("")),
                FunctionItem(StringDecoder.decode("")),
                FunctionItem(StringDecoder.decode("")),
                FunctionItem(StringDecoder.decode("")),
            ),
        )
        adapter.startLoadingAnimation(this)
        // The callback may arrive while the activity is paused; launchWhenResumed holds initViews
        // until it is resumed again, so the screen switch only happens in the foreground.
        viewModel.loadAndShowRewardAd(this, StringDecoder.decode("")) {
            lifecycleScope.launchWhenResumed { initViews() }
        }
        // Each new guide type rebinds the button, so the listener always dismisses the latest type
        // before finishing.
        viewModel.guideLiveData.observe(this) { type ->
            binding.guideFinishPage.setNextGuide(type)
            binding.guideFinishPage.setBtnClickListener {
                viewModel.dismissGuide(type, showGuide, StringDecoder.decode(""))
                finish()
            }
        }
    }

    private fun initViews() {
        viewModel.reportGuideEvent(showGuide, StringDecoder.decode(""))
        scanStarted = true
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))
        binding.ivBack.show()
        binding.loadingLayout.root.hide()
        binding.loadingLayout.animView.cancelAnimation()
        if (showGuide) {
            binding.guideFinishPage.show()
            binding.guideFinishPage.fillFinishPage()
            // Asks for a next guide only when the shared guide count is above zero.
            if (FunctionViewModel.getGuideCount() > 0) {
                viewModel.showNextGuide(this, showGuide, StringDecoder.decode(""))
            }
        } else {
            binding.finishPage.show()
            binding.finishPage.setBtnClickListener { startScan() }
            binding.finishPage.fillFinishPage()
        }
    }

    private fun FinishPageView.fillFinishPage() {
        setFinishTip(StringDecoder.decode(""))
        val greenLoadFinish = Color.parseColor(StringDecoder.decode(""))
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(StringDecoder.decode(""))
        val warningText = StringDecoder.decode("")
        spannableStringBuilder.append(warningText)
        // 使用ForegroundColorSpan设置颜色
        val endIndex = spannableStringBuilder.length
        // The span covers only the appended warning text: for example a prefix of 5 chars and a
        // warning of 3 gives length 8, so the span runs from 5 to 8.
        val startIndex = endIndex - warningText.length
        spannableStringBuilder.setSpan(ForegroundColorSpan(greenLoadFinish), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setFinishTitle(spannableStringBuilder)
        setFinishSubTitle(SpannableStringBuilder(StringDecoder.decode("")))
        setBtnText(StringDecoder.decode(""))
        // The finish-flow ad is requested each time a page is filled, using this activity as the
        // host.
        loadAndShowFinishFlowAd(this@WiFiBodyguardActivity, StringDecoder.decode(""))
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityWifiSafeBinding.inflate(inflater)

    override fun onDestroy() {
        super.onDestroy()
        // Both finish pages are released, whichever one was shown.
        binding.guideFinishPage.release()
        binding.finishPage.release()
    }
}
