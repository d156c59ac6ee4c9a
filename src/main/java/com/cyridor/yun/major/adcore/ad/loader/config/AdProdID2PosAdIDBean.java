/*
 * Plain data holder that pairs a product id with a position id.
 */
package com.cyridor.yun.major.adcore.ad.loader.config;

/** Maps a product id to the ad position that serves it. */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
