/*
 * Adapts a Baidu NativeResponse to BaseNativeAd. The text getters read straight from the response,
 * and getAdView builds a video view on first use. onExpose registers the container so the SDK
 * reports exposure and clicks. The view is made with the current context, so setActivity has to
 * run before the first getAdView. release drops the view, and the next getAdView builds a new one.
 * Exposure leads to reportImpression, a failed exposure becomes an AdError3 event, and a click
 * calls performClick.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;

import java.util.ArrayList;
import java.util.List;

/** A Baidu video feed ad: its video view, its texts and its exposure and click reports. */
public class NativeResponseWrapper extends BaseNativeAd<NativeResponse> {
    public Context context;
    public XNativeView nativeView;

    public NativeResponseWrapper(Context context, NativeResponse ad, AdListener listener) {
        super(ad, listener);
        this.context = context;
    }

    /** The activity the ad is shown on: the video view is made in it. */
    public void setActivity(Activity activity) {
        this.context = activity;
    }

    @Override
    public String getTitle() {
        return data.getBrandName();
    }

    @Override
    public View getAdView() {
        // Built once and then reused. setNativeItem comes before render so the view draws this ad.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public int getIconResId() {
        // 0 means no local icon resource; the icon comes only from getIconUrl.
        return 0;
    }

    @Override
    public String getHeadline() {
        return data.getTitle();
    }

    @Override
    public String getBody() {
        return data.getDesc();
    }

    @Override
    public String getCallToAction() {
        return data.getActButtonString();
    }

    @Override
    public List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        // Always exactly one entry, holding whatever the response returns.
        urls.add(data.getImageUrl());
        return urls;
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public boolean isValid() {
        // Only app-download ads count as valid; every other action type reports false.
        return data.getAdActionType() == NativeResponse.ACTION_TYPE_APP_DOWNLOAD;
    }

    @Override
    public void release() {
        nativeView = null;
    }

    @Override
    public void onExpose(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        // The same list serves as both the click views and the creative views.
        data.registerViewForInteraction(container, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                data.recordImpression(container);
                reportImpression();
            }

            @Override
            public void onADExposureFailed(int reason) {
                onEvent(new AdError3(reason, StringDecoder.decode("")));
            }

            @Override
            public void onADStatusChanged() {
            }

            @Override
            public void onAdClick() {
                performClick();
            }

            @Override
            public void onAdUnionClick() {
            }
        });
    }
}
