/*
 * Runs a timed scan screen: a progress bar, a looping animation and a list of five loading items,
 * then a result page. initView creates the list adapter and back-icon handler, and initData fills
 * the loading layout, starts progress and requests a reward ad. That ad's callback runs startScan
 * once the activity is resumed. startScan hides the loading layout and shows one of two result
 * pages, chosen by fromGuide. Every exit path goes through stopScan, which hands off to the view
 * model.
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
import java.util.Random
import unnamed.FinishPageView
import unnamed.FunctionItem
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.animOut
import unnamed.show

@Route(path = "/wifi/NetworkSafeActivity")
class NetworkSafeActivity : AbstractActivity<ActivityWifiSafeBinding>() {
    /**
     * Assigned in initView; initData calls updateItems on it, so using it before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FunctionLoadingAdapter
    private val viewModel by viewModels<FunctionViewModel>()

    @JvmField
    @Autowired
    var fromGuide: Boolean = false
    /**
     * Set true only in startScan and never reset here, so it separates the loading phase from the
     * result phase.
     */
    private var isScanning = false

    /**
     * super is never called, so back never closes the screen by default; exiting is left to
     * stopScan.
     */
    override fun onBackPressed() {
        // Back is ignored until the result page is showing
        if (isScanning) {
            stopScan()
        }
    }

    /**
     * Both result pages are released, whichever one was shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.guideFinishPage.release()
        binding.finishPage.release()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSafeBinding {
        return ActivityWifiSafeBinding.inflate(inflater)
    }

    override fun initView() {
        viewModel.reportGuideEvent(fromGuide, StringDecoder.decode(""))
        StatusBarUtils.setLightStatusBar(this, false)
        // The qualifier is needed because inside apply a bare adapter means RecyclerView.adapter,
        // not the activity's field.
        binding.loadingLayout.recyclerView.apply {
            this@NetworkSafeActivity.adapter = FunctionLoadingAdapter()
            layoutManager = LinearLayoutManager(this@NetworkSafeActivity)
            adapter = this@NetworkSafeActivity.adapter
        }

        binding.ivBack.setOnClickListener {
            stopScan()
        }
    }

    override fun initData() {
        // Each emitted progress value updates both the text and the bar.
        viewModel.progress.observe(this) {
            binding.loadingLayout.progressText.text = viewModel.buildProgressText(StringDecoder.decode(""), it)
            binding.loadingLayout.progressBar.setProgress(it)
        }
        viewModel.startProgress()

        binding.loadingLayout.titleText.text = StringDecoder.decode("")
        binding.loadingLayout.subtitleText.text = StringDecoder.decode("")
        binding.loadingLayout.animView.setAnimation(StringDecoder.decode(""))
        // Loops until startScan calls cancelAnimation.
        binding.loadingLayout.animView.setRepeatCount(ValueAnimator.INFINITE)
        binding.loadingLayout.animView.playAnimation()
        val functions = listOf(
            FunctionItem(StringDecoder.decode("")),
            FunctionItem(StringDecoder.decode("")),
            FunctionItem(StringDecoder.decode("")),
            FunctionItem(StringDecoder.decode("")),
            FunctionItem(StringDecoder.decode(""))
        )
        adapter.updateItems(functions)
        adapter.startLoadingAnimation(this)
        // launchWhenResumed holds startScan until the activity is resumed, so the result page
        // appears only after the ad screen is gone.
        viewModel.loadAndShowRewardAd(this, StringDecoder.decode("")) {
            lifecycleScope.launchWhenResumed {
                startScan()
            }
        }
        // Each new guide value rebinds the button, so a click dismisses the latest guide and then
        // closes the screen.
        viewModel.guideLiveData.observe(this) { nextGuide ->
            binding.guideFinishPage.setNextGuide(nextGuide)
            binding.guideFinishPage.setBtnClickListener {
                viewModel.dismissGuide(nextGuide, fromGuide, StringDecoder.decode(""))
                finish()
            }
        }
    }

    private fun startScan() {
        viewModel.reportGuideEvent(fromGuide, StringDecoder.decode(""))
        isScanning = true
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))

        binding.ivBack.show()
        binding.loadingLayout.root.animOut()
        binding.loadingLayout.animView.cancelAnimation()

        // The guide page keeps the guide observer's button handler, while the normal page's button
        // exits through stopScan.
        if (fromGuide) {
            binding.guideFinishPage.apply {
                show()
                setupFinishPage(this)
            }
            if (FunctionViewModel.getGuideCount() > 0) {
                viewModel.showNextGuide(this, fromGuide, StringDecoder.decode(""))
            }
        } else {
            binding.finishPage.apply {
                show()
                setBtnClickListener {
                    stopScan()
                }
                setupFinishPage(this)
            }
        }
    }

    // Fills the result page with its texts and a random highlighted percentage, then loads its ad
    private fun setupFinishPage(page: FinishPageView) {
        page.setFinishTip(StringDecoder.decode(""))
        val highlightColor = Color.parseColor(StringDecoder.decode(""))
        val title = SpannableStringBuilder()
        title.append(StringDecoder.decode(""))
        // nextInt(10) gives 0..9 and adding 1 gives 1..10, so a draw of 7 shows "8%".
        val percent = "${Random().nextInt(10) + 1}%"
        title.append(percent)
        // The span covers the last percent.length characters, which are 2 for "8%" and 3 for
        // "10%".
        title.setSpan(
            ForegroundColorSpan(highlightColor),
            title.length - percent.length,
            title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Because the span is EXCLUSIVE_EXCLUSIVE, this appended text is not coloured.
        title.append(StringDecoder.decode(""))
        page.setFinishTitle(title)
        page.setFinishSubTitle(SpannableStringBuilder(StringDecoder.decode("")))
        page.setBtnText(StringDecoder.decode(""))
        page.loadAndShowFinishFlowAd(this, StringDecoder.decode(""))
    }

    /**
     * The activity and fromGuide are passed so the view model decides how the screen is left.
     */
    private fun stopScan() {
        viewModel.finishGuide(this, fromGuide, StringDecoder.decode(""))
    }
}
