/*
 * Routed web fragment that finds its SDK web view once the parent initView has run, then attaches
 * a base web interface and a JavaScript object bound to the host activity.
 */
package com.calvevan.major.business.web

import com.alibaba.android.arouter.facade.annotation.Route
import com.calvevan.major.business.R
import com.cyridor.yun.major.adcore.web.XYSdkWebFragment
import com.cyridor.yun.major.adcore.web.XYSdkWebView
import com.xm.wifi.web.BaseWebInterface
import unnamed.NetworkBridge

@Route(path = "/business/WiFiWebFragment")
class WiFiWebFragment : XYSdkWebFragment() {

    private var webView: XYSdkWebView?= null
    override fun initView() {
        super.initView()
        // view stays null until onCreateView returns, so every later call here is null-safe.
        webView = view?.findViewById(R.id.sign_fuli_webview)
        webView?.setWebInterface(BaseWebInterface(webView?.webView))
        webView?.webView?.addJavascriptObject(NetworkBridge(requireActivity()), null)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
