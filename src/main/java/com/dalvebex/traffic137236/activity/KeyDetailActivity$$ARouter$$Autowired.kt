/*
 * ARouter's injector for KeyDetailActivity. inject casts its argument to that activity, so any
 * other object throws ClassCastException. It then copies the int extra pageType into the field,
 * keeping the field's current value when the extra is absent.
 */
package com.dalvebex.traffic137236.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `KeyDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as KeyDetailActivity
        substitute.pageType = substitute.intent.getIntExtra("pageType", substitute.pageType)
    }
}
