/*
 * Saves the profile as JSON text under one key and parses it back on each read.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The analytics profile properties, kept across runs. */
public class ProfileStore {
    public final PreferenceStore store = new PreferenceStore(AppInitializer.getAppContext(), StringDecoder.decode(""));

    public JSONObject getProfile() {
        try {
            // A missing key reads as an empty string, which fails to parse. That case, like a
            // corrupt value, falls back to a new empty object.
            return new JSONObject(store.getString(StringDecoder.decode("")));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void save(JSONObject profile) {
        store.putString(StringDecoder.decode(""), profile.toString());
    }
}
