/*
 * fillParams puts the current wall-clock time in milliseconds into the object under a key from
 * StringDecoder, replacing any value already held there.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Adds the request time to the signed device parameters. */
public class RequestParamsFiller {

    public static void fillParams(JSONObject params) throws JSONException {
        params.put(StringDecoder.decode(""), System.currentTimeMillis());
    }
}
