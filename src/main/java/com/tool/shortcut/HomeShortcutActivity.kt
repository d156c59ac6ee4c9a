/*
 * Shows a branded loading screen for a home-screen shortcut and drives its views from an integer
 * state held in the view model. initData observes that state, builds the AdHandler from AdConfig
 * and only then asks the view model to start loading. State 1 shows the loading layout and, once
 * the activity is resumed, plays a particle burst over the loading icon. When that burst's timer
 * ends, the content layout appears and ads are loaded into the splash and feed containers. State 3
 * shows the error layout, and onResume retries the ad load while that state holds.
 */
package com.tool.shortcut

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.bullfrog.particle.animation.ParticleAnimation
import com.bullfrog.particle.particle.configuration.Shape
import com.tool.shortcut.databinding.ActivityHomeShortcutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdConfig
import unnamed.AdHandler
import unnamed.DefaultProgressListener
import unnamed.StatusBarUtils
import unnamed.StringDecoder

/**
 * Home screen shortcut activity with loading animation and ads
 */
class HomeShortcutActivity : AbstractActivity<ActivityHomeShortcutBinding>() {

    /**
     * Owns the state LiveData, event tracking and ad loading, and lives as long as this activity.
     */
    private val viewModel: HomeShortcutViewModel by viewModels()
    /**
     * Stays empty when the intent lacks the extra; it is sent with every trackEvent call and
     * prefixed to the source and extra texts.
     */
    private var sourceFrom: String = ""
    private var extraValue: String = ""
    /**
     * Null until initData runs; every use goes through safe calls, so a null handler skips the
     * whole particle chain.
     */
    private var particleSystem: AdHandler? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityHomeShortcutBinding = ActivityHomeShortcutBinding.inflate(inflater)

    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, false)

        sourceFrom = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        extraValue = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        
        viewModel.trackEvent(StringDecoder.decode(""), sourceFrom)

        binding.appName.text = AppUtils.getAppName()
        binding.appIcon.setImageDrawable(AppUtils.getAppIcon())
        binding.loadingIcon.setImageDrawable(AppUtils.getAppIcon())
        binding.versionText.text = StringDecoder.decode("") + AppUtils.getAppVersionName()
        binding.sourceText.text = sourceFrom + StringDecoder.decode("")
        binding.extraText.text = sourceFrom + StringDecoder.decode("")

        // SRC_IN keeps the spinner's alpha shape and replaces its colours with the parsed colour;
        // Color.parseColor throws IllegalArgumentException for an unparsable string.
        binding.progressBar.indeterminateDrawable.setColorFilter(
            Color.parseColor(StringDecoder.decode("")),
            PorterDuff.Mode.SRC_IN
        )

        binding.backButton.setOnClickListener {
            viewModel.trackEvent(StringDecoder.decode(""), sourceFrom)
            finish()
        }

        binding.closeButton.setOnClickListener {
            viewModel.trackEvent(StringDecoder.decode(""), sourceFrom)
            finish()
        }
    }

    override fun initData() {
        // The observer is registered before setLoading so the first state change reaches
        // onStateChanged, and it is delivered only while this activity is started.
        viewModel.stateLiveData.observe(this) { state -> onStateChanged(state) }
        // Must be assigned before setLoading, because the state-1 animation reads particleSystem.
        particleSystem = AdConfig.load(this, binding.adContainer)
        viewModel.setLoading()
    }

    /**
     * A null state or any value other than 1, 2 and 3 falls to else and leaves the views
     * unchanged.
     */
    private fun onStateChanged(state: Int?) {
        when (state) {
            1 -> {
                StringDecoder.decode("")
                StringDecoder.decode("")
                viewModel.trackEvent(StringDecoder.decode(""), sourceFrom)
                binding.loadingLayout.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
                binding.splashContainer.visibility = View.GONE
                binding.feedContainer.visibility = View.GONE
                binding.errorLayout.visibility = View.GONE
                // launchWhenResumed suspends until the activity is resumed, so the burst does not
                // start while the screen is hidden.
                lifecycleScope.launchWhenResumed {
                    startLoadingAnimation()
                }
            }
            2 -> {
                StringDecoder.decode("")
                StringDecoder.decode("")
                viewModel.trackEvent(StringDecoder.decode(""), sourceFrom)
                binding.loadingLayout.visibility = View.GONE
                binding.errorLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
                // Unlike states 1 and 3, this leaves the splash and feed containers as they were,
                // and onEmptyState has an empty body.
                onEmptyState()
            }
            3 -> {
                StringDecoder.decode("")
                StringDecoder.decode("")
                viewModel.trackEvent(StringDecoder.decode(""), sourceFrom)
                binding.loadingLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
                binding.splashContainer.visibility = View.GONE
                binding.feedContainer.visibility = View.GONE
                binding.errorLayout.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    private fun startLoadingAnimation() {
        lifecycleScope.launch {
            // Waits 300 ms after the loading layout is shown, then builds the particle chain, in
            // which each step may return null and stop the rest.
            delay(300)
            particleSystem?.show(binding.loadingIcon)
                ?.attach(200)
                ?.anchor(binding.loadingIcon)
                ?.shape(Shape.CIRCLE)
                ?.emit(2, 6)
                ?.animate(ParticleAnimation.with({
                    // The animator is used only as a 1500 ms timer, since its integer value is
                    // never read and the listener does all the work.
                    ValueAnimator.ofInt(0, 1).setDuration(1500).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                // UI changes run in lifecycle-scoped coroutines, so they are
                                // dropped once the activity is destroyed.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    binding.loadingIcon.visibility = View.GONE
                                }
                            }
                            // The particles are closed before the content is revealed, and ads
                            // load only after the burst ends.
                            override fun onAnimationEnd(animation: Animator) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    particleSystem?.close()
                                    binding.contentLayout.visibility = View.VISIBLE
                                    viewModel.trackEvent(StringDecoder.decode(""), sourceFrom)
                                    viewModel.loadAds(this@HomeShortcutActivity, binding.splashContainer, binding.feedContainer)
                                }
                            }
                            // Cancellation does nothing, so a cancelled burst leaves the content
                            // layout hidden.
                            override fun onAnimationCancel(animation: Animator) = Unit
                            override fun onAnimationRepeat(animation: Animator) = Unit
                        })
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                }, { DefaultProgressListener() }))
                ?.start()
        }
    }

    fun onEmptyState() {
    }

    override fun onResume() {
        super.onResume()
        // Only the error state (3) triggers an ad reload on each return to the foreground.
        if (viewModel.stateLiveData.value == 3) {
            viewModel.loadAds(this, binding.splashContainer, binding.feedContainer)
        }
    }
}
