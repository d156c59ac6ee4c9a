/*
 * Copies the fromGuide flag from a TrafficSafeActivity's launching intent into that activity when
 * ARouter calls inject.
 */
package com.xm.wifi.toolmodel.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `TrafficSafeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as TrafficSafeActivity
        // The field's current value is the default, so an intent without this extra leaves
        // fromGuide false.
        substitute.fromGuide = substitute.intent.getBooleanExtra(
            StringDecoder.decode(""),
            substitute.fromGuide
        )
    }
}
