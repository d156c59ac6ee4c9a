/*
 * Decides for each event, by its name and parameters, whether it is held back.
 */
package unnamed;

import org.json.JSONObject;

/** Picks the events that are held back. */
public interface EventFilter {

    boolean accepts(String eventName, JSONObject params);
}
