/*
 * Sends analytics events through the SensorsData singleton, turning alternating key and value
 * strings into a JSON property object and then passing it to trackWithJson.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONObject

object AnalyticsTracker3 {

    fun trackEvent(event: String, vararg keyAndValues: String) {
        val list = keyAndValues.toMutableList()
        // With an odd count the last key has no value, so an empty string is added as its value:
        // ("a") becomes {"a": ""}.
        if (list.size % 2 != 0) {
            list.add("")
        }

        try {
            val jsonObject = JSONObject()
            var index = 0
            while (index < list.size) {
                jsonObject.put(list[index], list[index + 1])
                index += 2
            }

            trackWithJson(event, jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackWithJson(event: String, jsonObject: JSONObject?) {
        if (jsonObject == null) {
            SensorsDataAPI.sharedInstance().track(event)
        } else {
            SensorsDataAPI.sharedInstance().track(event, jsonObject)
        }
    }
}
