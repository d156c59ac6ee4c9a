/*
 * Builds a feed ad view whose media is either a muted video player or an image, chosen from the ad
 * info, and keeps it in step with the view lifecycle. createView inflates a layout picked by ad
 * style only once and registers an attach listener. Each attach runs bindViews, which fills the
 * text, icon and media slots and wires the click and close handlers. Each detach runs closeAd.
 * Video playback events are forwarded to CallbackDispatcher and switch the layout to its landing
 * panel through renderAd, while onResume, onPause and onDestroy start, pause and release the
 * player.
 */
package com.cyridor.yun.meteor.core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import unnamed.AdData4;
import unnamed.AdInfo2;
import unnamed.AdLoader4;
import unnamed.AppLauncher;
import unnamed.BaseSplashAd;
import unnamed.CallbackDispatcher;
import unnamed.GlideTarget;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.ModelParser;
import unnamed.ProgressCallback2;
import unnamed.TextHelper;

/**
 * At most one of videoView and imageView is created, because createView takes the video branch or
 * the image branch but never both, and every later method branches on which one is non-null.
 */
public class FeedVideoAd extends BaseSplashAd {

    /**
     * Holds whichever media view was created, so bindViews can insert it without knowing its type;
     * it stays null when the ad is neither a video nor an image.
     */
    public View mediaView;

    /**
     * Inflated once and reused, so repeated createView calls return the same view and do not
     * register a second attach listener.
     */
    public View contentView;
    public ImageView imageView;
    public MeteorVideoView videoView;

    public FeedVideoAd(AdData4 adData) {
        super(adData);
    }

    @Override
    public View createView(final Context context, final ViewGroup container) {

        if (this.contentView == null) {


            if (ModelParser.isVideoAd(getAdInfo())) {

                // 初始化视频试图

                this.videoView = new MeteorVideoView(AppLauncher.getContext(context));

                this.videoView.setAdData(getAdInfo(), getAdUnitId());

                this.videoView.setBackgroundColor(Color.BLACK);

                this.videoView.setVolume(0);

                this.mediaView = this.videoView;

            } else if (ModelParser.isImageAd(getAdInfo())) {

                this.imageView = new ImageView(context);

                // Taps on the image go through the shared clickListener, which reports a click for
                // image ads.
                this.imageView.setOnClickListener(this.clickListener);

                this.mediaView = this.imageView;

            }

            // Inflating with attachToRoot false uses container only for layout params, so the
            // caller still has to add the returned view.
            this.contentView = LayoutInflater.from(context).inflate(getLayoutId(getAdInfo()), container, false);

            this.contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

                @Override
                public void onViewAttachedToWindow(View view) {

                    TextHelper.log("");

                    TextHelper.log("");

                    // Binding runs again on every attach, so bindViews must tolerate being called
                    // repeatedly on the same content view.
                    attachAd(FeedVideoAd.this, getContentView(FeedVideoAd.this));
                }

                @Override
                public void onViewDetachedFromWindow(View view) {

                    TextHelper.log("");

                    TextHelper.log("");

                    // Detach only pauses or closes through closeAd; the player is released only in
                    // onDestroy.
                    detachAd(FeedVideoAd.this, getContentView(FeedVideoAd.this));
                }
            });
        }

        return this.contentView;
    }

    @Override
    public void onResume() {

        TextHelper.log("");

        TextHelper.log("");

        // Image ads have no player, so the lifecycle callbacks do nothing for them.
        if (this.videoView != null) {
            this.videoView.startPlayback();
        }
    }

    @Override
    public void onPause() {

        TextHelper.log("");

        TextHelper.log("");

        if (this.videoView != null) {
            this.videoView.pausePlayback();
        }
    }

    @Override
    public void onDestroy() {

        TextHelper.log("");

        TextHelper.log("");

        if (this.videoView != null) {
            // The videoView field is not cleared after release, so a later onResume would still
            // call startPlayback on the released player.
            this.videoView.releasePlayback();
        }
    }

    /**
     * A null container exits before anything is bound, including the media view and the click
     * handlers.
     */
    public final void bindViews(final View container) {

        if (container == null) {
            return;
        }

        if (this.videoView != null) {

            // 视频试图

            this.videoView.setInteractionListener(getCallback());

            // The callback captures this container, so state changes from playback render on the
            // view that was bound, not on whatever contentView holds later.
            this.videoView.setVideoViewCallback(new ProgressCallback2() {
                @Override
                public void onStart() {

                    CallbackDispatcher.dispatchStart(this);
                }

                @Override
                public void onProgress(boolean visible, boolean playing, long duration, long position) {

                    CallbackDispatcher.dispatchProgress(this, visible, playing, duration, position);

                    // renderAd runs with state 1 on every progress tick while playing, not once,
                    // so it re-shows the landing panel and reloads the icon on each tick.
                    if (playing) {

                        int state = 1;

                        renderAdState(FeedVideoAd.this, container, state);

                    }
                }

                @Override
                public void onResume() {

                    CallbackDispatcher.dispatchResume(this);
                }

                @Override
                public void onFinish() {

                    CallbackDispatcher.dispatchFinish(this);
                }

                @Override
                public void onCancel() {

                    CallbackDispatcher.dispatchCancel(this);

                    renderAdState(FeedVideoAd.this, container, 3);
                }

                @Override
                public void onError(int code, String info) {

                    CallbackDispatcher.dispatchError(this, code, info);

                    // Both cancel and error switch to the landing panel, with states 3 and 4
                    // passed on to the player.
                    renderAdState(FeedVideoAd.this, container, 4);
                }
            });

        } else if (this.imageView != null) {

            // The image loads through the application rather than the passed context.
            ImageLoader.with(AppLauncher.getApplication())
                    .load(ModelParser.parseImageUrl(getAdInfo()))
                    .listener(new ImageLoadListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, GlideTarget target, boolean isFirstResource) {

                            TextHelper.log("");

                            TextHelper.log("");

                            getCallback().onError(2005, TextHelper.log(""));

                            // This renders on contentView instead of the container argument; both
                            // are the same view when binding was started by the attach listener.
                            renderAdState(FeedVideoAd.this, FeedVideoAd.this.getContentView(FeedVideoAd.this), 4);

                            // Returning false from both listener methods leaves the default
                            // handling in place, so the loader still sets the drawable or error on
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, GlideTarget target, DataSource dataSource, boolean isFirstResource) {

                            return this.handleResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                        }

                        public boolean handleResourceReady(Drawable resource, Object model, GlideTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            TextHelper.log("");

                            TextHelper.log("");

                            // For image ads, the show callback and the reported event happen only
                            // after the image has actually loaded.
                            getCallback().onShow();

                            AdLoader4.reportEvent(1000, getCallback(), null);

                            return false;
                        }
                    }).into(this.imageView);
        }

        // 点击事件

        container.setOnClickListener(this.clickListener);

        // 标题

        TextView textView = container.findViewById(R.id.feed_summary);

        if (textView != null) {

            textView.setText(ModelParser.parseTitle(getAdInfo()));
        }

        // APP 名称

        textView = container.findViewById(R.id.feed_app_name);

        if (textView != null) {

            textView.setText(ModelParser.parseAppName(getAdInfo()));
        }

        // 下载按钮

        textView = container.findViewById(R.id.feed_app_download);

        if (textView != null) {

            textView.setText(ModelParser.parseButtonText(getAdInfo()));

            textView.setOnClickListener(this.clickListener);
        }

        // APP 图标

        ImageView imageView = container.findViewById(R.id.feed_app_icon);

        if (imageView != null) {

            ImageLoader.with(AppLauncher.getApplication()).load(ModelParser.parseIcon(getAdInfo())).into(imageView);
        }

        // 广告图

        ViewGroup viewGroup = container.findViewById(R.id.feed_advance_container);

        // The parent check stops a re-attach from adding the media view a second time, since
        // addView rejects a child that already has a parent.
        if (viewGroup != null && this.mediaView != null && this.mediaView.getParent() == null) {

            viewGroup.addView(this.mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // 落地页

        final View landView = container.findViewById(R.id.feed_land);

        // The landing panel is hidden on every bind, so the close button's first tap on a video ad
        // shows it again.
        if (landView != null) landView.setVisibility(View.GONE);

        final ImageView finalImageView = container.findViewById(R.id.feed_close);

        if (finalImageView != null) {

            // For a video ad the close button works in two steps: the first tap shows the landing
            // panel with state 2, and a second tap, once the panel is visible, removes the
            // container from its parent. For an image ad, one tap removes the container at once.
            finalImageView.setOnClickListener(view -> {

                if (FeedVideoAd.this.videoView != null) {

                    // 落地页未显示，渲染样式
                    if (landView != null && landView.getVisibility() != View.VISIBLE) {

                        renderAd(container, 2);

                    } else if (container.getParent() instanceof ViewGroup) {
                        // 落地页已显示，移除广告视图
                        ((ViewGroup) container.getParent()).removeView(container);
                    }

                } else if (FeedVideoAd.this.imageView != null) {

                    if (container.getParent() instanceof ViewGroup) {

                        ((ViewGroup) container.getParent()).removeView(container);
                    }
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * These static helpers let the anonymous listeners reach instance members through an explicit
     * ad reference.
     */
    public static void renderAdState(FeedVideoAd ad, View container, int state) {

        ad.renderAd(container, state);
    }

    /**
     * Shows the landing panel, fills its title, icon and button from the ad info, and passes the
     * state to the player. For image ads only the panel changes.
     */
    public final void renderAd(View container, int state) {

        TextHelper.log("");

        TextHelper.log("");

        if (container == null) return;

        // 落地页

        View landView = container.findViewById(R.id.feed_land);

        if (landView != null) {

            landView.setVisibility(View.VISIBLE);

            landView.setOnClickListener(this.clickListener);
        }

        {
            // 标题

            TextView textView = container.findViewById(R.id.app_summary);

            if (textView != null) {

                textView.setText(ModelParser.parseTitle(getAdInfo()));
            }

            // APP 图标

            ImageView imageView = container.findViewById(R.id.app_img);

            if (imageView != null) {

                ImageLoader.with(AppLauncher.getApplication())
                        .load(ModelParser.parseIcon(getAdInfo())).into(imageView);

            }

            // 下载按钮

            textView = container.findViewById(R.id.app_download);

            if (textView != null) {

                textView.setText(ModelParser.parseButtonText(getAdInfo()));

                textView.setOnClickListener(this.clickListener);
            }
        }

        if (this.videoView != null) {

            // The state number is forwarded unchanged; its meaning belongs to
            // MeteorVideoView.setStatus.
            this.videoView.setStatus(state);
        }
    }

    public static void attachAd(FeedVideoAd ad, View contentView) {

        ad.bindViews(contentView);
    }

    public static void detachAd(FeedVideoAd ad, View contentView) {

        ad.closeAd(contentView);
    }

    public static View getContentView(FeedVideoAd ad) {

        return ad.contentView;
    }

    public static ImageView getImageView(FeedVideoAd ad) {

        return ad.imageView;
    }

    public static MeteorVideoView getVideoView(FeedVideoAd ad) {

        return ad.videoView;
    }

    /**
     * One listener is shared by the container, the image, the download buttons and the landing
     * panel. For a video ad it hands the tapped view's id to the player, so the player can tell
     * which element was tapped. For an image ad it reports the click through AdLoader4.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {

            if (FeedVideoAd.getVideoView(FeedVideoAd.this) != null) {

                FeedVideoAd.getVideoView(FeedVideoAd.this).dispatchTrackEvent(view.getId());

            } else if (FeedVideoAd.getImageView(FeedVideoAd.this) != null) {

                AdLoader4.reportClick(getCallback(), getAdInfo(), getAdUnitId(), null);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Called on each detach: a video is only paused so it can resume on re-attach, while an image
     * ad fires onAdClosed if a callback exists.
     */
    public final void closeAd(View contentView) {

        if (this.videoView != null) {

            this.videoView.pausePlayback();

        } else if (this.imageView != null) {

            if (this.getCallback() != null) {

                this.getCallback().onAdClosed();
            }
        }
    }


    /**
     * Maps style 0 to meteor_feed_2 and style 2 to meteor_feed_3. Style 1, any other style such as
     * 5, and a null adInfo all fall back to meteor_feed_1.
     */
    public final int getLayoutId(AdInfo2 adInfo) {

        if (adInfo != null) {

            if (adInfo.getStyle() == 1) {

                return R.layout.meteor_feed_1;

            } else if (adInfo.getStyle() == 0) {

                return R.layout.meteor_feed_2;

            } else if (adInfo.getStyle() == 2) {

                return R.layout.meteor_feed_3;
            }
        }

        return R.layout.meteor_feed_1;
    }

}
