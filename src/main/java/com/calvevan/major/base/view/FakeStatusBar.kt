/*
 * Overrides measuring only, so the view draws nothing.
 */
package com.calvevan.major.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.statusBarHeight

/** An empty view as tall as the status bar, for pages drawn under it. */
class FakeStatusBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always the status bar height, whatever layout_height says. The width is
        // the parent's offered size in any mode, which can be 0 under an unspecified spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight(context))
    }
}
