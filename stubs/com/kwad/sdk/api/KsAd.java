// Stand-in for the Kuaishou ad SDK, which no registry serves: no network; answers on the main looper.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** What the SDK's ads share: extras, the price (cents; 0: the slot does not bid) and the bid notices. */
public abstract class KsAd {
    protected final Handler main = new Handler(Looper.getMainLooper());
    private int bidEcpm;

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public int getECPM() {
        return bidEcpm;
    }

    public void setBidEcpm(int bidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    public boolean isAdEnable() {
        return true;
    }
}
