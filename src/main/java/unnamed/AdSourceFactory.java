/*
 * Keeps two static maps keyed by a source's type string, one holding the source and one its loader
 * factory, filled by the static block when the class loads and by any later register call. create
 * looks up a source by platform, and obtainLoader finds the factory for a source's type and asks
 * it for a loader; both return null when nothing matches. All access is synchronized on the class,
 * so registration and lookup can run from different threads.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adunit.baiducore.BaiduSource;
import com.cyridor.yun.major.adunit.csjcore.CSJSource;
import com.cyridor.yun.major.adunit.gdtcore.GDTSource;
import com.cyridor.yun.major.adunit.kscore.KSSource;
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
        // the networks, each a loader per ad type in AdSourceType's order (feed, interstitial, reward video, full-screen video, splash)
        register(new CSJSource(), byAdType(null, FullScreenVideoAdAdapter::new, CsjRewardVideoAd::new, FullScreenVideoAdapter::new, CsjSplashAdWrapper::new));
        register(new GDTSource(), byAdType(NativeExpressAdProvider::new, GdtInterstitialAdapter::new, RewardVideoAdapter::new, FullScreenAdProvider::new, SplashAdWrapper::new));
        register(new KSSource(), byAdType(KsFeedAdWrapper::new, KsInterstitialAdWrapper::new, RewardVideoAdWrapper3::new, KsFullScreenVideoAdWrapper::new, SplashAdWrapper2::new));
        register(new BaiduSource(), byAdType(BaiduFeedAd::new, BaiduInterstitialAdapter::new, RewardVideoAdWrapper2::new, FullScreenVideoAdHolder::new, SplashAdAdapter::new));
    }

    /** A network's factory: the item's ad type (AdLoaderCreator's count from 1) picks its loader; none where the network has none. */
    private static AdLoaderFactory byAdType(AdLoaderFactory... loaders) {
        return (context, source, item, listener, container, positionId) -> {
            int adType = item.getAdType();
            // Types outside 1 to the number of loaders give null, and so does a null entry. For
            // the CSJ factory, type 1 meets its null entry and yields no loader, while type 2
            // picks the second entry.
            AdLoaderFactory loader = adType < 1 || adType > loaders.length ? null : loaders[adType - 1];
            return loader == null ? null : loader.createLoader(context, source, item, listener, container, positionId);
        };
    }

    /**
     * A second registration with the same source type replaces both the source and the factory.
     */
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
        // A source whose type was never registered has no factory, so null is returned instead of
        // a loader.
        return factory == null ? null : factory.createLoader(context, source, item, listener, container, positionId);
    }
}
