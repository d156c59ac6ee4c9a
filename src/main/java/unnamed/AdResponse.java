package unnamed;

/** What a loaded ad is: its kind (AdSourceType), network and price. */
public class AdResponse {
    private final int sourceType;
    private final String platform;
    private final double ecpm;

    public AdResponse(int sourceType, String platform, double ecpm) {
        this.sourceType = sourceType;
        this.platform = platform;
        this.ecpm = ecpm;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getPlatform() {
        return platform;
    }

    public double getEcpm() {
        return ecpm;
    }
}
