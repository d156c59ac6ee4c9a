/*
 * ARouter passes the activity to inject, which copies a single boolean extra from its launch
 * intent into showGuide.
 */
package com.xm.wifi.toolmodel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

/**
 * Injects the route extras into [WiFiBodyguardActivity].
 */
class `WiFiBodyguardActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WiFiBodyguardActivity

        // The existing showGuide value serves as the default, so an intent without this extra
        // leaves the field exactly as the activity initialised it.
        substitute.showGuide = substitute.intent.getBooleanExtra(StringDecoder.decode(""), substitute.showGuide)
    }
}
