// Stand-in for the Baidu mobile ads SDK, which no registry serves: no network; answers on the main looper.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

/** What the SDK's ads share: the price level and the bid notices (the price they are given is kept). */
public abstract class BaiduAd {
    public String winPrice;
    public String lossReason;

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price, HashMap<String, Object> info) {
        winPrice = price;
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        lossReason = reason;
    }
}
