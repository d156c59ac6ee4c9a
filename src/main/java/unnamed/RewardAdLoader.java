/*
 * Each load call builds a new RewardVideoManager for the held context and an XYAdRequest whose id
 * comes from StringDecoder, then starts its loadAd.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;

/** After a shake-shown reward video closes: loads the next reward video of the shake slot. */
public class RewardAdLoader {
    private final Context context;

    public RewardAdLoader(Context context) {
        this.context = context;
    }

    public void load(boolean preload, Object request, boolean silent, boolean shaken, boolean bottom, boolean cache, Object listener, Object extra) {
        new RewardVideoManager(context, new XYAdRequest(StringDecoder.decode(""))).loadAd();
    }
}
