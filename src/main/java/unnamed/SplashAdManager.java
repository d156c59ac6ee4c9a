/*
 * Shows a splash ad behind a loading transition. showSplashAd throttles requests, stamps the
 * request time and opens a LoadingDialog, and loadAd builds an XYAdHandler whose listener either
 * shows the ad or tears everything down through dismissAll. The listener callbacks read the shared
 * fields through the static accessors, so showSplashAd must run first to set the timestamp and the
 * waiting flag that onAdLoaded uses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.component.beans.JindouFloatConfig;
import com.cyridor.yun.component.beans.VideoAdTransitionBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;

public class SplashAdManager {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile SplashAdManager instance;
    /**
     * Epoch milliseconds of the last accepted request; drives both the 2-second throttle and the
     * minimum display delay in onAdLoaded.
     */
    public long lastRequestTime;
    /**
     * When true, onAdLoaded shows the ad as soon as it loads; reset to false on each accepted
     * request.
     */
    public boolean waitingForAd = false;
    public XYAdHandler adHandler;
    public XYAdRequest adRequest;
    public AdExecutor pendingDialog;
    public LoadingDialog loadingDialog;

    /**
     * Shows the ad on the activity set by runWithActivity; does nothing if the handler is gone or
     * the activity was collected.
     */
    public final ActivityRunnable showAdRunnable = new ActivityRunnable() {
        @Override
        public void run() {
            if (adHandler != null && activityRef.get() != null) {
                adHandler.show(activityRef.get());
            }
        }
    };

    public Runnable dismissRunnable = () -> dismissAll();

    public static long getLastRequestTime(SplashAdManager manager) {
        return manager.lastRequestTime;
    }

    public static SplashAdManager getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from creating two instances.
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                if (instance == null) {
                    instance = new SplashAdManager();
                }
            }
        }
        return instance;
    }

    public static boolean isWaitingForAd(SplashAdManager manager) {
        return manager.waitingForAd;
    }

    public static Runnable getDismissRunnable(SplashAdManager manager) {
        return manager.dismissRunnable;
    }

    public static void fetchFloatConfig(SplashAdManager manager) {
        manager.loadFloatConfig();
    }

    public static ActivityRunnable getShowAdRunnable(SplashAdManager manager) {
        return manager.showAdRunnable;
    }

    public static XYAdHandler getAdHandler(SplashAdManager manager) {
        return manager.adHandler;
    }

    public void showSplashAd(Context context, VideoAdTransitionBean transitionBean, AdExecutor executor) {
        // Ignore requests that arrive within 2 seconds of the previous one.
        if (System.currentTimeMillis() - lastRequestTime < 2000L) {
            return;
        }

        // Stamped before loading starts, so onAdLoaded measures its remaining delay from this
        // moment.
        lastRequestTime = System.currentTimeMillis();
        waitingForAd = false;
        // Kept so dismissAll can close the caller's dialog when the ad finishes, fails or is
        // skipped.
        pendingDialog = executor;

        if (context instanceof Activity) {
            loadingDialog = new LoadingDialog(context);

            if (!TextUtils.isEmpty(transitionBean.getAdId())) {
                loadAd((Activity) context, transitionBean.getAdRequest());
            } else {
                // Without an ad id nothing is loaded, so the transition is closed after 2 seconds
                // instead.
                TaskExecutor.postDelayed(dismissRunnable, 2000L);
            }

            String type = StringDecoder.decode("");
            if (TextUtils.equals(type, StringDecoder.decode(""))) {

                if (TextUtils.isEmpty(""))
                    transitionBean.setTips(StringDecoder.decode(""));


                loadingDialog.show(transitionBean);
            } else if (TextUtils.equals(type, StringDecoder.decode(""))) {
                if (TextUtils.isEmpty(""))
                    transitionBean.setTips(StringDecoder.decode(""));
                loadingDialog.show(transitionBean);
            } else if (!TextUtils.isEmpty(transitionBean.getAdId())) {
                // Tells onAdLoaded to show the ad at once rather than wait out the 2-second
                // minimum.
                waitingForAd = true;
            } else {
                TaskExecutor.postDelayed(dismissRunnable, 0L);
            }
        } else {
            StringDecoder.decode("");

            StringDecoder.decode("");

            // A non-Activity context can't host the dialog or the ad, so everything is dismissed
            // right away.
            TaskExecutor.postDelayed(dismissRunnable, 0L);
        }
    }

    public final void loadAd(Activity activity, XYAdRequest adRequest) {
        this.adRequest = adRequest;
        adHandler = new XYAdHandler(activity, adRequest);
        adHandler.setAdListener(new AdTimingListener() {

            private void showLoading(Activity activity) {
                getShowAdRunnable(SplashAdManager.this).runWithActivity(activity);
            }

            @Override
            public void onAdClosed() {
                getDismissRunnable(SplashAdManager.this).run();
            }

            @Override
            public void onAdFailed(String reason) {
                // Failure shows a short toast, then closes the dialogs and the handler just as a
                // normal close does.
                ToastHelper.makeText(activity, StringDecoder.decode(""), 0).show();
                getDismissRunnable(SplashAdManager.this).run();
            }

            @Override
            public void onAdLoaded() {
                if (isWaitingForAd(SplashAdManager.this)) {
                    getShowAdRunnable(SplashAdManager.this).runWithActivity(activity);
                } else {
                    // Keep the transition on screen for at least 2 seconds after the request.
                    long delay = 2000L - (System.currentTimeMillis() - getLastRequestTime(SplashAdManager.this));
                    // Example: a request at t and a load at t+500 ms give a 1500 ms delay; a load
                    // more than 2 seconds after the request gives a delay of zero or less.
                    TaskExecutor.postDelayed(() -> showLoading(activity), delay);
                }
            }

            @Override
            public void onAdStarted() {
                fetchFloatConfig(SplashAdManager.this);
            }
        });

        adHandler.load();
    }

    public final void loadFloatConfig() {
        AdConfigProvider.getInstance().loadConfig(new DownloadCallback() {
            @Override
            public void onFail(String errorMsg) {
                String message = StringDecoder.decode("") + errorMsg;
            }

            @Override
            public void onSuccess(Object response) {
                handleFloatConfig((JindouFloatConfig) response);
            }

            public void handleFloatConfig(JindouFloatConfig config) {

            }
        });
    }

    /**
     * Each dialog is nulled after dismissal, so a repeated call won't dismiss it twice; the ad
     * handler is destroyed on every call.
     */
    private void dismissAll() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (pendingDialog != null) {
            pendingDialog.dismiss();
            pendingDialog = null;
        }

        if (adHandler != null) {
            adHandler.destroy();
        }
    }

    public abstract static class ActivityRunnable implements Runnable {
        /**
         * Weak so a pending runnable doesn't keep a finished activity alive.
         */
        public WeakReference<Activity> activityRef;

        public void runWithActivity(Activity activity) {
            activityRef = new WeakReference<>(activity);
            run();
        }
    }

    /**
     * Supplied by the caller of showSplashAd and closed together with the transition.
     */
    public interface AdExecutor {
        void dismiss();
    }
}
