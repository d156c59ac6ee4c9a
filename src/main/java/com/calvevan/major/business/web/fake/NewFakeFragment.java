/*
 * Creates a new WebView on every onCreateView and loads the url into it. setUrl must therefore be
 * called before the view is created; a later call shows only once the view is rebuilt.
 */
package com.calvevan.major.business.web.fake;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvevan.major.base.fragment.BaseFragment;

/** A web tab: shows its page's URL in a WebView. */
public class NewFakeFragment extends BaseFragment {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // A null or empty url leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
