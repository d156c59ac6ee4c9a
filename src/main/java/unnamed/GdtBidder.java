/*
 * Sends one server-side bid request: requestBid puts the app id, SDK version, buyer id and slot id
 * under decoded keys and hands them, with a new GDTS2SBiddingBean.Resp builder and the caller's
 * callback, to BiddingManager.
 */
package unnamed;

import com.cyridor.yun.component.beans.pb.GDTS2SBiddingBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's server-side bidding service for GDT: it takes the app id, the SDK version, the SDK's
 * buyer id and the slot, and answers with GDT's bid (GDTS2SBiddingBean.Resp, as JSON).
 */
public class GdtBidder {
    /**
     * Created when the class loads and holds no fields, so one instance serves every caller.
     */
    private static final GdtBidder INSTANCE = new GdtBidder();

    public static GdtBidder getInstance() {
        return INSTANCE;
    }

    public void requestBid(String appId, String sdkVersion, String buyerId, String posId, DownloadCallback callback) {
        JSONObject params = new JSONObject();
        // A null argument leaves its key out of the JSON object rather than storing null.
        try {
            params.put(StringDecoder.decode(""), appId);
            params.put(StringDecoder.decode(""), sdkVersion);
            params.put(StringDecoder.decode(""), buyerId);
            params.put(StringDecoder.decode(""), posId);
        } catch (JSONException e) {
            callback.onFail(e.getMessage());
            return;
        }
        BiddingManager.getInstance().send(params, GDTS2SBiddingBean.Resp.newBuilder(), callback);
    }
}
