/*
 * A text view whose setNumericalValue puts the given string on screen unchanged, adding no number
 * formatting of its own.
 */
package com.xm.wifi.speedtest.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** One number of the speed test (speed, download or upload). */
public class SpeedValueView extends AppCompatTextView {

    public SpeedValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumericalValue(String value) {
        setText(value);
    }
}
