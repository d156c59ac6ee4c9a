/*
 * Plain holder of one ad network's credentials and its bid type, which may be null.
 */
package com.cyridor.yun.major.adcore.ad.loader.config;

/** One ad network's app ids as the server hands them out, and how it bids. */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
