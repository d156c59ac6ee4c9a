/*
 * One shared instance holds the current splash ad, its view, the decor view and the window view.
 * attach records the first three, and setReady gates show. show moves a view into the decor view
 * and reports through the callback. dismiss removes that view if it is still there and clears
 * every field, so attach and setReady(true) must come again before the next show.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * The splash's click-eye: when a CSJ splash ends, its view shrinks into a small window in a corner of
 * the screen, where the network then shows its own click-eye view.
 */
public class SplashClickEyeManager {
    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();

    public interface ClickEyeCallback {
        void onShown();

        void onError(int code);
    }

    public CSJSplashAd splashAd;
    public View splashView;
    public View decorView;
    public View eyeView;
    public boolean ready;

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    /** The shown splash, its view and the screen it shrinks into. */
    public void attach(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isShowing() {
        return eyeView != null;
    }

    /** Moves the splash view into a window a third of the screen's size at its bottom end. */
    public void show(View view, ViewGroup container, ClickEyeCallback callback) {
        // Any failed precondition reports code 1 and changes nothing. A null decor view, as before
        // attach, fails here too.
        if (!ready || view == null || !(decorView instanceof ViewGroup)) {
            callback.onError(1);
            return;
        }
        // A View can have only one parent, so it is detached first. It is then added at a third of
        // the decor's current size, for example 360 × 780 on 1080 × 2340, or 0 × 0 if the decor
        // has not been laid out yet.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ((ViewGroup) decorView).addView(view, new FrameLayout.LayoutParams(decorView.getWidth() / 3,
                decorView.getHeight() / 3, Gravity.BOTTOM | Gravity.END));
        // isShowing reports this field, which stays set until dismiss.
        eyeView = view;
        callback.onShown();
    }

    /** Takes its window down; a view the network has since moved into its own click-eye stays there. */
    public void dismiss() {
        if (eyeView != null && eyeView.getParent() == decorView) {
            ((ViewGroup) decorView).removeView(eyeView);
        }
        eyeView = null;
        // With ready back to false, show fails with code 1 until setReady(true) is called again.
        ready = false;
        splashAd = null;
        splashView = null;
        decorView = null;
    }
}
