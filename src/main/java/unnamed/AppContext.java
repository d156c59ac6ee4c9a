/*
 * Defines the target the statistics cache hands each JSON batch to for upload.
 */
package unnamed;

import org.json.JSONObject;

/** Where the statistics cache uploads a batch. */
public interface AppContext {
    void send(JSONObject batch);
}
