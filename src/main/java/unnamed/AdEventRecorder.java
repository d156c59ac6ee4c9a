/*
 * Builds a small JSON object per call and sends it through ReportUtils.sendJson: one method
 * records the host and the config's success flag, the other an event's type, its value and whether
 * it was filtered and sent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps what the ad switch did for the report hub: the host its answer came through, the events it held back. */
public class AdEventRecorder {

    public static void recordHost(AdConfig3 config, String hostUrl) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(""), hostUrl);
            data.put(StringDecoder.decode(""), config.success);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportUtils.sendJson(StringDecoder.decode(""), data);
    }

    public static void recordEvent(int type, String value, boolean filtered, boolean sent) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(""), type);
            data.put(StringDecoder.decode(""), value);
            data.put(StringDecoder.decode(""), filtered);
            data.put(StringDecoder.decode(""), sent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportUtils.sendJson(StringDecoder.decode(""), data);
    }
}
