/*
 * Runs a timed speed-up screen in which four icons spin one after another while a progress bar
 * fills over about ten seconds, and an insert ad and a reward ad load as the page opens. A reward
 * ad that loads before the finish page appears is shown, and its completion, failure or close
 * brings up the finish page. If it never loads, a ten-second timeout brings up the finish page
 * instead, with randomly chosen figures and its own insert and flow ads. After five seconds or a
 * button tap, exitPage routes onward and finishes the activity. The flags finishPageShown and
 * exiting make the finish page and the exit each run at most once.
 */
package com.xm.wifi.toolmodel.activity

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.wifi.R
import com.xm.wifi.databinding.ActivityLaunchSppedUpBinding
import java.util.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdManager5
import unnamed.AdRouter
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.RewardVideoManager
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.WebFragments
import unnamed.hide
import unnamed.show

@Route(path = "/wifi/LaunchSpeedUpActivity")
class LaunchSpeedUpActivity : AbstractActivity<ActivityLaunchSppedUpBinding>() {

    /**
     * Guards showFinishPage, which the timeout and three reward callbacks can all call; volatile
     * so a write from one thread is seen by another.
     */
    @Volatile
    private var finishPageShown = false

    /**
     * Set when the reward ad loads, not when a reward is earned; it only cancels the ten-second
     * fallback in initData.
     */
    @Volatile
    private var rewardGranted = false

    /**
     * Kept so the onLoaded lambda can show this ad and onDestroy can release it; the same holds
     * for the two fields below.
     */
    private var finishInsertAd: RewardVideoManager? = null

    private var insertAd: RewardVideoManager? = null

    private var rewardAd: RewardVideoManager? = null

    /**
     * Makes exitPage act once, since the countdown and both buttons all call it.
     */
    @Volatile
    private var exiting = false

    /**
     * Releases whichever of the three ads were created; null fields are skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        rewardAd?.release()
        insertAd?.release()
        finishInsertAd?.release()
    }

    /**
     * Back presses are ignored, so the page closes only through exitPage.
     */
    override fun onBackPressed() {
        //do not finish this page
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityLaunchSppedUpBinding = ActivityLaunchSppedUpBinding.inflate(inflater)

    override fun initView() {
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // Zero animation resources turn off the enter transition.
        overridePendingTransition(0, 0)
        StatusBarUtils.setLightStatusBar(this, false)
        initListeners()
        binding.loadingIcon.setImageResource(R.drawable.wifi_icon_launch_speed_up_loading)
        // Chains the spins: each icon shows the loading image, spins, then switches to the finish
        // image and starts the next one, in the order loadingIcon, iconTop, iconMiddle,
        // iconBottom.
        startRotateAnimation(binding.loadingIcon) {
            binding.loadingIcon.setImageResource(R.drawable.wifi_icon_launch_speed_up_finish)
            binding.iconTop.setImageResource(R.drawable.wifi_icon_launch_speed_up_loading)
            startRotateAnimation(binding.iconTop) {
                binding.iconTop.setImageResource(R.drawable.wifi_icon_launch_speed_up_finish)
                binding.iconMiddle.setImageResource(R.drawable.wifi_icon_launch_speed_up_loading)
                startRotateAnimation(binding.iconMiddle) {
                    binding.iconMiddle.setImageResource(R.drawable.wifi_icon_launch_speed_up_finish)
                    binding.iconBottom.setImageResource(R.drawable.wifi_icon_launch_speed_up_loading)
                    startRotateAnimation(binding.iconBottom) {
                        binding.iconBottom.setImageResource(R.drawable.wifi_icon_launch_speed_up_finish)
                    }
                }
            }
        }

    }

    private fun initListeners() {
        // The finish-page button exits without a jump and opens the web page; adButton exits with
        // a jump through AdRouter.
        binding.finishPage.setBtnClickListener {
            exitPage(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.adButton.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            exitPage(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun initData() {
        // Steps progress from 1 to 100 at 100 ms each, so the bar is full after about ten seconds;
        // each update switches to the main dispatcher.
        lifecycleScope.launch(DispatcherProvider.default) {
            var progress = 0
            while (progress < 100) {
                progress++
                delay(100)
                withContext(DispatcherProvider.main) {
                    binding.progressBar.progress = progress
                }
            }
        }
        // Fall back to the finish page if the reward ad has not shown in time
        lifecycleScope.launch(DispatcherProvider.main) {
            // Same ten seconds as the progress bar; if the reward ad loaded in time, this fallback
            // does nothing.
            delay(10000)
            if (!rewardGranted) {
                showFinishPage()
            }
        }
        // Both ads load in parallel, and each shows itself as soon as it loads.
        loadInsertAd()
        loadRewardAd()
    }

    private fun startRotateAnimation(view: View, endCallback: () -> Unit) {
        val rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // Gives 1000 or 2000 ms; with repeatCount 1 the view turns twice, so one icon spins for 2
        // or 4 s and all four together take 8 to 16 s.
        val duration = (Random().nextInt(2) + 1) * 1000L
        rotateAnimation.duration = duration
        rotateAnimation.repeatCount = 1

        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The callback goes through lifecycleScope, so it does not run after the activity
                // is destroyed.
                lifecycleScope.launch(DispatcherProvider.main) {
                    endCallback()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        view.startAnimation(rotateAnimation)
    }

    private fun showFinishPage() {
        if (!finishPageShown) {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            finishPageShown = true
            binding.progressLoader.start()
            binding.rootLayout.show()
            binding.finishPage.show()
            binding.adButton.hide()

            binding.finishPage.setFinishTip(StringDecoder.decode(""))
            val titleColor = Color.parseColor(StringDecoder.decode(""))
            val title = SpannableStringBuilder().apply {
                append(StringDecoder.decode(""))
                // Picks 1 to 50 percent; for "37%" the span covers the last three characters,
                // coloring only the appended figure.
                val speedUpRate = "${(Random().nextInt(50) + 1)}%"
                append(speedUpRate)
                setSpan(ForegroundColorSpan(titleColor), length - speedUpRate.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.finishPage.setFinishTitle(title)
            val subTitle = SpannableStringBuilder().apply {
                append(StringDecoder.decode(""))
                // A number from 1 to 10, colored the same way before the trailing text is
                // appended.
                val randomInt = "${(Random().nextInt(10) + 1)}"
                append(randomInt)
                setSpan(ForegroundColorSpan(titleColor), length - randomInt.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(StringDecoder.decode(""))
            }
            binding.finishPage.setFinishSubTitle(subTitle)

            loadFinishInsertAd()

            binding.finishPage.loadAndShowFinishFlowAd(this, StringDecoder.decode(""))
            // The page leaves on its own five seconds after the finish page appears.
            startFinishCountDown()
        }
    }

    private fun startFinishCountDown() {
        lifecycleScope.launch(DispatcherProvider.main) {
            delay(5000)
            exitPage(false)
        }
    }

    private fun loadFinishInsertAd() {
        // Shown as soon as it loads, over the finish page.
        val ad = AdManager5.createAd(this, StringDecoder.decode(""), null, onLoaded = {
            finishInsertAd?.showAdDefault(this)
        })
        finishInsertAd = ad
        AdManager5.loadAndTrack(ad)
    }

    private fun loadRewardAd() {
        // Shown only if the finish page is not already up; completion, failure and close all call
        // showFinishPage, which returns early once the page has been shown.
        val ad = AdManager5.createAd(this, StringDecoder.decode(""), null, onLoaded = {
            rewardGranted = true
            if (!finishPageShown) {
                rewardAd?.showAdDefault(this)
            }
        }, onPlayComplete = {
            showFinishPage()
        }, onFailed = {
            showFinishPage()
        }, onClosed = {
            showFinishPage()
        })
        rewardAd = ad
        AdManager5.loadAndTrack(ad)
    }

    private fun loadInsertAd() {
        val ad = AdManager5.createAd(this, StringDecoder.decode(""), null, onLoaded = {
            insertAd?.showAdDefault(this)
        })
        insertAd = ad
        AdManager5.loadAndTrack(ad)
    }

    /**
     * With jump set, routes through AdRouter; otherwise opens a web fragment; in both cases the
     * activity then finishes.
     */
    private fun exitPage(jump: Boolean) {
        if (!exiting) {
            exiting = true
            if (jump) {
                AdRouter.route(StringDecoder.decode(""), StringDecoder.decode(""))
            } else {
                WebFragments.open(StringDecoder.decode(""))
            }
            finish()
        }
    }

}
