/*
 * Shows a loading screen with a progress bar, a looping animation and a list of items until a
 * reward-ad callback fires, then swaps to one of two result pages. showGuide picks the page. With
 * it set, guideFinishPage is shown and its button is bound whenever guideLiveData emits. Without
 * it, finishPage is shown and its button leaves through stopScan. FunctionViewModel holds the
 * progress, ad and guide logic, and this activity only observes it and forwards its own state to
 * it.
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
import java.util.Random
import kotlin.jvm.JvmField
import unnamed.ArrayUtil2
import unnamed.FinishPageView
import unnamed.FunctionItem
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.hide
import unnamed.show

@Route(path = "/wifi/WiFiSafeActivity")
class WiFiSafeActivity : AbstractActivity<ActivityWifiSafeBinding>() {
  @Autowired
  @JvmField
  var showGuide = false
  /**
   * Set only in startScan and never cleared here. Until it is true, system back does nothing.
   */
  private var isScanning = false
  private val viewModelLazy = viewModels<FunctionViewModel>()
  /**
   * Assigned in initView and used by initData, so initView must run first or access throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var adapter: FunctionLoadingAdapter
  private val bindingView get() = binding

  // Back press is ignored until the result page has been shown.
  override fun onBackPressed() {
    if (isScanning) {
      stopScan()
    }
  }

  /**
   * Releases both result pages, including the one that was never shown.
   */
  override fun onDestroy() {
    super.onDestroy()
    bindingView.guideFinishPage.release()
    bindingView.finishPage.release()
  }

  override fun inflateBinding(inflater: LayoutInflater) =
    ActivityWifiSafeBinding.inflate(inflater)

  override fun initView() {
    viewModel.reportGuideEvent(showGuide, StringDecoder.decode(""))
    StatusBarUtils.setLightStatusBar(this, false)
    bindingView.loadingLayout.recyclerView.apply {
      // Inside apply, the bare name adapter means the RecyclerView's own property, so the
      // activity's field needs the qualified this.
      this@WiFiSafeActivity.adapter = FunctionLoadingAdapter()
      layoutManager = LinearLayoutManager(this@WiFiSafeActivity)
      adapter = this@WiFiSafeActivity.adapter
    }
    // The on-screen back arrow calls stopScan even while isScanning is false, unlike system back.
    bindingView.ivBack.setOnClickListener {
      stopScan()
    }
  }

  override fun initData() {
    viewModel.progress.observe(this) {
     updateProgress(it)
    }
    viewModel.startProgress()
    bindingView.loadingLayout.titleText.text = StringDecoder.decode("")
    bindingView.loadingLayout.subtitleText.text = StringDecoder.decode("")
    bindingView.loadingLayout.animView.setAnimation(StringDecoder.decode(""))
    // A repeat count of -1 loops the animation until startScan cancels it.
    bindingView.loadingLayout.animView.setRepeatCount(-1)
    bindingView.loadingLayout.animView.playAnimation()
    adapter.updateItems(
      ArrayUtil2.listOf(
        FunctionItem(StringDecoder.decode("")),
        FunctionItem(StringDecoder.decode("")),
        FunctionItem(StringDecoder.decode("")),
        FunctionItem(StringDecoder.decode("")),
        FunctionItem(StringDecoder.decode(""))
      )
    )
    adapter.startLoadingAnimation(this)
    // This callback is the only caller of startScan. If it never fires, the loading screen stays
    // and only the back arrow can leave.
    viewModel.loadAndShowRewardAd(this, StringDecoder.decode("")) {
      // Show the result once the activity is resumed
      lifecycleScope.launchWhenResumed {
        startScan()
      }
    }
    viewModel.guideLiveData.observe(this) {
      bindGuidePage(it)
    }
  }

  fun startScan() {
    viewModel.reportGuideEvent(showGuide, StringDecoder.decode(""))
    isScanning = true
    viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))
    bindingView.ivBack.show()
    bindingView.loadingLayout.root.hide()
    bindingView.loadingLayout.animView.cancelAnimation()
    if (showGuide) {
      bindingView.guideFinishPage.show()
      bindFinishPage(bindingView.guideFinishPage)
      // The next guide is requested only when the static count is positive. With zero, the guide
      // page shows with no next item bound.
      if (FunctionViewModel.getGuideCount() > 0) {
        viewModel.showNextGuide(
          this,
          showGuide,
          StringDecoder.decode("")
        )
      }
    } else {
      bindingView.finishPage.show()
      // Only the plain page wires its button here. The guide page's button is set in
      // bindGuidePage.
      bindingView.finishPage.setBtnClickListener {
        stopScan()
      }
      bindFinishPage(bindingView.finishPage)
    }
  }

  /**
   * Leaving is delegated to the view model, and nothing here calls finish.
   */
  fun stopScan() {
    viewModel.finishGuide(this, showGuide, StringDecoder.decode(""))
  }

  fun bindFinishPage(view: FinishPageView) {
    view.setFinishTip(StringDecoder.decode(""))
    val highLightColor = Color.parseColor(StringDecoder.decode(""))
    view.setFinishTitle(SpannableStringBuilder().apply {
      append(StringDecoder.decode(""))
      // Random count between 1 and 20
      val randCount = (Random().nextInt(20) + 1).toString()
      append(randCount)
      // If the prefix had 4 characters and randCount were "7", length would be 5, so the span
      // covers 4..5, only the number.
      setSpan(ForegroundColorSpan(highLightColor), length - randCount.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      append(StringDecoder.decode(""))
    })
    view.setFinishSubTitle(SpannableStringBuilder().apply {
      append(StringDecoder.decode(""))
      val highLightText = StringDecoder.decode("")
      append(highLightText)
      // As above, the span covers just the highlighted text appended last.
      setSpan(ForegroundColorSpan(highLightColor), length - highLightText.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    })
    view.setBtnText(StringDecoder.decode(""))
    view.loadAndShowFinishFlowAd(this, StringDecoder.decode(""))
  }

  private fun bindGuidePage(item: FunctionViewModel.GuideItem) {
    bindingView.guideFinishPage.setNextGuide(item)
    bindingView.guideFinishPage.setBtnClickListener {
      // The item is reported to the view model before finish closes the activity.
      viewModel.dismissGuide(item, showGuide, StringDecoder.decode(""))
      finish()
    }
  }

  private fun updateProgress(progress: Int) {
    // The same progress value sets both the text and the bar, so they stay in step.
    bindingView.loadingLayout.progressText.text = viewModel.buildProgressText(StringDecoder.decode(""), progress)
    bindingView.loadingLayout.progressBar.progress = progress
  }

  val viewModel: FunctionViewModel
    get() = viewModelLazy.value
}
