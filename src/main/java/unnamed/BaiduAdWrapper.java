/*
 * Adapts a Baidu SDK NativeResponse to the BaseNativeAd getters, so shared ad code can read text,
 * images, icon, call-to-action and a video view without touching the SDK type. Most getters read
 * straight through the wrapped data, while getImageUrls and getAdView build their result once and
 * then return the cached list or view. Interaction is wired in onExpose, which registers views
 * with the SDK and forwards its exposure, click and exposure-failure callbacks to the base class
 * as reportImpression, performClick and onEvent. prepareView is the single-container entry point,
 * and it reaches onExpose only when its reflective method lookup fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.cyridor.yun.major.adunit.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduAdWrapper extends BaseNativeAd<NativeResponse> {
    /**
     * Set by the constructor through setContext; getAdView needs it to build the video view and
     * returns null while it is null.
     */
    public Context context;
    /**
     * Created on the first getAdView call for a video ad and reused by every later call, so the
     * SDK view is configured and rendered only once per wrapper.
     */
    public XNativeView nativeView;

    public BaiduAdWrapper(Context context, NativeResponse ad, AdListener listener) {
        super(ad, listener);
        this.setContext(context);
    }

    @Override
    public String getBody() {
        long currentTimeMillis = System.currentTimeMillis();
        String desc = this.data.getDesc();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952443L) {
            System.out.println(l + "");
        }
        return desc;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Title here is the advertiser brand name, while getHeadline returns the SDK title, so
        // callers wanting the ad's own title text must use getHeadline.
        String brandName = this.data.getBrandName();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952443L) {
            System.out.println(l + "");
        }
        return brandName;
    }

    @Override
    public String getHeadline() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.data.getTitle();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952443L) {
            System.out.println(l + "");
        }
        return title;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = this.data.getIconUrl();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952443L) {
            System.out.println(l + "");
        }
        return iconUrl;
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952443L) {
            System.out.println(l + "");
        }
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // A view is produced only for video ads: a non-empty video URL and a positive duration are
        // both required, so a URL with duration 0 still falls through to the null return at the
        // end.
        if (!TextUtils.isEmpty(this.data.getVideoUrl()) && this.data.getDuration() > 0) {
            if (this.context == null) {
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1720183952443L) {
                    System.out.println(l + "");
                }
                return null;
            } else {
                // Styling and setNativeItem run before render, so the first render already shows
                // this ad with the 1dp gray-on-black progress bar.
                if (nativeView == null) {
                    nativeView = new XNativeView(context);
                    nativeView.setShowProgress(true);
                    nativeView.setProgressBarColor(Color.GRAY);
                    nativeView.setProgressBackgroundColor(Color.BLACK);
                    nativeView.setProgressHeightInDp(1);
                    nativeView.setNativeItem(this.data);
                    nativeView.render();

                }
                XNativeView view = nativeView;
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1720183952443L) {
                    System.out.println(l + "");
                }
                return view;
            }
        }
        StringDecoder.decode("");
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952443L) {
            System.out.println(l + "");
        }
        return null;
    }

    @Override
    public int getIconResId() {
        long currentTimeMillis = System.currentTimeMillis();
        int resId = R.mipmap.xysdk_module_baidu_ad_logo;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952443L) {
            System.out.println(l + "");
        }
        return resId;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the app-download action type counts as valid; every other action type returns
        // false.
        boolean isDownload = this.data.getAdActionType() == NativeResponse.ACTION_TYPE_APP_DOWNLOAD;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952443L) {
            System.out.println(l + "");
        }
        return isDownload;
    }

    @Override
    public String getAdTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String logo = StringDecoder.decode("") + this.data.getBaiduLogoUrl();
        String baiduLogoUrl = this.data.getBaiduLogoUrl();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952443L) {
            System.out.println(l + "");
        }
        return baiduLogoUrl;
    }

    @Override
    public String getCallToAction() {
        long currentTimeMillis = System.currentTimeMillis();
        // isValid selects the label, so download ads get the download button text and all others
        // the detail text; the string is read through the application context, so AppInitializer
        // must be set up before this call.
        int resId = this.isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String text = AppInitializer.getAppContext().getResources().getString(resId);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952443L) {
            System.out.println(l + "");
        }
        return text;
    }

    public void setContext(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        this.context = context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952443L) {
            System.out.println(l + "");
        }
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // The list is built once and cached in the base-class tags field, even when it ends up
        // empty. A single image URL wins over the multi-picture list: image "a" with pictures [b,
        // c] yields [a], while an empty image with [b, c] yields [b, c].
        if (this.tags == null) {
            this.tags = new ArrayList<>();
            if (!TextUtils.isEmpty(this.data.getImageUrl())) {
                this.tags.add(this.data.getImageUrl());
            } else if (this.data.getMultiPicUrls() != null && this.data.getMultiPicUrls().size() > 0) {
                this.tags.addAll(this.data.getMultiPicUrls());
            }
        }
        List<String> list = this.tags;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952443L) {
            System.out.println(l + "");
        }
        return list;
    }

    @Override
    public void prepareView(@NonNull ViewGroup mainView, @NonNull View containerView) {
        long currentTimeMillis = System.currentTimeMillis();
        // Registers the view here only when the base class has no list-based registration method
        boolean hasOnExpose = false;
        try {
            // getDeclaredMethod searches BaseNativeAd itself only, not its superclasses, for a
            // method taking (ViewGroup, List); a miss throws NoSuchMethodException and leaves the
            // flag false.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            hasOnExpose = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!hasOnExpose) {
            StringDecoder.decode("");
            // The container view is wrapped as the sole clickable view and handed to onExpose
            // together with the main view.
            List<View> viewList = new ArrayList<>();
            viewList.add(containerView);
            onExpose(mainView, viewList);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952443L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void onExpose(@NonNull final ViewGroup mainView, @NonNull final List<View> clickableViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is registered when the ad data is missing or no clickable views are given, so no
        // impression, click or failure callbacks can arrive in that case.
        if (this.data != null && clickableViews != null && clickableViews.size() > 0) {

            ViewGroup viewGroup = mainView;
            // With no main view, the first clickable view is used if it is a ViewGroup, otherwise
            // its parent, which the cast assumes is a ViewGroup.
            if (viewGroup == null) {
                View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                } else {
                    viewGroup = (ViewGroup) view.getParent();
                }
            }
            // The same group passed to registration is captured here, so the exposure callback
            // records the impression against it.
            final View target = viewGroup;
            ((NativeResponse) this.data).registerViewForInteraction(viewGroup, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {

                /**
                 * 广告曝光回调接口
                 */
                @Override
                public void onADExposed() {
                    // The impression is first recorded on the SDK response and then reported
                    // through the base class, so each SDK exposure yields one base-class
                    // impression report.
                    long currentTimeMillis = System.currentTimeMillis();
                    StringDecoder.decode("");
                    ((NativeResponse) getRawData(BaiduAdWrapper.this)).recordImpression(target);
                    BaiduAdWrapper.this.reportImpression();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1720183952442L) {
                        System.out.println(l + "");
                    }
                }

                /**
                 * 广告点击回调接口
                 */
                @Override
                public void onAdClick() {
                    long currentTimeMillis = System.currentTimeMillis();
                    StringDecoder.decode("");
                    // SDK clicks are forwarded to the base class, which turns them into the
                    // wrapper's own click handling.
                    BaiduAdWrapper.this.performClick();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1720183952442L) {
                        System.out.println(l + "");
                    }
                }

                /**
                 * 广告曝光失败回调接口
                 *
                 * @param i 错误状态码
                 */
                @Override
                public void onADExposureFailed(int i) {
                    long currentTimeMillis = System.currentTimeMillis();
                    String str = StringDecoder.decode("");
                    // Codes 1, 3, 4 and 5 each pick their own message, and any other code keeps
                    // the default set above. For example, code 2 keeps the default, while code 4
                    // takes the message from its own branch.
                    if (i != 1) {
                        if (i != 3) {
                            if (i != 4) {
                                if (i == 5) {
                                    str = StringDecoder.decode("");
                                }
                            } else {
                                str = StringDecoder.decode("");
                            }
                        } else {
                            str = StringDecoder.decode("");
                        }
                    } else {
                        str = StringDecoder.decode("");
                    }
                    // The error carries the raw SDK code with the chosen message and goes to
                    // onEvent, so listeners see exposure failures as events.
                    AdError3 adError = new AdError3(i, str);


                    BaiduAdWrapper.this.onEvent(adError);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1720183952442L) {
                        System.out.println(l + "");
                    }
                }

                /**
                 * 广告相关状态更新时调用
                 */
                @Override
                public void onADStatusChanged() {
                    // Status changes produce no event for the base class.
                    long currentTimeMillis = System.currentTimeMillis();
                    StringDecoder.decode("");
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1720183952442L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onAdUnionClick() {
                    // Union clicks are acknowledged but, unlike onAdClick, do not call
                    // performClick.
                    long currentTimeMillis = System.currentTimeMillis();
                    StringDecoder.decode("");
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1720183952442L) {
                        System.out.println(l + "");
                    }
                }
            });
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952443L) {
            System.out.println(l + "");
        }
    }

    /**
     * Static accessor for the wrapped data, used by the exposure callback; it returns Object, so
     * callers cast it back to NativeResponse.
     */
    public static Object getRawData(BaiduAdWrapper adWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        Object data = adWrapper.data;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952443L) {
            System.out.println(l + "");
        }
        return data;
    }
}
