/*
 * Holds a WeChat sign-in answer: the open id and the union id as strings, plus a nested UserInfo
 * with the nickname and the avatar URL. Every field is mutable and starts as null, so check
 * userInfo before reading its fields.
 */
package com.cyridor.yun.common.base.beans.wx;

/** WeChat's sign-in answer: the account's ids and its user info. */
public class WxLoginResult {
    private String openId;
    private String unionId;
    private UserInfo userInfo;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Static nested class, so it can be built on its own without an outer WxLoginResult.
     */
    public static class UserInfo {
        private String nickName;
        private String iconUrl;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
