package com.cyridor.yun.major.adcore.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

/** A frame holding the page's WebView, with JavaScript on and the page's interface object. */
public class XYSdkWebView extends FrameLayout {
    public static final String interfaceName = "sdkWeb";
    private final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public XYSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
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
