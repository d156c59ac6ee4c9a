/*
 * Runs an Alipay authorization in three steps and reports every outcome through the one onResult
 * callback as a StatusInfo. startAuth checks that an app can handle the parsed URI, then fetches
 * the authorization parameters from the server. performAuth passes those parameters to
 * AuthTask.authV2, and on the expected status and result code it hands the auth code to
 * requestAuth, which submits it. The codes are -1 when no app can handle the URI, -2 for server or
 * empty-parameter failures, 0 once the submission succeeds, and otherwise the SDK's resultStatus.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.AuthTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.auth.bean.AuthResult
import com.blizzard.tool.network.response.IResponse
import unnamed.StringDecoder.decode

/**
 * 支付宝授权帮助类
 *
 * 授权流程：
 *   调用 startAuth()
 *     -> 请求服务端拿到授权参数
 *     -> 调用支付宝SDK 的 authV2 拉起授权
 *     -> 授权成功后，把授权码提交给服务端
 */
object AuthHelper {

    @JvmField
    val tag = decode("")

    /**
     * 把授权码提交给服务端
     *
     * @param authCode 授权码
     * @param onResult 授权结果回调
     */
    private fun requestAuth(authCode: String, onResult: (StatusInfo) -> Unit) {
        // The auth code is the only parameter added, and both callbacks hide Loading before they
        // report.
        Logger3.request(DeviceInfoParams.withIpPrefix(decode("")))
            .addParam(decode(""), authCode)
            .execute(object : IResponse<Any> {
                override fun onFailure(code: String?, msg: String) {
                    Loading.hide()
                    decode("")
                    // A failure reports -2, and its message carries both the server message and
                    // the auth code.
                    onResult(
                        StatusInfo(
                            -2,
                            decode("") + msg + decode("") + authCode + decode("")
                        )
                    )
                }

                override fun onSuccess(data: Any?) {
                    Loading.hide()
                    decode("")
                    // A result of 0 means the server accepted the code.
                    onResult(StatusInfo(0, decode("") + authCode + decode("")))
                }
            })
    }

    /**
     * 启动支付宝授权
     *
     * 整体流程：
     * 1. 检查支付宝是否已安装
     * 2. 请求服务端拿到授权参数
     * 3. 用 AuthTask 拉起授权
     * 4. 成功获取授权码后，调用 requestAuth() 提交
     *
     * @param authUrl 未使用
     * @param onResult 授权结果回调
     */
    fun startAuth(authUrl: String, onResult: (StatusInfo) -> Unit) {
        val app = Utils.getApp()

        // 检查支付宝 App 是否安装
        if (!isAlipayInstalled(app)) {
            ToastUtils.showShort(decode(""), *emptyArray<Any>())
            onResult(StatusInfo(-1, decode("")))
            // Returning right after the callback means neither the server request nor AuthTask is
            // started.
            return
        }

        // 使用支付宝 SDK 拉起授权页面
        val authTask = AuthTask(ActivityUtils.getTopActivity())

        // 请求服务端拿到授权参数
        Logger3.request(DeviceInfoParams.withIpPrefix(decode("")))
            .execute(object : IResponse<JSONObject> {
                override fun onFailure(code: String?, msg: String) {
                    onResult(
                        StatusInfo(
                            -2,
                            decode("") + msg + decode("") + code + decode("")
                        )
                    )
                }

                override fun onSuccess(response: JSONObject?) {
                    // A null body returns without calling onResult, so in that case the caller
                    // never gets a result.
                    if (response == null) return
                    val aliPayResponseStr = response.getString(decode(""))
                    Loading.hide()
                    decode("") + aliPayResponseStr
                    // isNullOrEmpty covers both a missing key, where getString yields null, and an
                    // empty value.
                    if (aliPayResponseStr.isNullOrEmpty()) {
                        onResult(StatusInfo(-2, decode("")))
                        return
                    }

                    // authV2 waits for the Alipay flow to finish, so it goes through
                    // ThreadUtils2.execute instead of running inside the response callback.
                    ThreadUtils2.execute {
                        performAuth(authTask, aliPayResponseStr, onResult)
                    }
                }
            })
    }

    /**
     * 执行支付宝授权
     * 调用支付宝SDK 获取授权码，成功后调用 requestAuth() 提交
     *
     * @param authTask 支付宝AuthTask实例
     * @param orderInfo 授权参数
     * @param onResult 结果回调
     */
    private fun performAuth(
        authTask: AuthTask,
        orderInfo: String,
        onResult: (StatusInfo) -> Unit
    ) {
        // 调用SDK的authV2，获取授权码
        val authResultMap = authTask.authV2(orderInfo, true)
        val authResult = AuthResult(authResultMap, true)

        // Both the status and the result code must match for success. In the else branch,
        // resultStatus goes through toInt, so a non-numeric status throws there.
        if (TextUtils.equals(authResult.resultStatus, decode(""))
            && TextUtils.equals(authResult.getResultCode(), decode(""))
        ) {
            // 授权成功，提取授权码
            val authCode = authResult.getAuthCode()
            // From here requestAuth calls onResult from its own response callbacks.
            requestAuth(authCode, onResult)
        } else {
            // 授权失败，把状态码和结果回传
            onResult(
                StatusInfo(
                    authResult.resultStatus.toInt(),
                    authResult.toString()
                )
            )
        }
    }

    /**
     * 检查支付宝 App 是否已安装
     */
    fun isAlipayInstalled(context: Context): Boolean {
        val uri = Uri.parse(decode(""))
        val intent = Intent(decode(""), uri)
        // resolveActivity returns null when no installed activity handles the intent, and that is
        // taken to mean Alipay is absent.
        val resolveInfo = intent.resolveActivity(context.packageManager)
        return resolveInfo != null
    }
}
