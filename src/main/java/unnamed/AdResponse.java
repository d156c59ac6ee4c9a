/*
 * An immutable record of a loaded ad: its three values are fixed by the constructor and never
 * change afterwards. A null source type or platform is stored as given.
 */
package unnamed;

import com.cyridor.yun.major.adcore.global.AdSourceType;

/** What a loaded ad is: its kind, network and price. */
public class AdResponse {
    private final AdSourceType sourceType;
    private final String platform;
    private final double ecpm;

    public AdResponse(AdSourceType sourceType, String platform, double ecpm) {
        this.sourceType = sourceType;
        this.platform = platform;
        this.ecpm = ecpm;
    }

    public AdSourceType getSourceType() {
        return sourceType;
    }

    public String getPlatform() {
        return platform;
    }

    public double getEcpm() {
        return ecpm;
    }
}
