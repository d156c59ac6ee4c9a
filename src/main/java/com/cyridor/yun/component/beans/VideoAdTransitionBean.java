/*
 * Holds a video ad's id and its tips text with plain getters and setters.
 */
package com.cyridor.yun.component.beans;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;

/** A video ad shown behind a loading transition: the ad's position id and the transition's tips. */
public class VideoAdTransitionBean {
    private String adId;
    private String tips;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public XYAdRequest getAdRequest() {
        // Builds a new XYAdRequest on each call, so settings made on one request do not carry over
        // to the next.
        return new XYAdRequest(adId);
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
