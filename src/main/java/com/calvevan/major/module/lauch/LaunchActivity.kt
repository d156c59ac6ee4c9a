/*
 * onCreate attaches an anonymous SplashPresenter, which drives the page through the overridden
 * hooks. loadAd takes the splash ad id from AppInitializer's config, and the ad's completion
 * callback is the only path to MainActivity. A refused agreement closes the page, skipping is
 * never reported, and agreement changes are ignored.
 */
package com.calvevan.major.module.lauch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.calvevan.major.module.main.MainActivity
import com.cyridor.yun.component.beans.VideoAdTransitionBean
import unnamed.AppInitializer
import unnamed.SplashAdManager
import unnamed.SplashPresenter
import unnamed.SplashResult

/**
 * The launcher: SplashPresenter's start (the privacy agreement first, once), then the splash ad
 * (SplashAdManager on the SDK's splash position), then the main screen.
 */
class LaunchActivity : AppCompatActivity() {

    /**
     * Built as the activity is constructed, but only attached in onCreate.
     */
    private val presenter = object : SplashPresenter() {
        override fun loadAd() {
            val bean = VideoAdTransitionBean()
            bean.adId = AppInitializer.getConfig().splashId
            // The lambda opens the main screen and then closes this page.
            SplashAdManager.getInstance().showSplashAd(this@LaunchActivity, bean) { openMain() }
        }

        override fun isSkipped() = false

        override fun handleSplashResult(result: SplashResult) {
            // An accepted agreement does nothing here, because the main screen opens from the ad's
            // callback.
            if (!result.agreed) {
                finish()
            }
        }

        override fun onAgreementChanged(agreed: Boolean) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attach(this)
    }

    private fun openMain() {
        // The main screen starts before this page finishes.
        startMainScreen()
        finish()
    }

    companion object {
        @JvmStatic
        fun startMainScreen() {
            ActivityUtils.startActivity(MainActivity::class.java)
        }
    }
}
