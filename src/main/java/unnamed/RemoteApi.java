/*
 * Sends requests to a remote JSON API. Each request method resolves its endpoint with buildUrl
 * from one of the decoded path constants. It then fills a JSONObject of parameters under decoded
 * keys and issues it as a Volley POST through JsonRequestFactory, with results going to the
 * caller's listener and errorListener. The request methods differ only in path, parameter keys and
 * which values are optional. getPathPrefix and getBaseHost override BaseApiClient methods.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteApi extends BaseApiClient {

    /**
     * Endpoint paths, decoded once at class initialization; each request method passes one of them
     * to buildUrl.
     */
    public static final String searchPath = StringDecoder.decode("");

    public static final String batchPath = StringDecoder.decode("");

    public static final String optionalSearchPath = StringDecoder.decode("");

    public static final String detailPath = StringDecoder.decode("");

    public static final String listPath = StringDecoder.decode("");

    public static final String summaryPath = StringDecoder.decode("");

    public static final String profilePath = StringDecoder.decode("");


    public RemoteApi(Context context) {
        super(context);

    }

    /**
     * The prefix is decoded again on every call instead of being held in a field.
     */
    @Override
    public String getPathPrefix() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode("");
        
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1720183958261L) {
            System.out.println(endTime - startTime + "");
        }
        
        return result;
    }

    /**
     * The host is whatever DeviceInfoUtils.getConnectionType() returns, fetched anew on every
     * call.
     */
    @Override
    public String getBaseHost() {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoUtils.getConnectionType();
        
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1720183958261L) {
            System.out.println(endTime - startTime + "");
        }
        
        return result;
    }

    /**
     * Posts the keyword to searchPath; both callbacks are handed to the request unchanged.
     */
    public void searchByKeyword(String keyword, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(searchPath);
        // A null or empty keyword leaves params null, so the request is built with no parameter
        // object at all.
        JSONObject params = TextUtils.isEmpty(keyword) ? null : new JSONObject();
        if (!TextUtils.isEmpty(keyword)) {
            // A JSONException from put is swallowed and the request is still sent.
            try { params.put(StringDecoder.decode(""), keyword); } catch (JSONException e) {}
        }
        
        // 构建 JsonRequestFactory 实例并发送请求
        JsonRequestFactory request = JsonRequestFactory.create(context)
                .url(url)
                .params(params)
                .listener(listener)
                .errorListener(errorListener)
                .method(com.android.volley.Request.Method.POST)
                .build();

        
        // The elapsed time measured below covers building the URL and request plus this send call.
        request.send();

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1720183958261L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Same request shape as searchByKeyword, but for optionalSearchPath.
     */
    public void searchOptional(String keyword, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(optionalSearchPath);
        JSONObject params = null;
        if (!TextUtils.isEmpty(keyword)) {
            params = new JSONObject();
            // The object is created only inside the non-empty check, which keeps params null
            // otherwise.
            try { params.put(StringDecoder.decode(""), keyword); } catch (JSONException e) {}
        }
        
        // 构建 JsonRequestFactory 实例并发送请求
        JsonRequestFactory request = JsonRequestFactory.create(context)
                .url(url)
                .params(params)
                .listener(listener)
                .errorListener(errorListener)
                .method(com.android.volley.Request.Method.POST)
                .build();

        
        request.send();

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1720183958261L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Posts to profilePath and always puts id; with org.json, a null id removes the key and leaves
     * an empty object.
     */
    public void fetchDetail(String id, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(profilePath);
        JSONObject params = new JSONObject();
        try { params.put(StringDecoder.decode(""), id); } catch (JSONException e) {}
        
        // 构建 JsonRequestFactory 实例并发送请求
        JsonRequestFactory request = JsonRequestFactory.create(context)
                .url(url)
                .params(params)
                .listener(listener)
                .errorListener(errorListener)
                .method(com.android.volley.Request.Method.POST)
                .build();

        
        request.send();

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1720183958261L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Posts to detailPath; unlike searchOptional, an empty keyword still sends an empty JSONObject
     * rather than null.
     */
    public void fetchDetailOptional(String keyword, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(detailPath);
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(keyword)) {
                params.put(StringDecoder.decode(""), keyword);
            }
        } catch (JSONException e) {}
        
        // 构建 JsonRequestFactory 实例并发送请求
        JsonRequestFactory request = JsonRequestFactory.create(context)
                .url(url)
                .params(params)
                .listener(listener)
                .errorListener(errorListener)
                .method(com.android.volley.Request.Method.POST)
                .build();

        
        request.send();

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1720183958261L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Posts to batchPath; category is included only when non-empty, while filter, orderBy and
     * limit are always put.
     */
    public void fetchPage(String category, String filter, int orderBy, int limit, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(batchPath);
        // The object always exists here, so this endpoint never receives null params.
        JSONObject params = new JSONObject();
        // One try covers all four puts, so a JSONException skips the remaining ones, but the
        // request is still sent.
        try {
            if (!TextUtils.isEmpty(category)) {
                params.put(StringDecoder.decode(""), category);
            }
            params.put(StringDecoder.decode(""), filter);
            params.put(StringDecoder.decode(""), orderBy);
            params.put(StringDecoder.decode(""), limit);
        } catch (JSONException e) {}
        
        // 构建 JsonRequestFactory 实例并发送请求
        JsonRequestFactory request = JsonRequestFactory.create(context)
                .url(url)
                .params(params)
                .listener(listener)
                .errorListener(errorListener)
                .method(com.android.volley.Request.Method.POST)
                .build();

        
        request.send();

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1720183958261L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Posts to listPath with an optional keyword, the order and page, plus a constant 1 under its
     * own decoded key on every call.
     */
    public void fetchList(String keyword, String order, int page, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(listPath);
        JSONObject params = new JSONObject();
        // As in fetchPage, one try wraps every put, so a failure drops the keys after it.
        try {
            if (!TextUtils.isEmpty(keyword)) {
                params.put(StringDecoder.decode(""), keyword);
            }
            params.put(StringDecoder.decode(""), order);
            params.put(StringDecoder.decode(""), page);
            params.put(StringDecoder.decode(""), 1);
        } catch (JSONException e) {}
        
        // 构建 JsonRequestFactory 实例并发送请求
        JsonRequestFactory request = JsonRequestFactory.create(context)
                .url(url)
                .params(params)
                .listener(listener)
                .errorListener(errorListener)
                .method(com.android.volley.Request.Method.POST)
                .build();

        
        request.send();

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1720183958261L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Takes no inputs and posts an empty JSONObject, not null, to summaryPath.
     */
    public void fetchSummary(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(summaryPath);
        JSONObject params = new JSONObject();
        
        // 构建 JsonRequestFactory 实例并发送请求
        JsonRequestFactory request = JsonRequestFactory.create(context)
                .url(url)
                .params(params)
                .listener(listener)
                .errorListener(errorListener)
                .method(com.android.volley.Request.Method.POST)
                .build();

        
        request.send();

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1720183958261L) {
            System.out.println(endTime - startTime + "");
        }
    }
}
