/*
 * Function object that reads a boolean status from a JSON payload, records and reports it, then
 * passes it to the callback; a null payload is reported and calls back false.
 */
package com.rn.io.utils

import com.alibaba.fastjson.JSONObject
import unnamed.Reporter
import unnamed.StringDecoder

class CallIntentHandler(
    private val callbackHandler: (Boolean) -> Unit
) : (JSONObject?) -> Unit {

    override fun invoke(paramJson: JSONObject?) {
        paramJson ?: run {
            Reporter.report(
                false,
                StringDecoder.decode(
                    ""
                )
            )
            callbackHandler(false)
            return
        }

        // getBooleanValue yields false when the key is absent.
        val status = paramJson.getBooleanValue(
            StringDecoder.decode("")
        )

        Reporter.record(status)
        Reporter.report(status, StringDecoder.decode(""))

        callbackHandler(status)
    }
}
