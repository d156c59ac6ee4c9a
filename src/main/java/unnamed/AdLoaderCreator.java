package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/** Makes the loader of a position config item, through the creator its ad network registered. */
public class AdLoaderCreator {

    public interface Creator {
        AdLoader create(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem item, AdListener listener, AdContainer2 container, String positionId);
    }

    private static final Map<String, Creator> CREATORS = new HashMap<>();

    public static synchronized void register(String sourceType, Creator creator) {
        CREATORS.put(sourceType, creator);
    }

    /** Null when the source's network registered no creator. */
    public static synchronized AdLoader create(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem item, AdListener listener, AdContainer2 container, String positionId) {
        Creator creator = CREATORS.get(source.getSourceType());
        return creator == null ? null : creator.create(context, source, item, listener, container, positionId);
    }
}
