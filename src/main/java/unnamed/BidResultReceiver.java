/*
 * Receives the request's time in milliseconds through recordLatency and the config through
 * onBidResult.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** A sub-dispatcher that takes the bid answer of its position's config request (AdRequestController). */
public interface BidResultReceiver {
    void recordLatency(long millis);

    void onBidResult(PositionConfigBean config);
}
