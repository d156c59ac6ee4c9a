/*
 * Configures Android WebViews, classifies URLs by prefix or substring, and runs scripts in a
 * bridge web view. setupWebView applies settings, registers the view in a static list of weak
 * references, removes named JavaScript interfaces on old API levels, and then hands the view to
 * SensorsHelper. handleUrl lets the web view keep internal URLs and sends other URLs to an
 * activity through an Intent. The weak list lets registered views be garbage collected, and
 * registerWebView prunes cleared entries under the class lock.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Created lazily by registerWebView; weak references keep the list from holding views alive.
     */
    public static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Returns false for URLs with either of the first two prefixes and true otherwise; internal
     * URLs return true without starting anything, and the rest are passed to startActivity.
     */
    public static boolean handleUrl(Context context, String url) {
        if (url.startsWith(TextHelper.text("")) || url.startsWith(TextHelper.text(""))) {
            return false;
        } else if (isInternalUrl(url)) {
            return true;
        } else
            try {
                // Any exception from startActivity, such as no matching activity, is swallowed, so
                // the caller still gets true.
                context.startActivity(new Intent(TextHelper.text(""), Uri.parse(url)));
            } catch (Exception ignored) {
            }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean enable) {
        // A null view is ignored; a null settings object below ends setup after the chrome client
        // is set, so that view is never registered.
        if (webView == null) {
            return;
        }
        // setWebContentsDebuggingEnabled is static, so the flag applies to every WebView in the
        // process, not just this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(enable);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        // 启用JavaScript
        settings.setJavaScriptEnabled(true);
        // 允许JavaScript自动打开windows
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 启用缓存
        settings.setAppCacheEnabled(true);
        // 启用DOM的存储API
        settings.setDomStorageEnabled(true);
        // 页面适应屏幕
        settings.setUseWideViewPort(true);
        // 适应内容大小
        settings.setLoadWithOverviewMode(true);
        // 支持缩放，隐藏缩放按钮
        settings.setSupportZoom(true);
        // Zoom works through gestures while the on-screen controls stay hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // 设定文件系统的访问权限
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        // 设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 不支持多窗口
        settings.setSupportMultipleWindows(false);
        // 设定数据库存储
        settings.setDatabaseEnabled(true);
        // Context.getDir returns a private app directory, creating it if absent, and its path
        // becomes the database location.
        settings.setDatabasePath(context.getDir(TextHelper.text(""), Context.MODE_PRIVATE).getPath());
        // 设定地理位置
        settings.setGeolocationEnabled(true);
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode for mixed content exists only from LOLLIPOP, hence the version
            // check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);
        SensorsHelper.showX5WebView(webView);
    }

    /**
     * Skips a null view, a null script and a blank one; exceptions are printed, not rethrown.
     */
    public static void evaluateJs(DWebView dWebView, String script) {
        try {
            if (dWebView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                dWebView.evaluateJavascript(script);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Null is never special; otherwise true when the URL contains either marker.
     */
    public static boolean isSpecialUrl(String url) {
        return url != null && (url.contains(TextHelper.text("")) || url.contains(TextHelper.text("")));
    }

    public static void removeJsInterfaces(WebView webView) {
        if (webView != null) {
            // The three interfaces are removed only below JELLY_BEAN_MR1; newer levels keep them.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.removeJavascriptInterface(TextHelper.text(""));
                webView.removeJavascriptInterface(TextHelper.text(""));
                webView.removeJavascriptInterface(TextHelper.text(""));
            }
        }
    }

    /**
     * Null counts as internal; otherwise true for any of three prefixes.
     */
    public static boolean isInternalUrl(String url) {
        return url == null || url.startsWith(TextHelper.text("")) || url.startsWith(TextHelper.text("")) || url.startsWith(TextHelper.text(""));
    }

    public static void registerWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // The class lock serializes list creation, pruning and adding across threads.
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            // drop cleared references; skip if this view is already registered
            Collection<WeakReference<WebView>> removes = new ArrayList<>();
            for (WeakReference<WebView> webViewWeakReference : webViews) {
                if (webViewWeakReference == null) {
                    removes.add(webViewWeakReference);
                } else if (webViewWeakReference.get() == null) {
                    removes.add(webViewWeakReference);
                } else if (webViewWeakReference.get() == webView) {
                    // Identity comparison keeps each view registered once; returning here also
                    // skips removal of cleared entries found so far.
                    return;
                }
            }
            // Removal waits until after the loop because removing during for-each iteration would
            // throw ConcurrentModificationException.
            webViews.removeAll(removes);
            webViews.add(new WeakReference<>(webView));
        }
    }
}
