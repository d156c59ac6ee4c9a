package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/** Makes the loader of a position config item, through the creator its ad network registered. */
public class AdLoaderCreator {

    public interface Creator {
        AdLoader create(Context context, PositionConfigBean.PositionConfigItem item, AdListener listener, AdContainer2 container, String positionId);
    }

    private static final Map<String, Creator> CREATORS = new HashMap<>();

    public static synchronized void register(String platform, Creator creator) {
        CREATORS.put(platform, creator);
    }

    /** Null when no network of the item's platform is registered. */
    public static synchronized AdLoader create(Context context, PositionConfigBean.PositionConfigItem item, AdListener listener, AdContainer2 container, String positionId) {
        Creator creator = CREATORS.get(item.getAdPlatform());
        return creator == null ? null : creator.create(context, item, listener, container, positionId);
    }
}
