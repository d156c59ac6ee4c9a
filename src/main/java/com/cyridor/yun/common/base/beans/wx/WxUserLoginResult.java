/*
 * Holds the signed-in user that the server returns: ids, city and IP as strings, two bind flags
 * and two long timestamps. It only stores values through setters, so strings start as null, longs
 * as 0 and flags as false.
 */
package com.cyridor.yun.common.base.beans.wx;

/** The signed-in WeChat user as the server returns it. */
public class WxUserLoginResult {
    /**
     * Kept as a string, so a userId with leading zeros or letters stays as it was sent.
     */
    private String userId;
    private String currentCity;
    private String currentIp;
    /** The login's fields: when the account was made, its WeChat and Alipay binds, the server's time and the device it was made on. */
    private long ctime;
    /**
     * A bind flag that was never set reads false, the same as an answer that says unbound.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;
    /**
     * A long like ctime; 0 means it was never set.
     */
    private long currentTimeStamp;
    private String deviceId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public void setCurrentIp(String currentIp) {
        this.currentIp = currentIp;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
