/*
 * Abstract base for a native ad that wraps provider data of type T and leaves content getters,
 * validity and release to subclasses. Binding runs prepareView at once, then after a delay on the
 * main thread passes the bound view, as the only clickable view, to trackExposure, which calls
 * onExpose at most once per instance. Click, impression and error callbacks are handed to
 * TaskExecutor, and each checks the current listener only when it runs. toJson collects the
 * headline, body, call to action, image URLs and icon URL into one object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.component.views.style.INativeAdRender;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生广告基类
 *
 * @param <T> 原生广告数据
 */
public abstract class BaseNativeAd<T> {

    public static final String DEFAULT_KEY = StringDecoder.decode("");
    /**
     * 广告数据
     */
    public T data;
    /**
     * 广告事件监听器
     */
    public AdListener listener;
    /**
     * 原生广告渲染器
     */
    public INativeAdRender renderer;
    public List<String> tags;

    /**
     * Bound to the main looper, so the delayed tracking in bindAndTrack runs on the UI thread
     * whatever thread calls it.
     */
    public Handler handler;
    /**
     * Set once in trackExposure and never reset in this class, so onExpose can fire only once per
     * instance.
     */
    public boolean exposed;

    /**
     * Goes through setListener rather than the field, so a subclass override of setListener also
     * sees the first listener.
     */
    public BaseNativeAd(T data, @Nullable AdListener listener) {
        this.data = data;
        setListener(listener);
        handler = new Handler(Looper.getMainLooper());
        exposed = false;
    }

    /**
     * 获取Ad Tag
     *
     * @return Ad Tag
     */
    public String getAdTag() {
        // Default null; subclasses that have a tag override this.
        return null;
    }

    public abstract String getTitle();

    public abstract View getAdView();

    @DrawableRes
    public abstract int getIconResId();

    /**
     * 获取标题
     *
     * @return 标题
     */
    public abstract String getHeadline();

    /**
     * 获取描述
     *
     * @return 描述
     */
    public abstract String getBody();

    /**
     * 获取描述
     *
     * @return 描述
     */
    public String getDescription() {
        // Unlike getBody this is not abstract and defaults to null.
        return null;
    }

    /**
     * 获取Call to Action
     *
     * @return Call to Action
     */
    public abstract String getCallToAction();

    /**
     * 获取大图链接地址
     *
     * @return 大图链接地址
     */
    public abstract List<String> getImageUrls();

    /**
     * 获取边栏图片链接地址
     *
     * @return 边栏图片链接地址
     */
    public abstract String getIconUrl();

    /**
     * 资源是否有效
     *
     * @return 是否有效
     */
    public abstract boolean isValid();

    /**
     * 释放资源
     */
    public abstract void release();

    /**
     * 设置原生广告渲染器
     *
     * @param renderer 原生广告渲染器
     */
    public void setRenderer(INativeAdRender renderer) {
        this.renderer = renderer;
    }

    /**
     * 绑定view用于渲染
     *
     * @param container 父view
     * @param self      当前view
     */
    public void bindAndTrack(@NonNull ViewGroup container, @NonNull View self) {
        // Runs synchronously, so the view is prepared before the delayed tracking can reach
        // onExpose.
        prepareView(container, self);
        // The 200 ms post is cancelled if trackExposure runs first, because that method clears
        // every pending callback on this handler.
        handler.postDelayed(() -> trackView(self, container), 200);
    }

    /**
     * 准备view
     *
     * @param container 父view
     * @param self      当前view
     */
    public void prepareView(@NonNull ViewGroup container, @NonNull View self) {

    }

    /**
     * 跟踪view
     *
     * @param self      当前view
     * @param container 父view
     */
    private void trackView(View self, ViewGroup container) {
        // The bound view itself is the only clickable view passed on.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(self);
        trackExposure(container, clickableViews);
        StringDecoder.decode("");
    }

    /**
     * 跟踪广告曝光
     *
     * @param container      父view
     * @param clickableViews 可点击view集合
     */
    public void trackExposure(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        // Drops any pending trackView post, so a direct call followed by the delayed one cannot
        // trigger a second pass.
        handler.removeCallbacksAndMessages(null);
        // Later calls only clear callbacks; onExpose is not repeated.
        if (!exposed) {
            exposed = true;
            onExpose(container, clickableViews);
        } else {
            StringDecoder.decode("");
        }
    }

    /**
     * 广告曝光回调，由子类进行实现
     *
     * @param container      父view
     * @param clickableViews 可点击view集合
     */
    public void onExpose(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {

    }

    /**
     * Reads the listener when the task runs, so a listener set or cleared after scheduling is the
     * one that counts.
     */
    private void notifyImpression() {
        if (listener != null) {
            listener.onAdShown();
        }
    }

    public void performClick() {
        // The click is not delivered inline; it is queued through TaskExecutor.
        TaskExecutor.execute(this::notifyClick, false);
    }

    private void notifyClick() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void reportImpression() {
        TaskExecutor.execute(this::notifyImpression, false);
    }

    /**
     * 触发回调事件
     *
     * @param error 错误信息
     */
    public void onEvent(AdError3 error) {
        // The error is captured by the lambda and delivered later through dispatchEvent.
        TaskExecutor.execute(() -> dispatchEvent(error), false);
    }

    private void dispatchEvent(AdError3 error) {
        if (listener != null) {
            // AdListener3 receives the whole error object; any other listener gets only its
            // message string through onAdFailed.
            if (listener instanceof AdListener3) {
                ((AdListener3) listener).onError(error);
            } else {
                listener.onAdFailed(error.getMessage());
            }
        }
    }

    /**
     * 获取监听器
     *
     * @return 监听器
     */
    @Nullable
    public AdListener getListener() {
        return listener;
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * 返回当前对象的JSON对象
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // If any put throws, the remaining fields are skipped and the partly filled object is
        // still returned; a getter that returns null leaves its key out, since JSONObject.put with
        // a null value removes the mapping.
        try {
            jsonObject.put(StringDecoder.decode(""), getHeadline());
            jsonObject.put(StringDecoder.decode(""), getBody());
            jsonObject.put(StringDecoder.decode(""), getCallToAction());
            jsonObject.put(StringDecoder.decode(""), getImageUrls());
            jsonObject.put(StringDecoder.decode(""), getIconUrl());
        } catch (JSONException ignored) {
        }
        return jsonObject;
    }

}
