/*
 * Gives the pages static analytics calls that all end in AnalyticsTracker: string lists through
 * trackEvent, a ready JSON object through track2.
 */
package unnamed

import org.json.JSONObject

/** The pages' event tracking: each call sends one event, its strings as key/value pairs. */
object EventTracker {

    /** Where the current page was opened from. */
    @JvmStatic
    var source: String = ""

    /**
     * Sends key and value as a two-string list, e.g. ("open", "from", "home") becomes one event
     * with one pair.
     */
    @JvmStatic
    fun initTracker(eventName: String, key: String, value: String) = track(eventName, key, value)

    @JvmStatic
    fun track(eventName: String, vararg params: String) = AnalyticsTracker.trackEvent(eventName, *params)

    @JvmStatic
    fun track(eventName: String, properties: JSONObject) = AnalyticsTracker.track2(eventName, properties)

    @JvmStatic
    fun trackEvent(eventName: String, vararg params: String) = track(eventName, *params)

    /**
     * Sends extra as the only string of the list.
     */
    @JvmStatic
    fun report(eventName: String, extra: String) = track(eventName, extra)
}
