/*
 * A plain data holder extending AdResult, filled from the start answer and read field by field; no
 * method here checks its values.
 */
package unnamed;

import java.util.List;

/** The ad SDK's start answer: the ad switch and its content, the attribution, the stop-operation and logout hints. */
public class AdConfig3 extends AdResult {

    public static class SecondAttribution {
        public long time;
    }

    /** How the request ended: 200 answered, 500 failed, -1/-2 not sent. */
    public int resultCode;
    /** The event types the server takes; empty takes all. */
    public List<String> allowedEvents;
    public SecondAttribution secondAttribution;
    public int reportType;

    public boolean stopOperation;
    public boolean logoutHint;
    public boolean queueEnabled;
    /**
     * Boxed so it can be null, unlike the primitive fields here, which default to false or 0.
     */
    public Long timestamp;
    public String stopInfo;
    public String stopDetail;

    public String text;
    public String adId;
    public long timeout;

    public int type;
    public String posId;
    public String sourceId;
    public String extra;

    public String account;
}
