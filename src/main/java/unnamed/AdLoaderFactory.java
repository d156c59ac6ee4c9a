package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** An ad network's maker of loaders for its config items (e.g. meteorAdLoaderGenerator). */
public interface AdLoaderFactory {
    /** Null when the network has no loader for the item. */
    AdLoader createLoader(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem item, AdListener listener, AdContainer2 container, String positionId);
}
