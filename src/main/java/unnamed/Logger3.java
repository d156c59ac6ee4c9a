/*
 * Builds a JSON POST for one URL, sends it on the shared Volley queue and ends each send in
 * exactly one IResponse call. A static factory makes a fresh builder, addParam fills its params,
 * and any of the four send methods reaches execute. Volley then calls onAnswer or onError on the
 * main thread. onAnswer parses one field of the reply as the type that typeOf reads off the
 * response's class.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's HTTP request builder: posts the added parameters as JSON to the URL on the app's Volley
 * queue and hands the answer's data to the IResponse, read as the type the IResponse takes.
 */
public class Logger3 {

    public final String url;
    public final JSONObject params = new JSONObject();

    public Logger3(String url) {
        this.url = url;
    }

    public static Logger3 request(String url) {
        return new Logger3(url);
    }

    /**
     * fetch, getLogger and newRequest do the same as request: each returns a new builder, never a
     * shared one.
     */
    public static Logger3 fetch(String url) {
        return request(url);
    }

    public static Logger3 getLogger(String url) {
        return request(url);
    }

    public static Logger3 newRequest(String url) {
        return request(url);
    }

    public Logger3 addParam(String key, String value) {
        try {
            // put replaces any earlier value for the same key. A failed put is only printed, and
            // the chain goes on without that parameter.
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public <T> void execute(final IResponse<T> response) {
        // The body is params as it stands at this call, so parameters must be added before it.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, params,
                answer -> onAnswer(answer, response),
                error -> onError(error, response));
        ParamsHelper.getRequestQueue(Utils.getApp()).add(request);
    }

    public <T> void subscribe(IResponse<T> response) {
        execute(response);
    }

    public <T> void report(IResponse<T> response) {
        execute(response);
    }

    public <T> void enqueue(IResponse<T> response) {
        execute(response);
    }

    public static <T> void onAnswer(JSONObject answer, IResponse<T> response) {
        T data;
        try {
            Object value = answer.opt(StringDecoder.decode(""));
            // A missing or JSON-null field gives onSuccess(null). A parse error instead becomes
            // onFailure with code -1 and the exception's text.
            data = value == null || value == JSONObject.NULL ? null : JSON.parseObject(value.toString(), typeOf(response));
        } catch (Exception e) {
            response.onFailure(String.valueOf(-1), String.valueOf(e));
            return;
        }
        // This call sits after the try, so an exception thrown by onSuccess is not turned into
        // onFailure.
        response.onSuccess(data);
    }

    public static <T> void onError(VolleyError error, IResponse<T> response) {
        // The code is -1 when no HTTP response came back; otherwise it is the server's status,
        // e.g. 404.
        int code = error.networkResponse == null ? -1 : error.networkResponse.statusCode;
        response.onFailure(String.valueOf(code), String.valueOf(error));
    }

    /** The type argument the response's class gives IResponse; Object when it gives none. */
    public static Type typeOf(IResponse<?> response) {
        // Only interfaces the class itself declares are read. An anonymous new IResponse<User>()
        // {} gives User, while a subclass of an implementing class gives Object.
        for (Type type : response.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IResponse.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
