/*
 * Shows an image splash ad with a five-second countdown that ends by switching to a landing card.
 * createView inflates the layout once and hooks attach and detach: attaching runs showAdView,
 * which loads the main image, wires the click and skip listeners and starts the countdown, while
 * detaching closes the ad. countdownTask ticks every 100 ms through TaskExecutor, lowering
 * countdown and the progress ring, and re-posts itself until countdown drops below zero; then it
 * calls showLandView with status 1 and reports completion. The running flag keeps one tick queued
 * at a time, and countdown and status feed both the click-tracking bundle and the event bundle.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class MeteorSplashAd extends BaseSplashAd {

    /**
     * Root view, inflated once by createView and reused afterwards; it stays null until createView
     * runs, and most view lookups in this class search under it.
     */
    public View contentView;
    /**
     * Last status passed to showLandView: 1 when the countdown runs out, 4 when the image URL is
     * empty or the image fails to load. It stays 0 before any landing switch and is reported in
     * click and event bundles.
     */
    public int status;

    /**
     * The listeners are kept in fields so that the same instances can be set on several views.
     */
    public final View.OnClickListener skipClickListener = this::onSkipClick;
    public final View.OnClickListener adClickListener = this::onAdClick;

    /**
     * Remaining milliseconds. Each tick subtracts 100 from it. Stopping the countdown leaves it
     * unchanged, so a later start resumes from the same value.
     */
    public int countdown = 5 * 1000;
    /**
     * True while a tick is queued. startCountdown returns early when it is set, and stopCountdown
     * clears it.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * One countdown tick. It runs 100 ms after each post and schedules the next tick itself.
     */
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            long currentTimeMillis = System.currentTimeMillis();

            // 当前是否已停止倒计时
            if (getCountdown(MeteorSplashAd.this) < 0) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1720183952331L) {
                    System.out.println(l + "");
                }
                // The countdown is already finished, so no further tick is posted.
                return;
            }
            // The step of 100 matches the 100 ms post delay. Starting from 5000, tick 50 reaches
            // 0, which is not below zero, so tick 51 goes to -100 and triggers the landing page,
            // about 5.1 s in all.
            setCountdown(MeteorSplashAd.this, getCountdown(MeteorSplashAd.this) - 100);
            // 更新倒计时进度
            ProgressBar progressBar = getContentView(MeteorSplashAd.this).findViewById(R.id.meteor_progress_ring);
            if (progressBar != null) {
                // The maximum equals the starting countdown, so the ring drains from full to
                // empty. On the last tick, -100 is clamped by ProgressBar to its minimum.
                progressBar.setMax(5 * 1000);
                progressBar.setProgress(getCountdown(MeteorSplashAd.this));
            }
            // 继续下一轮倒计时
            getRunning(MeteorSplashAd.this).set(false);
            // running was cleared just before this point so that startCountdownStatic's guard lets
            // the next tick be posted. Without that, the chain would stop after one tick.
            if (getCountdown(MeteorSplashAd.this) < 0) {
                // showLandView also stops the countdown and records status 1.
                showLandStatus(MeteorSplashAd.this, getContentView(MeteorSplashAd.this), 1);
                // Completion is reported only after the landing view has been switched in.
                getListener().onVideoComplete();
            } else {
                startCountdownStatic(MeteorSplashAd.this);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1720183952331L) {
                System.out.println(l + "");
            }
        }
    };

    /**
     * 切换着陆页开屏.
     * 隐藏普通开屏正常内容，设置显示着陆页开屏正常内容.
     */
    public static void showLandStatus(MeteorSplashAd meteorSplashAd, View view, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // If the view is null, showLandView returns at once and status is left unchanged.
        meteorSplashAd.showLandView(view, i);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    /**
     * Only stores the ad data through the base class. No view exists until createView is called.
     */
    public MeteorSplashAd(AdData4 data) {
        super(data);
    }

    @SensorsDataInstrumented
    private void onAdClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The clicked view's id becomes the click area in the tracking bundle.
        trackClick(view.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Closes through contentView, not the clicked view. This stops the countdown and reports
        // onAdClosed.
        closeAd(contentView);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    /**
     * Static accessor used from the anonymous classes below. The getters and setters that follow
     * work the same way and touch only the named field.
     */
    public static int getStatus(MeteorSplashAd meteorSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = meteorSplashAd.status;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
        return i;
    }

    public static void dispatchAdEvent(MeteorSplashAd meteorSplashAd, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        meteorSplashAd.sendAdEvent(i);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    public static AtomicBoolean getRunning(MeteorSplashAd meteorSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = meteorSplashAd.running;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
        return atomicBoolean;
    }

    public static View getContentView(MeteorSplashAd meteorSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        View view = meteorSplashAd.contentView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
        return view;
    }

    public static void bindView(MeteorSplashAd meteorSplashAd, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        meteorSplashAd.bindAppInfo(view);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    /**
     * Returns the value just stored.
     */
    public static int setCountdown(MeteorSplashAd meteorSplashAd, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        meteorSplashAd.countdown = i;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
        return i;
    }

    public static int getCountdown(MeteorSplashAd meteorSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = meteorSplashAd.countdown;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
        return i;
    }

    /**
     * 跳过按钮点击事件
     */
    @SensorsDataInstrumented
    private void onSkipClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Skipping closes the ad immediately, without showing the landing page.
        closeAd(contentView);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    /**
     * 视图从窗口移除时调用，关闭广告.
     */
    public static void onViewDetached(MeteorSplashAd meteorSplashAd, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // closeAd stops the countdown, so no tick runs after the view has left the window.
        meteorSplashAd.closeAd(view);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    /**
     * 广告视图展示动画.
     */
    private void animateLandingIn(View view, View view2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        View findViewById = view2.findViewById(R.id.meteor_mask);
        if (findViewById != null) {
            findViewById.setVisibility(View.VISIBLE);
        }
        View findViewById2 = view2.findViewById(R.id.meteor_land_close);
        if (findViewById2 != null) {
            findViewById2.setVisibility(View.VISIBLE);
            // The close button becomes usable only once the landing page is shown.
            findViewById2.setOnClickListener(this::onCloseClick);
        }
        // With no card there is nothing to animate, so the app info is bound at once.
        if (view == null) {
            bindAppInfo(view2);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1720183952332L) {
                System.out.println(l + "");
            }
            return;
        }
        // The defaults 1.2 and 1.65 apply when either view has not been measured yet.
        float f = 1.2f;
        if (view2.getMeasuredWidth() > 0 && view.getMeasuredWidth() > 0) {
            // Ratio of root width to card width. With a root of 1080 and a card of 900, f is 1.2,
            // and the card animates from 1.2 down to 1.0.
            f = (view2.getMeasuredWidth() * 1.0f) / view.getMeasuredWidth();
        }
        float f2 = 1.65f;
        if (view2.getMeasuredHeight() > 0 && view.getMeasuredHeight() > 0) {
            f2 = (view2.getMeasuredHeight() * 1.0f) / view.getMeasuredHeight();
        }
        StringDecoder.decode("");
        String buildString = StringDecoder.decode("") + f + StringDecoder.decode("") + f2;
        // Two float properties of the card animate from the root-to-card ratios back to 1.0.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[]{f, 1.0f});
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[]{f2, 1.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2});
        // Both animators run together for 300 ms.
        animatorSet.setDuration(300L);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                long currentTimeMillis1 = System.currentTimeMillis();
                super.onAnimationEnd(animator);
                // App info is bound only after the animation ends, so the card's text and icon
                // fill in once it has settled.
                bindView(MeteorSplashAd.this, view2);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1720183952332L) {
                    System.out.println(l1 + "");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    public static void startCountdownStatic(MeteorSplashAd meteorSplashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Static entry point used from countdownTask. The running guard in startCountdown still
        // applies.
        meteorSplashAd.startCountdown();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    public static void onViewAttached(MeteorSplashAd meteorSplashAd, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each attach reruns showAdView, which reloads the image and restarts the countdown if it
        // is not already running.
        meteorSplashAd.showAdView(view);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void onAdClickAction() {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        stopCountdown();
        closeAd(contentView);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    public final void closeAd(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ticking stops before onAdClosed so that no tick runs after the listener learns of the
        // close.
        stopCountdown();
        getListener().onAdClosed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    /**
     * Fills the landing card with the app name, description, icon and button text from the ad
     * data. Views missing from the layout are skipped, and the download button gets the ad click
     * listener.
     */
    public final void bindAppInfo(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = view.findViewById(R.id.meteor_land_app_name);
        if (textView != null) {
            textView.setText(ModelParser.parseAppName(getAdData()));
        }
        TextView textView2 = view.findViewById(R.id.meteor_land_app_summary);
        if (textView2 != null) {
            textView2.setText(ModelParser.parseDescription(getAdData()));
        }
        ImageView imageView = view.findViewById(R.id.meteor_land_app_img);
        if (imageView != null) {
            ImageLoader.with(AppLauncher.getApplication()).load(ModelParser.parseIconUrl(getAdData())).into(imageView);
        }
        TextView textView3 = view.findViewById(R.id.meteor_land_app_download);
        if (textView3 != null) {
            textView3.setText(ModelParser.parseButtonText(getAdData()));
            textView3.setOnClickListener(this.adClickListener);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    public final boolean isVideoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Type 2 marks a video ad. Null ad data counts as not video.
        boolean z = getAdData() != null && getAdData().getType() == 2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
        return z;
    }

    @Override
    public void onShow() {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode("")).append(contentView != null && contentView.isAttachedToWindow()).toString();

        if (contentView != null && contentView.isAttachedToWindow()) {
            startCountdown();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1720183952332L) {
                System.out.println(l + "");
            }
            return;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    /**
     * Always returns the same layout, whatever ad info is passed.
     */
    public final int getLayoutId(AdInfo2 adInfo2) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.meteor_splash_pic1;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
        return i;
    }

    public final void trackClick(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // The extra-info provider builds its bundle when AdLoader4 asks for it, so it reads
        // countdown and status at that moment rather than at click time.
        AdLoader4.load(getListener(), getAdData(), isClickEnabled(), new AdLoader4.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                long currentTimeMillis1 = System.currentTimeMillis();
                long totalDuration = 5 * 1000;
                // remainTime gets 5000 minus countdown. For example, with 3200 ms left it is 1800.
                Bundle bundle = AdLoader4.builder().duration(totalDuration)
                        .remainTime(totalDuration - getCountdown(MeteorSplashAd.this))
                        .status(getStatus(MeteorSplashAd.this))
                        .clickArea(i)
                        .build();
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1720183952332L) {
                    System.out.println(l1 + "");
                }
                return bundle;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    /**
     * Clears the flag first so that a later startCountdown can post again, then cancels any queued
     * tick.
     */
    public final void stopCountdown() {
        long currentTimeMillis = System.currentTimeMillis();
        running.set(false);
        TaskExecutor.cancel(countdownTask);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    /**
     * Renders the main ad on attach. It exits early on a null view, expired data or an empty image
     * URL, and otherwise loads the image, wires the listeners and starts the countdown.
     */
    public final void showAdView(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no view there is nothing to render. The countdown stops and error 2001 is reported.
        if (view == null) {
            stopCountdown();
            getListener().onError(2001, StringDecoder.decode(""));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1720183952332L) {
                System.out.println(l + "");
            }
            return;
        }
        // Expired ads are hidden and stopped without reporting an error.
        if (adData != null && adData.isExpired()) {
            stopCountdown();
            view.setVisibility(View.GONE);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1720183952332L) {
                System.out.println(l + "");
            }
            return;
        }
        String parseImageUrl = ModelParser.parseImageUrl(getAdData());
        StringDecoder.decode("");
        String buildString = StringDecoder.decode("") + parseImageUrl;
        // With no image URL, error 2001 is reported and the ad goes straight to the landing page
        // with status 4.
        if (TextUtils.isEmpty(parseImageUrl)) {
            stopCountdown();
            getListener().onError(2001, StringDecoder.decode(""));
            showLandView(contentView, 4);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1720183952332L) {
                System.out.println(l + "");
            }
            return;
        }
        // Image loading is asynchronous. Start and failure are reported from these callbacks,
        // after this method has already started the countdown.
        ImageView imageView = view.findViewById(R.id.meteor_big_img);
        if (imageView != null) {
            ImageLoader.with(AppLauncher.getApplication())
                    .load(parseImageUrl)
                    .listener(new ImageLoadListener() {
                        @Override
                        public boolean onResourceReady(Object obj, Object model, GlideTarget target, DataSource dataSource, boolean z) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Casts the loaded resource to a Drawable and hands it to
                            // onDrawableReady.
                            boolean onDrawableReady = onDrawableReady((Drawable) obj, model, target, dataSource, z);
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1720183952331L) {
                                System.out.println(l + "");
                            }
                            return onDrawableReady;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, GlideTarget target, boolean isFirstResource) {
                            long currentTimeMillis = System.currentTimeMillis();
                            StringDecoder.decode("");
                            String sb = StringDecoder.decode("") + e;
                            // A failed load reports error 2005 and switches to the landing page
                            // with status 4, which also stops the countdown.
                            MeteorSplashAd.this.getListener().onError(2005, StringDecoder.decode(""));
                            showLandStatus(MeteorSplashAd.this, getContentView(MeteorSplashAd.this), 4);
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1720183952331L) {
                                System.out.println(l + "");
                            }
                            // Returning false lets Glide go on with its normal failure handling
                            // for the target.
                            return false;
                        }

                        public boolean onDrawableReady(Drawable drawable, Object model, GlideTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            long currentTimeMillis = System.currentTimeMillis();
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // The ad counts as started only once its image has been delivered.
                            // Event 1000 is then sent with the current countdown.
                            MeteorSplashAd.this.getListener().onVideoStart();
                            dispatchAdEvent(MeteorSplashAd.this, 1000);
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1720183952331L) {
                                System.out.println(l + "");
                            }
                            // Returning false lets Glide set the drawable on the ImageView as
                            // usual.
                            return false;
                        }
                    }).into(imageView);
        }
        // For non-video ads, a click anywhere on the ad counts as an ad click.
        if (!isVideoAd()) {
            view.setOnClickListener(adClickListener);
        }
        TextView skipView = view.findViewById(R.id.meteor_skip);
        if (skipView != null) {
            skipView.setOnClickListener(skipClickListener);
        }
        TextView downloadView = view.findViewById(R.id.meteor_download);
        if (downloadView != null) {
            downloadView.setText(ModelParser.parseButtonText(getAdData()));
            downloadView.setOnClickListener(adClickListener);
        }
        // The countdown starts whether or not the image has finished loading.
        startCountdown();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    /**
     * Sends the event with a bundle of the total duration (5000), the elapsed time 5000 minus
     * countdown, two zero fields and the current status. With 1200 ms left, the elapsed value is
     * 3800.
     */
    public final void sendAdEvent(int event) {
        long currentTimeMillis = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode(""), 5 * 1000);
        bundle.putLong(StringDecoder.decode(""), (5 * 1000) - countdown);
        bundle.putLong(StringDecoder.decode(""), 0);
        bundle.putInt(StringDecoder.decode(""), 0);
        bundle.putInt(StringDecoder.decode(""), status);
        getListener().onEvent(event, bundle);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    public final void startCountdown() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only one tick may be queued at a time, so repeated calls while one is pending do
        // nothing.
        if (running.get()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1720183952332L) {
                System.out.println(l + "");
            }
            return;
        }
        running.set(true);
        // The first tick runs after 100 ms, matching the step subtracted in countdownTask.
        TaskExecutor.postDelayed(countdownTask, 100L);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void onStop() {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        stopCountdown();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    public final void showLandView(View view, int status) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null view leaves status unchanged.
        if (view == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1720183952332L) {
                System.out.println(l + "");
            }
            return;
        }
        // status is set before the visibility check, so a repeat call still updates it even when
        // the landing page is already showing.
        this.status = status;
        View findViewById = view.findViewById(R.id.meteor_land);
        if (findViewById != null) {
            // The landing page is switched in only once. Later calls return after updating status.
            if (findViewById.getVisibility() == View.VISIBLE) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1720183952332L) {
                    System.out.println(l + "");
                }
                return;
            }
            StringDecoder.decode("");
            String buildString = StringDecoder.decode("")
                    + status;
            // The countdown ends when the landing page appears, whatever caused the switch.
            stopCountdown();
            Group group = view.findViewById(R.id.meteor_group_gone_when_land);
            if (group != null) {
                // Views in this group belong to the main ad and are hidden on landing.
                group.setVisibility(View.GONE);
            }
            findViewById.setVisibility(View.VISIBLE);
            if (!isVideoAd()) {
                findViewById.setOnClickListener(this.adClickListener);
            }
            View findViewById2 = view.findViewById(R.id.meteor_land_card);
            if (findViewById2 != null) {
                // INVISIBLE rather than GONE, so the card keeps its layout size for the scale
                // ratios in animateLandingIn.
                findViewById2.setVisibility(View.INVISIBLE);
            }
            // Deferred through TaskExecutor so the animation runs after this method returns. If
            // the views are still unmeasured by then, animateLandingIn falls back to its default
            // scales.
            TaskExecutor.post(() -> animateLandingIn(findViewById2, view));
            ImageView imageView = view.findViewById(R.id.meteor_land_img_big);
            if (imageView != null) {
                // The landing background reuses the main ad image URL.
                ImageLoader.with(AppLauncher.getApplication()).load(ModelParser.parseImageUrl(getAdData())).into(imageView);
            }
            // Event 1001 marks the landing page being shown.
            sendAdEvent(1001);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        long currentTimeMillis = System.currentTimeMillis();
        if (contentView == null) {
            // The view is inflated without attaching it to viewGroup. The caller adds it, and that
            // attach then triggers showAdView.
            contentView = LayoutInflater.from(context).inflate(getLayoutId(getAdData()), viewGroup, false);
            contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    long currentTimeMillis = System.currentTimeMillis();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Attaching starts rendering through showAdView, using the stored contentView.
                    onViewAttached(MeteorSplashAd.this, getContentView(MeteorSplashAd.this));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1720183952331L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    long currentTimeMillis = System.currentTimeMillis();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Detaching closes the ad, which stops the countdown and reports onAdClosed.
                    onViewDetached(MeteorSplashAd.this, getContentView(MeteorSplashAd.this));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1720183952331L) {
                        System.out.println(l + "");
                    }
                }
            });
        }
        View view = contentView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183952332L) {
            System.out.println(l + "");
        }
        return view;
    }
}
