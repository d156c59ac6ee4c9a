/*
 * Carries one preload setting: how many ad loads may queue at once and a list of position entries,
 * each with two id strings.
 */
package com.cyridor.yun.major.adcore.ad.data;

import java.util.List;

/** The positions pushed for preloading, and how many load at once. */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
