/*
 * A single-method callback that receives an AdResult.
 */
package unnamed;

/** Told of the ad switch's answer (AdConfigManager.deliverAd). */
public interface AdCallback2 {
    void onResult(AdResult result);
}
