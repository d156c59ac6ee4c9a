/*
 * Keeps one fetcher for the whole application, created with double-checked locking. fetch posts an
 * empty JSON body to the strategy path and parses the answer with fastjson. A parsed ConfigBean
 * goes to onSuccess; a null parse or a network error goes to onFail.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;

import org.json.JSONObject;

/** Fetches the remote ad strategy (ConfigBean) for AdConfigManager2. */
public class AdListFetcher extends BaseApiClient {

    /**
     * volatile so that the double-checked locking in getFetcher never hands out a partly built
     * instance.
     */
    private static volatile AdListFetcher fetcher;

    public static AdListFetcher getFetcher(Context context) {
        if (fetcher == null) {
            synchronized (AdListFetcher.class) {
                if (fetcher == null) {
                    // The application context is stored so that this long-lived singleton holds no
                    // Activity.
                    fetcher = new AdListFetcher(context.getApplicationContext());
                }
            }
        }
        return fetcher;
    }

    public AdListFetcher(Context context) {
        super(context);
    }

    @Override
    public String getPathPrefix() {
        return StringDecoder3.decode("");
    }

    public void fetch(final DownloadCallback callback) {
        JsonRequestFactory.create(context)
                .url(buildUrl(StringDecoder3.decode("")))
                .params(new JSONObject())
                .listener(response -> {
                    ConfigBean config = JSON.parseObject(String.valueOf(response), ConfigBean.class);
                    // When parsing yields nothing, the raw response text becomes the failure
                    // message.
                    if (config == null) {
                        callback.onFail(String.valueOf(response));
                    } else {
                        callback.onSuccess(config);
                    }
                })
                .errorListener(error -> callback.onFail(error.getMessage()))
                .method(Request.Method.POST)
                .build().send();
    }
}
