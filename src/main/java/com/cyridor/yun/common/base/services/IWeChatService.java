package com.cyridor.yun.common.base.services;

import android.app.Application;

import unnamed.Service;
import unnamed.WeChatPayCallback;

/**
 * Declares WeChat Pay for a module: one pay call that takes the Application rather than an
 * Activity and reports through a callback.
 */
public interface IWeChatService extends Service {
    /** Pays the order (its decrypted pay request) through WeChat Pay. */
    void pay(Application application, String payRequest, WeChatPayCallback callback);
}
