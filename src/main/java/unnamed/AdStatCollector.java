/*
 * An eager singleton whose report builds a one-entry JSON object from the type and sends it
 * through ReportUtils. A failed put is only logged, and the object is still sent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the kind of start answer the server gave (AdConfig3.reportType). */
public class AdStatCollector {

    private static final AdStatCollector instance = new AdStatCollector();

    public static AdStatCollector getInstance() {
        return instance;
    }

    public void report(int reportType) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(""), reportType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportUtils.sendJson(StringDecoder.decode(""), data);
    }
}
