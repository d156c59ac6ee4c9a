/*
 * Sends API requests through a Volley queue built from the application, turning each request's
 * method code, path, params and base URL into a CommonJsonRequest. Each JSON response is checked
 * for an array under a decoded key, which picks the array or object parameterized type. fastjson
 * then binds the response to a ResponseBean, whose data goes to the callback. Volley errors and
 * parse failures both go through notifyFailure, which maps the error to two strings. sendRequest
 * returns this so calls can be chained.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.blizzard.tool.network.core.ResponseBean;
import com.blizzard.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class VolleyJsonClient extends BaseRequestSender {

    /**
     * One queue per client, shared by every request sent through it.
     */
    public final RequestQueue requestQueue;
    /**
     * Matches any request passed to it.
     */
    public final RequestQueue.RequestFilter acceptAllFilter = request -> true;

    public VolleyJsonClient(Application application) {
        this.requestQueue = Volley.newRequestQueue(application);
    }

    @Override
    public <T> RequestChain sendRequest(ApiRequest4 apiRequest, IResponse<T> iResponse) {
        // Both listeners route back into this client; a null iResponse makes the notify methods do
        // nothing.
        CommonJsonRequest request = new CommonJsonRequest(
                toVolleyMethod(apiRequest.getMethod()),
                buildUrl(apiRequest.getPath()),
                buildJsonParams(apiRequest.getParams()),
                buildHeaders(apiRequest.getBaseUrl()),
                apiRequest.getUrl(),
                object -> handleResponse(iResponse, object),
                volleyError -> handleError(iResponse, volleyError)
        );
        // Adding to the queue starts the call asynchronously, so the callbacks run later and the
        // returned chain holds no result.
        requestQueue.add(request);
        return this;
    }

    private void handleError(IResponse response, VolleyError error) {
        notifyFailure(response, error);
    }

    private void handleResponse(IResponse response, JSONObject object) {
        try {
            Object data;
            // The && chain reads data only after has() succeeds; a missing, null or non-array
            // value selects the object type.
            boolean isArrayData = object.has(StringDecoder.decode(""))
                    && (data = object.get(StringDecoder.decode(""))) != null
                    && data instanceof JSONArray;

            ParameterizedType type = isArrayData ? getArrayType(response) : getObjectType(response);
            // The org.json object is re-serialised so fastjson can bind it to the generic
            // ResponseBean type.
            ResponseBean responseBean = JSON.parseObject(object.toString(), type);
            notifySuccess(response, responseBean);
        } catch (JSONException e) {
            e.printStackTrace();
            notifyFailure(response, new ParseError());
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            notifyFailure(response, new ParseError());
        }
    }

    /**
     * Example: params {a=1} become an outer object whose single decoded key holds {"a":1}; a null
     * map gives that key an empty object.
     */
    public final JSONObject buildJsonParams(HashMap<String, Object> params) {
        JSONObject json = new JSONObject();
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                // A failing put is logged and skipped so the remaining keys are still added.
                try {
                    json.put(key, value);
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        JSONObject apiParams = new JSONObject();
        try {
            apiParams.put(StringDecoder.decode(""), json);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return apiParams;
    }

    // Maps the request's method code (1-4) to a Volley method; anything else becomes TRACE.
    public final int toVolleyMethod(int method) {
        switch (method) {
            case 1:
                return Request.Method.GET;
            case 2:
                return Request.Method.POST;
            case 3:
                return Request.Method.PUT;
            case 4:
                return Request.Method.DELETE;
            default:
                return Request.Method.TRACE;
        }
    }

    /**
     * bean must be non-null whenever response is, since its data field is read directly.
     */
    public final <T> void notifySuccess(IResponse<T> response, ResponseBean<T> bean) {
        if (response != null) {
            response.onSuccess(bean.data);
        }
    }

    public final <T> void notifyFailure(IResponse<T> response, VolleyError error) {
        if (response != null) {
            // The pair's first and second become the two onFailure arguments and must be Strings
            // for the casts to succeed.
            Pair pair = ErrorMessageMapper.mapError(error);
            response.onFailure((String) pair.first, (String) pair.second);
        }
    }
}
