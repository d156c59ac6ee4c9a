/*
 * Extension helpers for Android views: null-tolerant show and hide, rounded backgrounds built with
 * DrawableCreator from string arguments, click listeners (one of which also reports clicks to
 * Sensors analytics), a status-bar height lookup and simple fade animations. Each background
 * builder parses every radius, width and color string, builds the drawable and only then assigns
 * it. If any step throws, it logs the error and leaves the old background in place. fadeIn and
 * animOut reuse show and hide, so visibility changes follow the fades.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import androidx.annotation.Size
import com.noober.background.drawable.DrawableCreator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Null receivers are ignored; visibility is written only when it differs from the current value.
 */
fun View?.show() {
    this?.let {
        if (it.visibility != View.VISIBLE) {
            it.visibility = View.VISIBLE
        }
    }
}

/**
 * Uses GONE, so the view also gives up its layout space.
 */
fun View?.hide() {
    this?.let {
        if (it.visibility != View.GONE) {
            it.visibility = View.GONE
        }
    }
}

fun View.setGradientBackground(
    @Size(min = 1) startColor: String,
    @Size(min = 1) endColor: String,
    topLeftRadius: String,
    topRightRadius: String,
    bottomRightRadius: String,
    bottomLeftRadius: String,
    strokeWidth: String = "".decode()
) {
    // Color.parseColor throws IllegalArgumentException on a bad color string; the catch logs it
    // and the background assignment below is skipped.
    try {
        // 创建一个 Builder 并设置圆角半径
        val builder = DrawableCreator.Builder()
            .setCornersRadius(
                topLeftRadius.parse(),
                topRightRadius.parse(),
                bottomRightRadius.parse(),
                bottomLeftRadius.parse()
            )
            .setStrokeWidth(strokeWidth.parse())
            .setGradientColor(Color.parseColor(startColor), Color.parseColor(endColor))
        var drawable = builder.build()
        this.background = drawable
    } catch (e: Exception) {
        NullChecks.logError("".decode(), e.message)
    }
}

fun View.setStrokeBackground(
    @Size(min = 1) strokeColor: String,
    topLeftRadius: String,
    topRightRadius: String,
    bottomRightRadius: String,
    bottomLeftRadius: String,
    strokeWidth: String = "".decode()
) {
    try {
        // 创建一个 Builder 并设置圆角半径
        val builder = DrawableCreator.Builder()
            .setCornersRadius(
                topLeftRadius.parse(),
                topRightRadius.parse(),
                bottomRightRadius.parse(),
                bottomLeftRadius.parse()
            ).setStrokeWidth(strokeWidth.parse())
            .setStrokeColor(Color.parseColor(strokeColor))

        var drawable = builder.build()
        this.background = drawable
    } catch (e: Exception) {
        NullChecks.logError("".decode(), e.message)
    }
}

fun View.setSolidBackground(
    @Size(min = 1) solidColor: String,
    topLeftRadius: String,
    topRightRadius: String,
    bottomRightRadius: String,
    bottomLeftRadius: String
) {
    try {
        // 创建一个 Builder 并设置圆角半径
        val builder = DrawableCreator.Builder()
            .setCornersRadius(
                topLeftRadius.parse(),
                topRightRadius.parse(),
                bottomRightRadius.parse(),
                bottomLeftRadius.parse()
            ).setSolidColor(Color.parseColor(solidColor))
        var drawable = builder.build()
        this.background = drawable
    } catch (e: Exception) {
        NullChecks.logError("".decode(), e.message)
    }
}

/**
 * The callback runs first, then the click is reported to SensorsDataAutoTrackHelper; a null
 * receiver gets no listener.
 */
inline fun<reified T : View> T?.setOnClick(crossinline callback : ()-> Unit) {
    if(this == null)
        return
    this.setOnClickListener {
        callback.invoke()
        //自动点击上报
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}

/** Height of the system status bar in pixels (0 where the system gives none). */
fun statusBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the resource is absent, hence the fallback.
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

/** Shows the view, fading it in. */
fun View.fadeIn() {
    // Alpha is reset to 0 before showing so the view does not flash at full opacity.
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(300).start()
}

/** Fades the view out, then hides it. */
fun View.animOut() {
    // hide runs only when the fade completes, so the view stays laid out while it fades.
    animate().alpha(0f).setDuration(300).withEndAction { hide() }.start()
}

/** Plays the view's animation from the start (a Lottie view's; otherwise a fade-in). */
fun playAnim(view: View) {
    if (view is LottieAnimationView) view.playAnimation() else view.fadeIn()
}

/**
 * Unlike setOnClick, this listener does not report the click to analytics.
 */
fun View?.onClick(action: () -> Unit) {
    this?.setOnClickListener { action() }
}
