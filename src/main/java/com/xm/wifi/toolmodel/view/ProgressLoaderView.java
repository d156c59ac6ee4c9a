/*
 * A horizontal ProgressBar on a 0 to 100 scale whose start() animates the progress property from
 * empty to full.
 */
package com.xm.wifi.toolmodel.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The result page's countdown bar: {@link #start()} fills it over the page's 5 s before it exits. */
public class ProgressLoaderView extends ProgressBar {
    private static final long DURATION = 5000L;

    public ProgressLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void start() {
        // Each call builds a new animator that drives setProgress from 0 to getMax() over
        // DURATION.
        ObjectAnimator.ofInt(this, "progress", 0, getMax()).setDuration(DURATION).start();
    }
}
