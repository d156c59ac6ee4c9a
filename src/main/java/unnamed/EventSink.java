/*
 * Takes each tracked event with its JSON parameters; flush pushes out what is held.
 */
package unnamed;

import org.json.JSONObject;

/** Where tracked events go. */
public interface EventSink {

    void trackEvent(String eventName, JSONObject params);

    void flush();
}
