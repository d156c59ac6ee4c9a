/*
 * Stand-in for the screen-capture tool library's CaptureScreenUtils (served by no registry here):
 * capture is off; a started capture counts as running.
 */
package com.noah.toolscreen.utils

import android.content.Context

object CaptureScreenUtils {

    private var running = false

    @JvmStatic
    fun isEnabled(): Boolean = false

    @JvmStatic
    fun startCapture(context: Context) {
        running = true
    }

    @JvmStatic
    fun isRunning(): Boolean = running
}
