/*
 * Implementations get the config on success, or an error code and message when the request fails.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** Told of a position's config request: the config, or why there is none. */
public interface BiddingCallback {

    void onSuccess(PositionConfigBean config);

    void onFail(int errorCode, String errorMessage);
}
