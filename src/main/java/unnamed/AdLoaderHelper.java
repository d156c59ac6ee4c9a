/*
 * Sets the bid price of an ad loader from the loaders it competes with, and builds log text about
 * loaders along the way. processLoader acts only on loaders whose source type equals a decoded
 * constant; bidding loaders go to adjustLoaderPrice, others only to logLoaderInfo.
 * adjustLoaderPrice draws candidates from AdLoaderSelector and, when the handler's loader manager
 * is an AdLoaderSource2, also from that manager's selection over the cached position config. Each
 * method times itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.math.BigDecimal;

public class AdLoaderHelper {

    /**
     * Concatenates the prefix, source type (or a decoded fallback when the source is null), eCPM,
     * source id, position id, priority, weight, ad type, status and extra text, with decoded
     * separators between them; a null loader returns before anything is built.
     */
    public static void logLoaderInfo(String prefix, AdLoader loader, String extra) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958898L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }
        StringDecoder.decode("");
        StringBuilder msg = new StringBuilder();
        msg.append(StringDecoder.decode(""));
        msg.append(prefix + StringDecoder.decode(""));
        msg.append(loader.getSource() != null ? loader.getSource().getSourceType() : StringDecoder.decode(""));
        msg.append(StringDecoder.decode(""));
        msg.append(loader.getEcpm());
        msg.append(StringDecoder.decode(""));
        msg.append(loader.getSourceId());
        msg.append(StringDecoder.decode(""));
        msg.append(loader.getPositionId());
        msg.append(StringDecoder.decode(""));
        msg.append(loader.getPriority());
        msg.append(StringDecoder.decode(""));
        msg.append(loader.getWeight());
        msg.append(StringDecoder.decode(""));
        msg.append(loader.getAdType());
        msg.append(StringDecoder.decode(""));
        msg.append(loader.getStatus());
        msg.append(StringDecoder.decode(""));
        msg.append(extra);
        msg.toString();
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1720183958898L) {
            System.out.println(endTime2 - startTime + "");
        }
    }

    // Sets the bid to the loader's own eCPM, capped at one above the best competing loader
    public static void adjustLoaderPrice(XYAdHandler handler, AdLoader request) {
        AdLoader bestLoader;
        long startTime = System.currentTimeMillis();
        if (handler == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958898L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }
        // The position id selects the candidates; the session id is passed as the extra text of
        // every log line.
        String adId = handler.getPositionId();
        String subId = handler.getSessionId();
        logLoaderInfo(StringDecoder.decode(""), request, subId);
        // Index 0 holds the top candidate and index 1 the runner-up, which may be null;
        // logLoaderInfo returns early on a null loader.
        AdLoader[] loaders = AdLoaderSelector.selectBestLoaders(adId, handler, null, true, true);
        if (loaders != null && loaders[0] != null) {
            logLoaderInfo(StringDecoder.decode(""), loaders[0], subId);
            logLoaderInfo(StringDecoder.decode(""), loaders[1], subId);
            // When a candidate has a higher eCPM than the request, the method returns without
            // calling setBiddingEcpm, so the request's bidding eCPM keeps whatever value it had.
            if (loaders[0].getEcpm() > request.getEcpm()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime > 1720183958898L) {
                    System.out.println(endTime2 - startTime + "");
                }
                return;
            }
            // If the top candidate is the request itself, its runner-up becomes the competitor,
            // which may be null.
            bestLoader = !loaders[0].equals(request) ? loaders[0] : loaders[1];
        } else {
            bestLoader = null;
        }
        // The second pool is used only for an AdLoaderSource2 manager with a cached config for
        // this position; it can also end the method early, or replace bestLoader when its
        // candidate has the higher eCPM.
        if (handler.getLoaderManager() instanceof AdLoaderSource2) {
            AdLoaderSource2 manager = (AdLoaderSource2) handler.getLoaderManager();
            PositionConfigBean configBean = AdConfigCache.getPositionConfig(adId);
            AdLoader[] freeLoaders = configBean != null ? manager.selectBestLoaders(configBean, null, true) : null;
            if (freeLoaders != null && freeLoaders[0] != null) {
                logLoaderInfo(StringDecoder.decode(""), freeLoaders[0], subId);
                logLoaderInfo(StringDecoder.decode(""), freeLoaders[1], subId);
                if (freeLoaders[0].getEcpm() > request.getEcpm()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    long endTime3 = System.currentTimeMillis();
                    if (endTime3 - startTime > 1720183958898L) {
                        System.out.println(endTime3 - startTime + "");
                    }
                    return;
                }
                if (!freeLoaders[0].equals(request)) {
                    if (bestLoader == null || bestLoader.getEcpm() < freeLoaders[0].getEcpm()) {
                        bestLoader = freeLoaders[0];
                    }
                } else if (freeLoaders[1] != null && (bestLoader == null || bestLoader.getEcpm() < freeLoaders[1].getEcpm()) ) {
                    bestLoader = freeLoaders[1];
                }
            }
        }
        // With no competitor, the loader bids its own eCPM.
        if (bestLoader == null) {
            StringDecoder.decode("");
            String msg3 = StringDecoder.decode("") + request.getEcpm();
            request.setBiddingEcpm(request.getEcpm());
        } else {
            // The competitor's bidding eCPM plus one, summed through BigDecimal.valueOf, is then
            // capped by the request's eCPM. Example: a competitor bid of 7.5 and a request eCPM of
            // 10 give min(10, 8.5) = 8.5; a competitor bid of 9.5 gives min(10, 10.5) = 10.
            double cpm = BigDecimal.valueOf(bestLoader.getBiddingEcpm()).add(BigDecimal.valueOf(1.0d)).doubleValue();
            double adjustedCpm = Math.min(request.getEcpm(), cpm);
            StringDecoder.decode("");
            String msg4 = StringDecoder.decode("") + adjustedCpm;
            request.setBiddingEcpm(adjustedCpm);
        }
        long endTime4 = System.currentTimeMillis();
        if (endTime4 - startTime > 1720183958898L) {
            System.out.println(endTime4 - startTime + "");
        }
    }

    public static void processLoader(XYAdHandler handler, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Nothing happens unless the loader and its source are non-null and the source type
        // matches; bidding loaders are priced, others are only logged.
        if (loader != null && loader.getSource() != null && StringDecoder.decode("").equals(loader.getSource().getSourceType())) {
            if (loader.isBiddingType()) {
                adjustLoaderPrice(handler, loader);
            } else {
                logLoaderInfo(StringDecoder.decode(""), loader, "");
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958898L) {
            System.out.println(endTime - startTime + "");
        }
    }

}
