package com.cyridor.yun.common.base.services;

import com.android.volley.Response;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

import unnamed.Service;

/**
 * Exposes the user module: the stored WeChat login, the attribution times, and two network calls
 * that report through Volley listeners.
 */
public interface IUserService extends Service {
    WxUserLoginResult getWxUserInfo();

    /** When the user was attributed to a channel, in ms. */
    long getUserAttributionTime();

    /**
     * Stores a second attribution time, kept apart from the one getUserAttributionTime returns.
     */
    void saveUserSecondAttributionTime(long time);

    /** Signs in with the ad SDK's head user (AdConfigManager.deliverAd without a login). */
    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    /** Sends the user's device ID (cdid) to the user server. */
    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);
}
