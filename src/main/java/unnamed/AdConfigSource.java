/*
 * A lazily created singleton API client that POSTs an empty JSON body to a path under its prefix,
 * parses the response with fastjson into Catalog, and hands it to the listener, or a VolleyError
 * to the error listener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/** Fetches the server's show-count model (Catalog) for AdConfigManager2. */
public class AdConfigSource extends BaseApiClient {

    private static volatile AdConfigSource instance;

    /**
     * Double-checked locking on a volatile field creates one instance and takes no lock once it
     * exists.
     */
    public static AdConfigSource getInstance() {
        if (instance == null) {
            synchronized (AdConfigSource.class) {
                if (instance == null) {
                    instance = new AdConfigSource();
                }
            }
        }
        return instance;
    }

    public AdConfigSource() {
        super(AppInitializer.getAppContext());
    }

    @Override
    public String getPathPrefix() {
        return StringDecoder3.decode("");
    }

    public void fetch(final Response.Listener<Catalog> listener, final Response.ErrorListener errorListener) {
        JsonRequestFactory.create(context)
                .url(buildUrl(StringDecoder3.decode("")))
                .params(new JSONObject())
                .listener(response -> {
                    Catalog catalog = JSON.parseObject(String.valueOf(response), Catalog.class);
                    // A response that parses to null becomes a VolleyError carrying the raw text,
                    // so callers see a single failure path.
                    if (catalog == null) {
                        errorListener.onErrorResponse(new VolleyError(String.valueOf(response)));
                    } else {
                        listener.onResponse(catalog);
                    }
                })
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build().send();
    }
}
