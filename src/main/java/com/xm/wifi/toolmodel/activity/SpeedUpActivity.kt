/*
 * Runs a timed speed-up screen. The view model drives a progress bar and text while a looping
 * animation and a list of four function items play. When the reward ad's callback fires, the
 * loading layout is swapped for a finish page once the activity is resumed. The routed fromGuide
 * flag chooses between the guide finish page and the common one, and it is passed to every view
 * model report. guideShowing is set during that swap and gates the back key.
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
import unnamed.FinishPageView
import unnamed.FunctionItem
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.hide
import unnamed.show

@Route(path = "/wifi/SpeedUpActivity")
class SpeedUpActivity : AbstractActivity<ActivityWifiSafeBinding>() {

    private val viewModel: FunctionViewModel by viewModels()
    private lateinit var adapter: FunctionLoadingAdapter
    private var guideShowing = false

    /**
     * JvmField makes this a plain field so the generated syringe can assign it from the intent; it
     * stays false when the extra is absent.
     */
    @JvmField
    @Autowired
    var fromGuide: Boolean = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityWifiSafeBinding =  ActivityWifiSafeBinding.inflate(inflater)

    override fun initView() {
        viewModel.reportGuideEvent(fromGuide, StringDecoder.decode(""))
        StatusBarUtils.setLightStatusBar(this,false)

        // adapter is lateinit and is assigned below, so initData, which uses it, must run after
        // initView.
        val recyclerView = binding.loadingLayout.recyclerView
        adapter = FunctionLoadingAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        binding.ivBack.setOnClickListener { exitGuide() }
    }

    override fun initData() {
        // Each progress value updates both the bar and the text that the view model builds from
        // it.
        viewModel.progress.observe(this) { progress ->
            binding.loadingLayout.progressText.text = viewModel.buildProgressText(
                StringDecoder.decode(""), progress
            )
            binding.loadingLayout.progressBar.progress = progress
        }
        viewModel.startProgress()
        // Start loading animation
        binding.loadingLayout.titleText.text = StringDecoder.decode("")
        binding.loadingLayout.subtitleText.text = StringDecoder.decode("")
        binding.loadingLayout.animView.setAnimation(StringDecoder.decode(""))
        // A repeat count of -1 loops the animation until showFinishPage cancels it.
        binding.loadingLayout.animView.repeatCount = -1
        binding.loadingLayout.animView.playAnimation()

        adapter.updateItems(
            arrayOf(
                FunctionItem(StringDecoder.decode("")),
                FunctionItem(StringDecoder.decode("")),
                FunctionItem(StringDecoder.decode("")),
                FunctionItem(StringDecoder.decode(""))
            ).toList()
        )

        adapter.startLoadingAnimation(this)

        // Show the finish page once the activity is resumed
        viewModel.loadAndShowRewardAd(this, StringDecoder.decode("")) {
            // launchWhenResumed holds showFinishPage until the activity is resumed, so if the
            // callback arrives while the screen is in the background, the finish page appears on
            // return.
            lifecycleScope.launchWhenResumed {
                showFinishPage()
            }
        }

        // Handle guide page
        viewModel.guideLiveData.observe(this) { guideType ->
            binding.guideFinishPage.setNextGuide(guideType)
            binding.guideFinishPage.setBtnClickListener {
                viewModel.dismissGuide(guideType, fromGuide, StringDecoder.decode(""))
                finish()
            }
        }
    }

    private fun exitGuide() {
        viewModel.finishGuide(this, fromGuide, StringDecoder.decode(""))
    }

    private fun showFinishPage() {
        viewModel.reportGuideEvent(fromGuide, StringDecoder.decode(""))
        // onBackPressed acts only once this flag is set, and then it calls exitGuide.
        guideShowing = true
        viewModel.loadAndShowInsertAd(this, StringDecoder.decode(""))
        binding.ivBack.show()
        binding.loadingLayout.root.hide()
        binding.loadingLayout.animView.cancelAnimation()
        if (fromGuide) {
            // Show guide finish page
            binding.guideFinishPage.show()
            binding.guideFinishPage.setupFinishPage()
            // A positive guide count hands control to showNextGuide, returning after the guide
            // page has been set up.
            if (FunctionViewModel.getGuideCount() > 0) {
                viewModel.showNextGuide(this, fromGuide, StringDecoder.decode(""))
                return
            }
        } else {
            // Show common finish page
            binding.finishPage.show()
            binding.finishPage.setBtnClickListener {
                exitGuide()
            }
            binding.finishPage.setupFinishPage()
        }
    }

    //设置完成页
    private fun FinishPageView.setupFinishPage() {
        this.setFinishTip(StringDecoder.decode(""))
        val tipColor = Color.parseColor(StringDecoder.decode(""))
        val builder = SpannableStringBuilder()
        builder.append(StringDecoder.decode(""))
        // nextInt(50) yields 0 to 49, so the figure is 1 to 50 percent; for 37 the title ends in
        // "37%", and the span below colors only those three characters.
        var middle = (Random().nextInt(50) + 1).toString() + "%"
        builder.append(middle)
        builder.setSpan(
            ForegroundColorSpan(tipColor),
            builder.length-middle.length,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.setFinishTitle(builder)
        val subbuilder = SpannableStringBuilder()
        subbuilder.append(StringDecoder.decode(""))
        // Here the range is 1 to 10 with no percent sign; the span is set before the closing text
        // is appended, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading onto that text.
        middle = (Random().nextInt(10) + 1).toString()
        subbuilder.append(middle)
        subbuilder.setSpan(
            ForegroundColorSpan(tipColor),
            subbuilder.length-middle.length,
            subbuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        subbuilder.append(StringDecoder.decode(""))
        this.setFinishSubTitle(subbuilder)
        this.setBtnText(StringDecoder.decode(""))
        this.loadAndShowFinishFlowAd(this@SpeedUpActivity, StringDecoder.decode(""))
    }

    override fun onBackPressed() {
        if (guideShowing) {
            exitGuide()
            return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both finish pages are released, whichever one was shown.
        binding.guideFinishPage.release()
        binding.finishPage.release()
    }

}
