/*
 * Fragment that inflates a layout containing an XYSdkWebView and loads the stored URL into it once
 * the view exists.
 */
package com.cyridor.yun.major.adcore.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvevan.major.base.fragment.BaseFragment;
import com.calvevan.major.business.R;

/** A web page tab: its layout holds an XYSdkWebView, which loads the URL set before the view is made. */
public class XYSdkWebFragment extends BaseFragment {
    /**
     * Read only in initView, so it must be set before the view is created; a later change loads
     * nothing until initView runs again.
     */
    public String url;

    public void setUrl(String url) {
        this.url = url;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xy_sdk_web_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void initView() {
        // getView() is non-null here because onViewCreated calls this. The layout must hold an
        // XYSdkWebView with this id.
        XYSdkWebView webView = getView().findViewById(R.id.sign_fuli_webview);
        // A null or empty URL leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
