/*
 * Single-method callback that receives the parsed AdConfig3.
 */
package unnamed;

/** Told of the ad SDK's start answer (AdConfigManager.requestAdSlot). */
public interface AdListener4 {
    void onConfig(AdConfig3 config);
}
