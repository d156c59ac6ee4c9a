/*
 * Keeps a map from page name to the callbacks registered for that page. showAd calls each callback
 * of a name with an ad id, route opens a page and then delivers to it, and preload starts an ad
 * load on the main thread after a delay.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Ad requests addressed to a page: a page observes its name and shows the ad it is sent. */
object AdRouter {

    private val observers = HashMap<String, MutableList<(String) -> Unit>>()

    fun observe(pageName: String, lifecycleOwner: LifecycleOwner, onAd: (String) -> Unit) {
        // A destroyed lifecycle sends no further events, so a callback added now would never be
        // removed; it is skipped instead.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        observers.getOrPut(pageName) { ArrayList() }.add(onAd)
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) observers[pageName]?.remove(onAd)
        })
    }

    /** Starts loading the ad [adId] after [delayMillis], so the page it is sent to finds it ready. */
    fun preload(adId: String, delayMillis: Int) {
        Handler(Looper.getMainLooper()).postDelayed({ AdManager5.preloadAd(adId) }, delayMillis.toLong())
    }

    /** Sends the ad [adId] to the pages observing [pageName]. */
    fun showAd(pageName: String, adId: String) {
        // Iterates over a copy, so a callback that adds or removes callbacks for the same page
        // does not disturb the loop. An unknown page name does nothing.
        observers[pageName]?.toList()?.forEach { it(adId) }
    }

    /** Opens the page at [path] and sends it the ad [adId]. */
    fun route(path: String, adId: String) {
        WebFragments.openPage(path)
        showAd(path, adId)
    }

    /** Logs the page event [code] under [tag] (1 created to 6 destroyed, 11 back to the front, 12 to the back). */
    @JvmStatic
    fun route(tag: String, code: Int) {
        Log.d(tag, code.toString())
    }
}
