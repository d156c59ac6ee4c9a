/*
 * Holds only the WebView it was built with, exposed as a public final field.
 */
package com.xm.wifi.web;

import android.webkit.WebView;

/** The object a web tab hands its page as JavaScript interface, bound to the page's WebView. */
public class BaseWebInterface {
    public final WebView webView;

    public BaseWebInterface(WebView webView) {
        this.webView = webView;
    }
}
