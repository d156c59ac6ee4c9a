/*
 * A singleton that posts bid requests to the bidding server and parses the JSON answer into a
 * protobuf. Each requestBid overload puts its arguments into a JSON body under decoded keys. send
 * posts that body with StringVolleyRequest and merges the reply into the given Resp builder. The
 * callback gets either the built message or failure text when the JSON build, the network call or
 * the parse fails.
 */
package unnamed;

import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingBean;
import com.cyridor.yun.component.beans.pb.KuaiShouS2SBiddingBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's server-side bidding service for the CSJ and Kuaishou loaders: it takes the SDK's bid
 * token and answers with the network's bid (the Resp of the network's S2S bean, as JSON).
 */
public class BiddingManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final BiddingManager INSTANCE = new BiddingManager();

    public static BiddingManager getInstance() {
        return INSTANCE;
    }

    /** Kuaishou: the callback gets a KuaiShouS2SBiddingBean.Resp. */
    public void requestBid(String bidToken, String posId, String sourceType, DownloadCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), bidToken);
            params.put(StringDecoder.decode(""), posId);
            params.put(StringDecoder.decode(""), sourceType);
        } catch (JSONException e) {
            callback.onFail(e.getMessage());
            return;
        }
        send(params, KuaiShouS2SBiddingBean.Resp.newBuilder(), callback);
    }

    /** CSJ: the callback gets a CSJS2SBiddingBean.Resp. */
    public void requestBid(String bidToken, String posNameKey, String codeId, String adPosName, DownloadCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), bidToken);
            params.put(StringDecoder.decode(""), posNameKey);
            params.put(StringDecoder.decode(""), codeId);
            params.put(StringDecoder.decode(""), adPosName);
        } catch (JSONException e) {
            callback.onFail(e.getMessage());
            return;
        }
        send(params, CSJS2SBiddingBean.Resp.newBuilder(), callback);
    }

    @SuppressWarnings("unchecked")
    void send(JSONObject params, Message.Builder answer, DownloadCallback callback) {
        // Each overload passes a fresh Resp builder, so replies from separate calls never merge
        // into one message; Volley errors reach onFail as their string form.
        StringVolleyRequest.newBuilder(AppInitializer.getAppContext())
                .url(StringDecoder.decode(""))
                .params(params)
                .listener(response -> {
                    try {
                        // JsonFormat.merge fills the builder from the reply text; a malformed
                        // reply throws and is reported through onFail.
                        JsonFormat.merge(response, answer);
                        callback.onSuccess(answer.build());
                    } catch (Exception e) {
                        callback.onFail(e.getMessage());
                    }
                })
                .errorListener(error -> callback.onFail(String.valueOf(error)))
                .build()
                .send();
    }
}
