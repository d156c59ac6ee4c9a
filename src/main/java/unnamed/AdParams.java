/*
 * A read-only holder of an ad's tracking fields, exposed through getters only. Money is held as
 * doubles (price, cost), times as longs (playedTime, duration, timestamp), and kinds, styles and
 * states as ints or strings. The ad's data object travels with them.
 */
package unnamed;

/** A house ad's tracking parameters, read by MeteorTrack into its reports. */
public class AdParams {
    private AdData3 adData;
    private double price;
    private double cost;
    private String adPosId;
    private String adName;
    private long playedTime;
    private long duration;
    private long timestamp;
    private int videoType;
    private String advertiser;
    private String advertiserId;
    private int adType;
    private String adStyle;
    private int adStatus;
    private int slotType;
    private int category;

    public AdData3 getAdData() {
        return adData;
    }

    public double getPrice() {
        return price;
    }

    public double getCost() {
        return cost;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String getAdName() {
        return adName;
    }

    public long getPlayedTime() {
        return playedTime;
    }

    public long getDuration() {
        return duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public int getSlotType() {
        return slotType;
    }

    public int getCategory() {
        return category;
    }
}
