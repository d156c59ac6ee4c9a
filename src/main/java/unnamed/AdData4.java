/*
 * An immutable bundle of an ad, its unit id and its listener; the constructor stores each as
 * given, nulls included.
 */
package unnamed;

/** What a house ad view is made from: the ad, its ad unit and the listener of its events. */
public class AdData4 {
    public final AdInfo2 adInfo;
    public final String adUnitId;
    public final AdEventListener2 callback;

    public AdData4(AdInfo2 adInfo, String adUnitId, AdEventListener2 callback) {
        this.adInfo = adInfo;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }
}
