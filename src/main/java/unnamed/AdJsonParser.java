/*
 * Maps the server's JSON to AdConfig3 or AdResult with fastjson, parsing the object's string form.
 * Neither method returns null: a null parse gives a newly constructed object instead.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/** The ad SDK's start answers read from the server's JSON. */
public class AdJsonParser {

    public static AdConfig3 parseConfig(JSONObject response) {
        AdConfig3 config = JSON.parseObject(String.valueOf(response), AdConfig3.class);
        return config == null ? new AdConfig3() : config;
    }

    public static AdResult parseResult(JSONObject response) {
        AdResult result = JSON.parseObject(String.valueOf(response), AdResult.class);
        return result == null ? new AdResult() : result;
    }
}
