/*
 * Hands each event and each flush to the shared ReportSender, passing the stored context along
 * with every event.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Events kept in the statistics cache; a flush uploads them. */
public class LocalEventSink implements EventSink {

    public final Context context;

    public LocalEventSink(Context context) {
        this.context = context;
    }

    @Override
    public void trackEvent(String eventName, JSONObject params) {
        // One send per event; nothing is grouped or held back here.
        ReportSender.getInstance().send(context, eventName, params);
    }

    @Override
    public void flush() {
        ReportSender.getInstance().flush();
    }
}
