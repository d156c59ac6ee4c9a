// Stand-in for the Baidu mobile ads SDK, which no registry serves: no network; answers on the main looper.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A plain feed ad with empty texts and no images; registering its view exposes it (once, as the SDK counts one impression an ad). */
public class XAdNativeResponse extends BaiduAd implements NativeResponse {
    private boolean exposed;

    /**
     * Every text and link getter returns empty here, where the SDK fills them from the ad it
     * loaded.
     */
    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getActButtonString() {
        return "";
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public int getAdActionType() {
        return ACTION_TYPE_LANDING_PAGE;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public void recordImpression(View view) {
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (!exposed) {
            exposed = true;
            new Handler(Looper.getMainLooper()).post(listener::onADExposed);
        }
    }

    public void preloadVideoMaterial() {
    }
}
