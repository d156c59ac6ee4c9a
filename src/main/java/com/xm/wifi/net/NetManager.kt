package com.xm.wifi.net

import com.blizzard.tool.network.response.IResponse

import kotlin.LazyThreadSafetyMode

import unnamed.ListUtils
import unnamed.StringDecoder

/**
 * @PackageName:com.xm.wifi.net
 * @Description: 网络连接
 */
class NetManager {
    companion object {
        val instance: NetManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
           NetManager()
        }
    }

    /**
     * 验证参数
     * @param t T?
     * @param response IResponse<T>
     * @param caller String
     * @return Boolean
     */
    fun <T> validateResponse(
        t: T?,
        response: IResponse<T>,
        caller: String
    ): Boolean {
        if (t is MutableList<*>) {
            if (ListUtils.isEmpty(t as MutableList<*>)) {
                // message is built but not used
                caller + StringDecoder.decode("")
                response.onFailure(StringDecoder.decode(""), StringDecoder.decode(""))
                return false
            }
        } else if (t == null || ListUtils.isEmptyValue(t as Any)) {
            // message is built but not used
            caller + StringDecoder.decode("")
            response.onFailure(StringDecoder.decode(""), StringDecoder.decode(""))
            return false
        }
        return true
    }
}
