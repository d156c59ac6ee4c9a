// Stand-in for the Baidu mobile ads SDK, which no registry serves: no network; answers on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/** The SDK's video view: a plain solid view. */
public class XNativeView extends FrameLayout {
    public XNativeView(Context context) {
        super(context);
        setBackgroundColor(0xFF808080);
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int height) {
    }

    /**
     * The item and render are ignored here, so no video ever plays, unlike the SDK's player.
     */
    public void setNativeItem(NativeResponse item) {
    }

    public void render() {
    }
}
