package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adunit.meteorcore.meteorAdLoaderGenerator;
import com.cyridor.yun.major.adunit.meteorcore.meteorSource;

import java.util.HashMap;
import java.util.Map;

/** The ad networks by platform: each registers its adapter (AdSlot3) and its loader factory. */
public class AdSourceFactory {
    private static final Map<String, AdSlot3> SOURCES = new HashMap<>();
    private static final Map<String, AdLoaderFactory> FACTORIES = new HashMap<>();

    static {
        // the own ad core's plug-in, found by its source type like any network
        register(new meteorSource(), new meteorAdLoaderGenerator());
    }

    public static synchronized void register(AdSlot3 source, AdLoaderFactory factory) {
        SOURCES.put(source.getSourceType(), source);
        FACTORIES.put(source.getSourceType(), factory);
    }

    /** Null when no network of this platform is registered. */
    public static synchronized AdSlot3 create(String platform) {
        return SOURCES.get(platform);
    }

    /** The source's network makes the item's loader; null when it has none. */
    public static synchronized AdLoader obtainLoader(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem item, AdListener listener, AdContainer2 container, String positionId) {
        AdLoaderFactory factory = FACTORIES.get(source.getSourceType());
        return factory == null ? null : factory.createLoader(context, source, item, listener, container, positionId);
    }
}
