/*
 * Keeps one shared StatEventHandler for all statistics events. send(Context, …) posts each event
 * to it, and flush asks it to upload everything it holds. The handler is built with this object as
 * its AppContext, whose send(JSONObject) hands a batch to EventReporter under a key from
 * StringDecoder. getHandler builds the handler lazily under the instance lock, so concurrent first
 * calls still share one handler.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The statistics events' way out: kept in the statistics cache, uploaded in batches on a flush. */
public class ReportSender implements AppContext {

    /**
     * volatile, so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private static volatile ReportSender instance;
    private StatEventHandler handler;

    public static ReportSender getInstance() {
        if (instance == null) {
            synchronized (ReportSender.class) {
                if (instance == null) {
                    instance = new ReportSender();
                }
            }
        }
        return instance;
    }

    public synchronized StatEventHandler getHandler() {
        if (handler == null) {
            handler = new StatEventHandler(this, null);
        }
        return handler;
    }

    public void send(Context context, String type, JSONObject data) {
        getHandler().postStat(type, data);
    }

    /** Uploads every cached event. */
    public void flush() {
        getHandler().requestUploadAll();
    }

    @Override
    public void send(JSONObject batch) {
        EventReporter.getInstance(AppInitializer.getAppContext()).sendEvent(StringDecoder.decode(""), batch);
    }
}
