package com.cyridor.yun.common.base.beans.wx;

/** The signed-in WeChat user as the server returns it. */
public class WxUserLoginResult {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
