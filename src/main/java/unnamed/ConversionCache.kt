/*
 * Reports through a callback whether conversion applies, using a locally stored flag in front of a
 * network lookup; a successful non-null response is saved before the callback fires.
 */
package unnamed

import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.base.bean.TransformBean
import kotlin.jvm.JvmStatic

object ConversionCache {

    /**
     * 判断是否需要转化
     */
    @JvmStatic
    fun queryConversion(result: (Boolean) -> Unit) {
        val conversion = getConversionFlag()
        // Only a stored true skips the request; a stored false, including the default when nothing
        // was saved, triggers a new request on every call.
        if (!conversion) {
            Logger3.fetch(DeviceInfoParams.withIpPrefix(StringDecoder.decode("")))
                .subscribe(object :
                    IResponse<TransformBean> {
                    override fun onSuccess(t: TransformBean?) {
                        if (t != null) {
                            setConversionFlag(t.isConversion)
                            result.invoke(t.isConversion)
                        } else {
                            // A null body or a failure reports false without writing the flag, so
                            // the next call asks the server again.
                            result.invoke(false)
                        }
                    }

                    override fun onFailure(code: String, msg: String) {
                        result.invoke(false)
                    }
                })
        } else {
            result.invoke(conversion)
        }
    }

    fun getConversionFlag(): Boolean {
        return SpUtils.getBoolean(StringDecoder.decode(""), false)
    }

    fun setConversionFlag(flag: Boolean) {
        SpUtils.putBoolean(StringDecoder.decode(""), flag)
    }
}
