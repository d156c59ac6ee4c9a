/*
 * Subclasses supply the page class and a page listener. show registers that listener in AdManager
 * and starts the page with the slot id and the ad's JSON text as extras. price and cpm are
 * protected for subclasses to fill.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

/**
 * A house ad shown on its own page (interstitial, reward or full-screen video): show() opens the page
 * with the ad's JSON, and the page reports to the listener registered under that JSON.
 */
public abstract class AdObject<L> {
    protected final AdInfo2 adInfo;
    protected final String slotId;
    protected L listener;
    /** The price the loader bid and its configured one, as its statistics report them. */
    protected Object price;
    protected double cpm;

    protected AdObject(AdInfo2 adInfo, String slotId) {
        this.adInfo = adInfo;
        this.slotId = slotId;
    }

    public JSONObject getExtraInfo() {
        return adInfo.getExtraData();
    }

    protected abstract Class<? extends Activity> getActivityClass();

    /** What the page's events become for the ad's listener. */
    protected abstract RewardVideoListener createPageListener();

    public void show(Activity activity) {
        // the ad's JSON is also the key its page finds the listener by
        String ad = adInfo.getExtraData().toString();
        // The listener is registered before startActivity, so it is in place before the page can
        // ask for it; showing the same ad again replaces the earlier listener.
        AdManager.getInstance().register(ad, createPageListener());
        Intent intent = new Intent(activity, getActivityClass());
        intent.putExtra(StringDecoder.decode(""), slotId);
        intent.putExtra(StringDecoder.decode(""), ad);
        activity.startActivity(intent);
    }
}
