/*
 * A horizontal ProgressBar on a 0 to 100 scale that takes the speed share as a fraction and shows
 * it as a percent.
 */
package com.xm.wifi.speedtest.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The speed test's progress ring: the share of the scale the current speed reaches. */
public class SpeedProgressView extends ProgressBar {

    public SpeedProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setPercent(Float percent) {
        // Null reads as 0 and values are clamped to 0..1, so 0.456 shows 46 and 1.3 shows 100.
        float p = percent == null ? 0f : Math.max(0f, Math.min(1f, percent));
        setProgress(Math.round(p * 100));
    }

    public void reset() {
        setProgress(0);
    }
}
