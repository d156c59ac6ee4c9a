/*
 * Shows a Wi-Fi defend page that runs a loading phase first and then switches to a result page.
 * initView wires the loading list and the back icon, and initData starts the progress, the
 * animation and the loading items. It then loads a reward ad whose completion callback calls
 * showResult. showResult sets isLoaded, hides the loading layout and shows the guide finish page
 * or the plain finish page, depending on fromGuide. Back presses are ignored until isLoaded
 * becomes true, and onDestroy releases both finish pages.
 */
package com.xm.wifi.toolmodel.activity

import android.animation.ValueAnimator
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
import unnamed.FinishPageView
import unnamed.FunctionItem
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.hide
import unnamed.show

@Route(path = "/wifi/WiFiDefendActivity")
class WiFiDefendActivity: AbstractActivity<ActivityWifiSafeBinding>() {

    /**
     * Assigned by the ARouter injector from the launching intent; stays false when the extra is
     * missing.
     */
    @Autowired
    @JvmField
    var fromGuide = false

    private val viewModel: FunctionViewModel by viewModels()

    /**
     * Set to true only in showResult; onBackPressed reads it to ignore back while loading.
     */
    private var isLoaded = false

    /**
     * initData uses this, so it relies on initView having assigned it first, otherwise lateinit
     * access throws.
     */
    private lateinit var adapter: FunctionLoadingAdapter

    override fun initView() {
        viewModel.reportGuideEvent(fromGuide, StringDecoder.decode(""))

        StatusBarUtils.setLightStatusBar(this, false)

        binding.run {
            loadingLayout.recyclerView.run {
                // The this@ qualifier is needed because inside the RecyclerView's run block a bare
                // adapter would name the RecyclerView's own property.
                this@WiFiDefendActivity.adapter = FunctionLoadingAdapter()
                layoutManager = LinearLayoutManager(this@WiFiDefendActivity)
                adapter = this@WiFiDefendActivity.adapter
            }

            ivBack.setOnClickListener {
                startDefend()
            }
        }
    }

    override fun initData() {
        // Each emitted progress value drives both the label text and the progress bar.
        viewModel.progress.observe(this) {
            binding.loadingLayout.progressText.text =
                viewModel.buildProgressText(StringDecoder.decode(""), it)
            binding.loadingLayout.progressBar.progress = it
        }
        viewModel.startProgress()

        binding.loadingLayout.run {
            titleText.text = StringDecoder.decode("")
            subtitleText.text = StringDecoder.decode("")
            animView.run {
                setAnimation(StringDecoder.decode(""))
                // The animation loops until showResult cancels it.
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }
        }
        adapter.updateItems(listOf(
            FunctionItem(StringDecoder.decode("")),
            FunctionItem(StringDecoder.decode("")),
            FunctionItem(StringDecoder.decode("")),
            FunctionItem(StringDecoder.decode("")),
        ))
        adapter.startLoadingAnimation(this)

        // Wrapping the callback in launchWhenResumed makes showResult run only while the activity
        // is resumed, so it is deferred if the ad finishes while the activity is paused.
        viewModel.loadAndShowRewardAd(this, StringDecoder.decode("")) {
            lifecycleScope.launchWhenResumed {
                showResult()
            }
        }

        // Each guide emission rebinds the page and replaces its button listener; a click dismisses
        // that guide and closes the activity.
        viewModel.guideLiveData.observe(this) { res ->
            binding.guideFinishPage.setNextGuide(res)
            binding.guideFinishPage.setBtnClickListener {
                viewModel.dismissGuide(res, fromGuide, StringDecoder.decode(""))
                finish()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSafeBinding {
        return ActivityWifiSafeBinding.inflate(inflater)
    }

    // Back is ignored until the result page is shown.
    override fun onBackPressed() {
        if (isLoaded) {
            startDefend()
        }
    }

    private fun showResult() {
        viewModel.reportGuideEvent(fromGuide, StringDecoder.decode(""))

        // From here on, back presses route to startDefend instead of being ignored.
        isLoaded = true

        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))

        binding.ivBack.show()
        binding.loadingLayout.root.hide()
        binding.loadingLayout.animView.cancelAnimation()

        // Guide launches get the guide finish page; other launches get the plain finish page,
        // whose button starts the defend flow.
        if (fromGuide) {
            binding.guideFinishPage.show()

            binding.guideFinishPage.run {
                setupFinishPage(this)
            }

            // A next guide is requested only when the count is positive.
            if (FunctionViewModel.getGuideCount() > 0) {
                viewModel.showNextGuide(this, fromGuide, StringDecoder.decode(""))
            }
        } else {
            binding.finishPage.run {
                show()
                setBtnClickListener {
                    startDefend()
                }
                setupFinishPage(this)
            }
        }
    }

    private fun setupFinishPage(finishPage: FinishPageView) {
        finishPage.run {
            setFinishTip(StringDecoder.decode(""))
            val safeColor = Color.parseColor(StringDecoder.decode(""))

            val title = SpannableStringBuilder().apply {
                append(StringDecoder.decode(""))
                val tmp = StringDecoder.decode("")
                append(tmp)
                // The span colors only the second appended part, starting at length minus
                // tmp.length; for example, 5 characters followed by 3 gives length 8 and a span
                // from 5 to 8.
                setSpan(ForegroundColorSpan(safeColor), length - tmp.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            setFinishTitle(title)

            val subTitle = SpannableStringBuilder(StringDecoder.decode(""))
            setFinishSubTitle(subTitle)
            setBtnText(StringDecoder.decode(""))

            // Each finish page loads its own flow ad, using the activity as the host.
            loadAndShowFinishFlowAd(this@WiFiDefendActivity, StringDecoder.decode(""))
        }
    }

    private fun startDefend() {
        // The back icon, the back key after loading, and the plain finish page button all end up
        // here.
        viewModel.finishGuide(this, fromGuide, StringDecoder.decode(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both pages are released because both exist in the binding, whichever one was shown.
        binding.guideFinishPage.release()
        binding.finishPage.release()
    }

}
