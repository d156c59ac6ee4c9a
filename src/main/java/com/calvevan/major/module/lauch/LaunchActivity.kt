package com.calvevan.major.module.lauch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.calvevan.major.module.main.MainActivity
import unnamed.AppInfo
import unnamed.PrivacyDialogHelper

/**
 * The launcher: the privacy agreement first (once), then the main screen. The splash ad
 * (SplashPresenter through the ad SDK) joins here once the ad core is in the build.
 */
class LaunchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppInfo.isAgreed()) {
            openMain()
            return
        }
        PrivacyDialogHelper.showDialogForChannel(this, supportFragmentManager,
            object : PrivacyDialogHelper.PrivacyDialogListener {
                override fun onAgree() {
                    AppInfo.setAgreed(true)
                    openMain()
                }

                override fun onDisagree() {
                    finish()
                }

                override fun onDismiss() {}

                override fun onShow() {}
            })
    }

    private fun openMain() {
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
