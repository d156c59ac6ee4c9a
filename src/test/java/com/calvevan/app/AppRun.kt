/*
 * Drives the app from a Robolectric run. It picks an intent from the start property, builds and
 * sets up that activity, and advances the main looper. It then prints the visible view tree and
 * renders the page, plus any shown top-level windows, into a PNG. routeIntent resolves ARouter
 * paths, windowRoots reads the framework's list of window roots, and printViews walks a view tree
 * depth-first.
 */
package com.calvevan.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.wifi.activity.ARouterShellActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The run command (README), not a test of the suite: starts the manifest's launcher activity, or
 * the activity class or ARouter path given as -Dstart=..., lets the main looper run -Dseconds=...
 * (default 3), prints the visible views and saves a screenshot under target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRun {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // A missing property becomes empty, which selects the manifest's launcher. A leading slash
        // means an ARouter path, and anything else is taken as a class name.
        val start = System.getProperty("start").orEmpty()
        val intent = when {
            start.isEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("The manifest names no launcher activity: give one with -Dstart=<class or /route/path>")
            start.startsWith("/") -> routeIntent(start)
            else -> Intent().setClassName(app, start)
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // The seconds property is parsed with toLong, so a non-numeric value throws
        // NumberFormatException. For example, -Dseconds=5 runs five seconds of posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(System.getProperty("seconds", "3").toLong()))

        val root = activity.window.decorView
        println("== ${activity.javaClass.name} (${activity.javaClass.simpleName}), visible views:")
        printViews(root, 0)
        // Width and height are raised to at least 1 because a bitmap with a zero dimension cannot
        // be created, which is the case when the decor view was never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // windows on top of the page (dialogs), drawn centred over a dimmed page
        for (window in windowRoots().filter { it !== root && it.isShown }) {
            println("== window on top:")
            printViews(window, 0)
            // Each window first dims everything drawn so far with translucent black, so every
            // further dialog darkens the page again.
            canvas.drawColor(0x66000000)
            canvas.save()
            // Centres the window on the page. For example, a 300 px wide dialog on the 720 px wide
            // xhdpi page is shifted by (720 - 300) / 2 = 210 px.
            canvas.translate((root.width - window.width) / 2f, (root.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screenshots/${activity.javaClass.simpleName}.png")
        // The file is named after the activity's simple name, so a later run of the same activity
        // overwrites it.
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    /** An ARouter path as the app would open it: an activity route directly, a fragment route in the shell. */
    private fun routeIntent(path: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val postcard = ARouter.getInstance().build(path)
        // completion fills in the postcard's type, destination and extras from ARouter's route
        // table, and the when below reads them. Any route that is not an activity, such as a
        // fragment, opens inside ARouterShellActivity, which receives the path under KEY_PATH.
        LogisticsCenter.completion(postcard)
        return when (postcard.type) {
            RouteType.ACTIVITY -> Intent(app, postcard.destination).putExtras(postcard.extras)
            else -> Intent(app, ARouterShellActivity::class.java).putExtra(ARouterShellActivity.KEY_PATH, path)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // WindowManagerGlobal is internal to the framework, so its singleton and its mViews list
        // are reached by reflection. toList copies the list so the caller loops over a fixed
        // snapshot.
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.toList()
    }

    private fun printViews(view: View, depth: Int) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown) return
        // A view with no id, or whose id has no resource entry, prints as a dash.
        val name = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + "${view.javaClass.simpleName} ${name.ifEmpty { "-" }}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), depth + 1)
    }
}
