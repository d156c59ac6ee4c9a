package com.cyridor.yun.common.base.services;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import unnamed.Service;

public interface IUserService extends Service {
    WxUserLoginResult getWxUserInfo();

    /** When the user was attributed to a channel, in ms. */
    long getUserAttributionTime();
}
