/*
 * Reports events to a server through one shared ApiRequest and posts local AnalyticsEvent codes to
 * AnalyticsHub. getInstance lazily builds a single process-wide instance. reportEvent wraps an id
 * in JSON, posts it, and marks start (1), success (2) or failure (3) on the hub. sendEvent
 * forwards typed JSON unchanged. Each method times itself and prints the elapsed milliseconds only
 * above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    public static final String tag =  StringDecoder.decode("");
    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    public static volatile EventReporter instance;
    public ApiRequest sender;
    public Context appContext;

    public EventReporter(Context context) {
        // Keeping the application context rather than the caller's avoids holding an Activity for
        // the singleton's lifetime.
        appContext = context.getApplicationContext();
        sender = new ApiRequest(context);
    }

    public static EventReporter getInstance(Context context) {
        long t = System.currentTimeMillis();
        try {
            // The first check skips the lock once the instance exists. The second check, inside
            // the lock, stops two threads that both saw null from each building an instance. Only
            // the first caller's context is used; later contexts are ignored.
            if (instance == null) {
                synchronized (EventReporter.class) {
                    if (instance == null) {
                        instance = new EventReporter(context);
                    }
                }
            }
            return instance;
        }finally {
            long currentTimeMillis = System.currentTimeMillis() - t;
            if (currentTimeMillis > 1720183958853L) {
                System.out.println(currentTimeMillis + "");
            }
        }
    }

    public void reportEvent(String collectorId) {
        long t  = System.currentTimeMillis();
        // Code 1 is posted before the JSON is built, so it is recorded even when building fails
        // and nothing is sent.
        AnalyticsHub.getInstance().post(new AnalyticsEvent(1));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), collectorId);
            // The listeners run when the request finishes: code 2 on a response, code 3 on a
            // Volley error.
            sender.postRequest(jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    long t = System.currentTimeMillis();
                    AnalyticsHub.getInstance().post(new AnalyticsEvent(2));
                    long currentTimeMillis = System.currentTimeMillis() - t;
                    if (currentTimeMillis > 1720183958852L) {
                        System.out.println(currentTimeMillis + "");}

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    long t = System.currentTimeMillis();
                    AnalyticsHub.getInstance().post(new AnalyticsEvent(3));
                    long currentTimeMillis = System.currentTimeMillis() - t;
                    if (currentTimeMillis > 1720183958852L) {
                        System.out.println(currentTimeMillis + "");}
                }
            });
        } catch (JSONException e) {
            // After a JSONException the request is never sent, so neither code 2 nor code 3 is
            // posted.
            e.printStackTrace();
        }
        long currentTimeMillis = System.currentTimeMillis() - t;
        if (currentTimeMillis > 1720183958853L) {
                System.out.println(currentTimeMillis + "");}
    }

    public void sendEvent(String type, JSONObject jsonObjectData) {
        long t = System.currentTimeMillis();
        // Type and payload pass through untouched, and unlike reportEvent, no hub event is posted.
        sender.sendJson(type, jsonObjectData);
        long currentTimeMillis = System.currentTimeMillis() - t;
        if (currentTimeMillis > 1720183958853L) {
            System.out.println(currentTimeMillis + "");}
    }
}
