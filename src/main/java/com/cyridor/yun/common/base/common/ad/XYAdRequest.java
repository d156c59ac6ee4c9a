/*
 * Wraps one ad request around a fixed id given at construction. gtid and the extra parameter can
 * be set later, and the ad source can be read back.
 */
package com.cyridor.yun.common.base.common.ad;

/** One ad request: the position (slot) id a screen asks an ad for. */
public class XYAdRequest {
    private final String adId;
    private String gtid;
    private String extraParam;
    /** The ad network that filled the request. */
    private String adSource;

    public XYAdRequest(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    /**
     * Returns adId again: the one id answers to the slot and position names alike.
     */
    public String getSlotId() {
        return adId;
    }

    public String getPositionId() {
        return adId;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setGtid(String gtid) {
        this.gtid = gtid;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    public String getExtraParam() {
        return extraParam;
    }
}
