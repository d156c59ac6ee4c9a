/*
 * Sends named events to the Sensors Data analytics SDK. trackEvent packs its string arguments into
 * a JSON object and passes it to track2. track2 forwards the event to the SDK's shared instance,
 * using the call without properties when the object is null.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object AnalyticsTracker {
    val logTag = StringDecoder.decode("")
    var eventPrefix = StringDecoder.decode("")

    @JvmStatic
    fun trackEvent(eventName: String, vararg eventKeys: String) {
        // Arguments are key/value pairs; an odd count gets an empty last value
        val mutList = eventKeys.toMutableList()
        if (mutList.size % 2 != 0) {
            mutList.add("")
        }
        try {
            val eventData = JSONObject()
            (0..mutList.lastIndex step 2).forEach {
                eventData.put(mutList[it], mutList[it + 1])
            }
            track2(eventName, eventData)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun track2(eventName: String, eventData: JSONObject?) {
        // The log text is built but not used
        val logPrefix = StringDecoder.decode("")
        val logMessage = eventName + StringDecoder.decode("") + eventData?.toString()

        if (eventData == null) {
            SensorsDataAPI.sharedInstance().track(eventName)
        } else {
            SensorsDataAPI.sharedInstance().track(eventName, eventData)
        }
    }

}
