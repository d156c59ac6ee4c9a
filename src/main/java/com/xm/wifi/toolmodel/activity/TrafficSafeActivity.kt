/*
 * Shows a loading screen with a looping animation, a progress bar fed by the view model's progress
 * values and four function items. Once the reward ad's completion callback runs, it replaces that
 * screen with a result page. The ARouter-injected fromGuide flag picks which result page appears
 * and is passed to each view-model report and guide call. canGoBack keeps the back button inert
 * until showContent has run, and every back path ends in finishGuide. The guide page's button
 * dismisses the latest guide type from guideLiveData and closes the activity, and onDestroy
 * releases both result pages.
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
import com.xm.wifi.toolmodel.view.FunctionFinishPage
import com.xm.wifi.toolmodel.view.FunctionGuideFinishPage
import com.xm.wifi.toolmodel.vm.FunctionViewModel
import java.util.Random
import kotlin.jvm.JvmField
import unnamed.hide
import unnamed.show
import unnamed.FinishPageView
import unnamed.FunctionItem
import unnamed.StatusBarUtils
import unnamed.StringDecoder

@Route(path = "/wifi/TrafficSafeActivity")
class TrafficSafeActivity : AbstractActivity<ActivityWifiSafeBinding>() {
    @Autowired
    @JvmField
    var fromGuide = false
    private val viewModel by viewModels<FunctionViewModel>()
    /**
     * Stays false during loading so onBackPressed does nothing; only showContent sets it.
     */
    private var canGoBack = false
    private lateinit var loadingAdapter: FunctionLoadingAdapter

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSafeBinding {
        return ActivityWifiSafeBinding.inflate(inflater)
    }

    override fun initView() {
        viewModel.reportGuideEvent(fromGuide, StringDecoder.decode(""))
        StatusBarUtils.setLightStatusBar(this, false)

        loadingAdapter = FunctionLoadingAdapter()
        binding.loadingLayout.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.loadingLayout.recyclerView.adapter = loadingAdapter

        // Unlike the system back button, this click is not gated by canGoBack.
        binding.ivBack.setOnClickListener {
            launchNext()
        }
    }

    override fun initData() {
        viewModel.progress.observe(this) { progress ->
            binding.loadingLayout.progressText.text =
                viewModel.buildProgressText(StringDecoder.decode(""), progress)
            binding.loadingLayout.progressBar.progress = progress
        }
        viewModel.startProgress()
        binding.loadingLayout.titleText.setText(StringDecoder.decode(""))
        binding.loadingLayout.subtitleText.setText(StringDecoder.decode(""))
        binding.loadingLayout.animView.setAnimation(StringDecoder.decode(""))
        // A count of -1 asks for endless repetition; the loop runs until showContent calls
        // cancelAnimation.
        binding.loadingLayout.animView.repeatCount = -1
        binding.loadingLayout.animView.playAnimation()
        loadingAdapter.updateItems(
            listOf(
                FunctionItem(StringDecoder.decode("")),
                FunctionItem(StringDecoder.decode("")),
                FunctionItem(StringDecoder.decode("")),
                FunctionItem(StringDecoder.decode(""))
            )
        )
        loadingAdapter.startLoadingAnimation(this)

        // The lambda is handed to the view model as the reward ad's completion callback and is the
        // only path to showContent.
        viewModel.loadAndShowRewardAd(this, StringDecoder.decode("")) {
            lifecycleScope.launchWhenResumed {
                // Show the result page once the activity is resumed
                showContent()
            }
        }

        // Each new guide type rebinds the guide page and replaces its button listener, so a click
        // always dismisses the latest type.
        viewModel.guideLiveData.observe(this) { guideType ->
            binding.guideFinishPage.setNextGuide(guideType)
            binding.guideFinishPage.setBtnClickListener {
                viewModel.dismissGuide(guideType, fromGuide, StringDecoder.decode(""))
                finish()
            }
        }
    }

    private fun showContent() {
        viewModel.reportGuideEvent(fromGuide, StringDecoder.decode(""))
        canGoBack = true
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))
        binding.ivBack.show()
        binding.loadingLayout.root.hide()
        binding.loadingLayout.animView.cancelAnimation()
        // Guide launches get the guide page, which offers the next guide only when getGuideCount
        // is positive; other launches get the plain page, whose button calls launchNext.
        if (fromGuide) {
            binding.guideFinishPage.show()
            bindFinishPage(binding.guideFinishPage)
            if (FunctionViewModel.getGuideCount() > 0) {
                viewModel.showNextGuide(this, fromGuide, StringDecoder.decode(""))
            }
        } else {
            binding.finishPage.show()
            binding.finishPage.setBtnClickListener {
                launchNext()
            }
            bindFinishPage(binding.finishPage)
        }
    }

    private fun bindFinishPage(finishPage: FinishPageView) {
        finishPage.setFinishTip(StringDecoder.decode(""))
        val color = Color.parseColor(StringDecoder.decode(""))
        val finishTitle = SpannableStringBuilder()
        finishTitle.append(StringDecoder.decode(""))
        // nextInt(50) gives 0..49, so the shown figure runs from 1% to 50%.
        val insertPresent = Random().nextInt(50) + 1
        val present = "$insertPresent%"
        finishTitle.append(present)
        // Colors only the percentage: with present "37%", the span covers the last three
        // characters appended so far, and EXCLUSIVE_EXCLUSIVE keeps the text appended next
        // uncolored.
        finishTitle.setSpan(
            ForegroundColorSpan(color), finishTitle.length - present.length, finishTitle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        finishTitle.append(StringDecoder.decode(""))
        finishPage.setFinishTitle(finishTitle)
        finishPage.setFinishSubTitle(SpannableStringBuilder(StringDecoder.decode("")))
        finishPage.setBtnText(StringDecoder.decode(""))
        finishPage.loadAndShowFinishFlowAd(this, StringDecoder.decode(""))
    }

    private fun launchNext() {
        viewModel.finishGuide(this, fromGuide, StringDecoder.decode(""))
    }

    /**
     * super is never called, so back never closes the activity directly; before canGoBack is set,
     * the press is ignored.
     */
    override fun onBackPressed() {
        if (canGoBack) {
            launchNext()
        }
    }

    /**
     * Both pages are released because either may have been bound, and both views exist in the
     * binding whatever fromGuide is.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.guideFinishPage.release()
        binding.finishPage.release()
    }
}
