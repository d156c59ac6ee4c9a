/*
 * Picks a caching strategy from an ad loader's kind, then runs it to store the loader and record
 * what happened. createStrategy tests the loader's flags in a fixed order: draw, then template,
 * then native, with a fallback when none is set. Every strategy follows the same steps. It takes
 * its key from the handler's id for its kind and records the cache's description in the snapshot.
 * It then reports event code 3, stores the loader under that key and records the description
 * again. The four kinds differ only in which handler id and which AdCacheManager2 cache they use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

public class AdStrategyFactory {

    // Picks the cache strategy that matches the loader's ad kind.
    public static AdStrategy createStrategy(@NonNull AdLoader adLoader, XYAdHandler orangeProviderHandler,String spaceId) {
        long mgCurTime = System.currentTimeMillis();
        AdStrategy strategy;
        // Order decides ties: a loader flagged as both draw and native gets DrawStrategy, because
        // the draw test comes first.
        if (adLoader.isDraw() == true) {
            strategy = new DrawStrategy(orangeProviderHandler,spaceId);
        } else if (adLoader.isTemplate()== true) {
            strategy = new TemplateStrategy(orangeProviderHandler,spaceId);
        } else if (adLoader.isNative()) {
            strategy = new NativeStrategy(orangeProviderHandler,spaceId);
        } else {
            strategy = new FallbackStrategy(orangeProviderHandler,spaceId);
        }

        long ticks = System.currentTimeMillis() - mgCurTime;
        if (ticks > 1720183958914L) {
            System.out.println( ticks + "" );
        }

        return strategy;
    }

    /**
     * Chosen when the loader is none of draw, template or native, and stores it through the
     * AdLoaderManager.
     */
    public static final class FallbackStrategy implements AdStrategy {
        public final XYAdHandler handler;
        public final String spaceId;

        public FallbackStrategy(XYAdHandler handler,String spaceId) {
            this.handler = handler;
            this.spaceId = spaceId;
        }

        @Override
        public void handle(AdPositionSnapshot snapshot, AdLoader loader) {
            long mgCurTime = System.currentTimeMillis();
            // The cache key is the handler's fallback id, not the loader's own ad id, which is
            // only passed along in the report.
            String advId = handler.getFallbackAdvId();
            String log = StringDecoder.decode("") + loader.getSource() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("") + advId;
            AdLoaderManager manager = AdCacheManager2.getAdLoaderManager();
            // Recording the description before and after the load lets the snapshot hold the cache
            // state on both sides of the change.
            snapshot.recordCacheState(manager.describe(advId));
            // The event goes out with code 3 and the loader's ad id before the loader is added, so
            // it is reported even if the load that follows throws.
            ReportUtils.reportEvent(snapshot,advId, 3, loader.getAdId());
            manager.load(advId, loader);
            snapshot.recordCacheState(manager.describe(advId));

            long ticks = System.currentTimeMillis() - mgCurTime;
            if (ticks > 1720183958914L) {
                System.out.println( ticks + "" );
            }
        }
    }

    /**
     * Used for template loaders; it stores them in the LoaderCacheApi under the handler's template
     * id.
     */
    public static final class TemplateStrategy implements AdStrategy {
        public final XYAdHandler handler;
        public final String spaceId;

        public TemplateStrategy(XYAdHandler handler,String spaceId) {
            this.handler = handler;
            this.spaceId = spaceId;
        }

        @Override
        public void handle(AdPositionSnapshot snapshot, AdLoader loader) {
            long mgCurTime = System.currentTimeMillis();
            String advId = handler.getTemplateAdvId();
            String log = StringDecoder.decode("") + loader.getSource() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("") + advId;
            LoaderCacheApi manager = AdCacheManager2.getLoaderCacheApi();
            snapshot.recordCacheState(manager.describe(advId));
            ReportUtils.reportEvent(snapshot,advId, 3, loader.getAdId());
            // This load call falls between the two snapshot recordings, so the second description
            // reflects the newly added loader.
            manager.load(advId, loader);
            snapshot.recordCacheState(manager.describe(advId));

            long ticks = System.currentTimeMillis() - mgCurTime;
            if (ticks > 1720183958914L) {
                System.out.println( ticks + "" );
            }
        }
    }

    /**
     * Used for native loaders; unlike the other kinds it stores through putLoader on the
     * AdLoaderCache, keyed by the handler's native id.
     */
    public static final class NativeStrategy implements AdStrategy {
        public final String spaceId;
        public final XYAdHandler handler;

        public NativeStrategy(XYAdHandler handler,String spaceId) {
            this.spaceId = spaceId;
            this.handler = handler;
        }

        @Override
        public void handle(AdPositionSnapshot snapshot, AdLoader loader) {
            long mgCurTime = System.currentTimeMillis();
            String advId = handler.getNativeAdvId();
            String log = StringDecoder.decode("") + loader.getSource() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("") + advId;
            AdLoaderCache manager = AdCacheManager2.getAdLoaderCache();
            snapshot.recordCacheState(manager.describe(advId));
            ReportUtils.reportEvent(snapshot,advId, 3, loader.getAdId());
            manager.putLoader(advId, loader);
            snapshot.recordCacheState(manager.describe(advId));

            long ticks = System.currentTimeMillis() - mgCurTime;
            if (ticks > 1720183958913L) {
                System.out.println( ticks + "" );
            }
        }
    }

    /**
     * Used for draw loaders, and takes priority over every other kind; it loads into the AdCache
     * under the handler's draw id.
     */
    public static final class DrawStrategy implements AdStrategy {
        public final String spaceId;
        public final XYAdHandler handler;

        public DrawStrategy(XYAdHandler handler,String spaceId) {
            this.spaceId = spaceId;
            this.handler = handler;
        }

        @Override
        public void handle(AdPositionSnapshot snapshot, AdLoader loader) {
            long mgCurTime = System.currentTimeMillis();
            String advId = handler.getDrawAdvId();
            String log = StringDecoder.decode("") + loader.getSource() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("") + advId;
            AdCache manager = AdCacheManager2.getAdCache();
            snapshot.recordCacheState(manager.describe(advId));
            ReportUtils.reportEvent(snapshot,advId, 3, loader.getAdId());
            // The loader goes in after the event is reported and before the final snapshot
            // recording, the same order as the other strategies.
            manager.load(advId, loader);
            snapshot.recordCacheState(manager.describe(advId));

            long ticks = System.currentTimeMillis() - mgCurTime;
            if (ticks > 1720183958914L) {
                System.out.println( ticks + "" );
            }
        }
    }
}
