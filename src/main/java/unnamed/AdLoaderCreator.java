/*
 * Turns an item's 1-based ad type into an AdSourceType by index and builds the matching loader,
 * passing the same arguments to each. typeOf maps a kind back to its ad type.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * Makes the own ad core's loader for a config item by its ad type. The item's ad type counts the kinds
 * in AdSourceType's order from 1 (1 feed and 5 splash, as AdFactory has them).
 */
public class AdLoaderCreator {

    /** Null for an ad type it has no loader for. */
    public static AdLoader create(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem item, AdListener listener, AdContainer2 container, String positionId) {
        int adType = item.getAdType();
        // An ad type of 0, a negative type, or one past the last kind returns null instead of
        // indexing out of bounds.
        if (adType < 1 || adType > AdSourceType.values().length) {
            return null;
        }
        switch (AdSourceType.values()[adType - 1]) {
            case FEED:
                return new FeedAdLoader(context, source, item, listener, container, positionId);
            case INTERACTION:
                return new InteractionAdWrapper(context, source, item, listener, container, positionId);
            case REWARD_VIDEO:
                return new RewardVideoAd2(context, source, item, listener, container, positionId);
            case FULL_VIDEO:
                return new FullVideoAd(context, source, item, listener, container, positionId);
            // Every other kind in range, splash included, gets a SplashAd2.
            default:
                return new SplashAd2(context, source, item, listener, container, positionId);
        }
    }

    /** The ad type of a kind. */
    public static int typeOf(AdSourceType type) {
        // The inverse of create's lookup: ordinal 0 gives 1, so typeOf(values()[t - 1]) equals t
        // for every valid t.
        return type.ordinal() + 1;
    }
}
