/*
 * Frame view that builds its own DWebView in code, configures it through WebViewHelper and fills
 * itself with it. Callers load pages and register a script interface through this frame.
 */
package com.cyridor.yun.major.adcore.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.WebViewHelper;
import wendu.dsbridge.DWebView;

/** A frame holding the page's bridge WebView, set up by WebViewHelper, and the page's interface object. */
public class XYSdkWebView extends FrameLayout {
    /**
     * Page scripts reach the object given to setWebInterface under this name.
     */
    public static final String interfaceName = "sdkWeb";
    private final DWebView webView;

    /**
     * The two-argument constructor is the one layout inflation uses; the web view is made here and
     * not taken from the layout.
     */
    public XYSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new DWebView(context);
        WebViewHelper.setupWebView(context, webView, false);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public DWebView getWebView() {
        return webView;
    }

    @SuppressLint("JavascriptInterface")
    public void setWebInterface(Object webInterface) {
        webView.addJavascriptInterface(webInterface, interfaceName);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
