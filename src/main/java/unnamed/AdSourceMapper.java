/*
 * Parses the text with fastjson and copies the entries into a new HashMap. Any failure yields an
 * empty map instead.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/** An ad's report data (a JSON object) as the stats SDK's extras. */
public class AdSourceMapper {

    public static Map<String, Object> map(String reportData) {
        try {
            return new HashMap<>(JSON.parseObject(reportData));
        } catch (Exception e) {
            return new HashMap<>();
        }
    }
}
