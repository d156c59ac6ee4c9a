/*
 * Filters config items by bidding type before passing them on to AdSourceFactory.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** The loaders of bidding items (a bidding type set): their network makes them; null for any other item. */
public class BidLoaderFactory {
    public static AdLoader obtainLoader(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem item, AdListener listener, AdContainer2 container, String positionId) {
        // A getBiddingTypeByDefault of 0 returns null; any other value, e.g. 1 or 2, is handed to
        // AdSourceFactory with the same arguments.
        return item.getBiddingTypeByDefault() == 0 ? null : AdSourceFactory.obtainLoader(context, source, item, listener, container, positionId);
    }
}
