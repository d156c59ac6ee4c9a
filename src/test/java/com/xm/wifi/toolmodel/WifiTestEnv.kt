/*
 * Shared Robolectric setup for the W pages' tests. setUp pauses the choreographer and caches a
 * blank Lottie composition, idle moves the main looper on in 16 ms frames, and ShadowHiddenColor
 * lets Color.parseColor accept an empty string. Tests call setUp before building any activity,
 * then use idle to reach each checkpoint in time.
 */
package com.xm.wifi.toolmodel

import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import com.airbnb.lottie.LottieCompositionFactory
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static

/**
 * What the W pages need here: their colours and Lottie assets are named by hidden strings, which are
 * empty in this build. An empty colour parses as transparent, and the empty asset name finds a blank
 * animation, as an asset of that name would.
 */
object WifiTestEnv {

    /**
     * A minimal Lottie document of 10×10 pixels running 30 frames at 30 fps with no layers, so it
     * draws nothing for one second.
     */
    private const val BLANK_ANIMATION = """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":10,"h":10,"layers":[]}"""

    fun setUp() {
        // by default each frame moves the clock on, so an animation ends at once
        ShadowChoreographer.setPaused(true)
        // Lottie caches a composition parsed under the key asset_ plus an asset name, so a later
        // lookup of an asset with an empty name finds this one instead of reading a file.
        LottieCompositionFactory.fromJsonStringSync(BLANK_ANIMATION, "asset_")
    }

    /** Runs the main looper frame by frame, so animations and coroutine delays see the time pass. */
    fun idle(millis: Long) {
        // Because the loop stops on the clock and not on a frame count, idle(100) runs seven 16 ms
        // steps and ends at 112 ms; any call can overshoot its target by up to 15 ms.
        val end = SystemClock.uptimeMillis() + millis
        while (SystemClock.uptimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
}

@Implements(Color::class)
class ShadowHiddenColor {
    companion object {
        @JvmStatic
        @Implementation
        fun parseColor(colorString: String): Int =
            if (colorString.isEmpty()) Color.TRANSPARENT
            else reflector(ColorReflector::class.java).parseColor(colorString)
    }

    @ForType(Color::class)
    interface ColorReflector {
        @Static
        @Direct
        fun parseColor(colorString: String): Int
    }
}
