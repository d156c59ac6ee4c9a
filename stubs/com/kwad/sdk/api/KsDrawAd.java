// Stand-in for the Kuaishou ad SDK, which no registry serves: no network; answers on the main looper.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** A draw (full-screen feed) ad: a plain solid view that shows and plays once it is attached. */
public class KsDrawAd extends KsAd {
    private View drawView;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        if (drawView == null) {
            drawView = new View(context);
            drawView.setBackgroundColor(0xFF808080);
            // Show, start and end come together on attach here, where the SDK reports them as the
            // video actually plays.
            drawView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onAdShow();
                            listener.onVideoPlayStart();
                            listener.onVideoPlayEnd();
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return drawView;
    }
}
