/*
 * Declares the in-app purchase flow: get or bind the global user, place an order for a commodity,
 * query its status and list commodities. Every call except setUserId reports through callbacks,
 * and all but getGlobalUser take a separate error callback.
 */
package com.cyridor.yun.common.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ErrorCallback;
import unnamed.GlobalUser;
import unnamed.OrderConfig;
import unnamed.OrderResult;
import unnamed.OrderStatus;
import unnamed.ResultCallback;

/** In-app purchase: the global user and phone binding, orders paid through WeChat or Alipay, their status and the commodities. */
public interface FunctionInnerBuy {

    void getGlobalUser(ResultCallback<GlobalUser> callback);

    void bindPhoneToGlobalUser(String phone, ResultCallback<String> successCallback, ErrorCallback errorCallback);

    /**
     * The only call here without callbacks.
     */
    void setUserId(String userId);

    /**
     * Orders without an Activity or a pay mode, unlike the overload below.
     */
    void orderWithCommodity(OrderConfig config, ResultCallback<OrderResult> successCallback, ErrorCallback errorCallback);

    /** payMode 1: WeChat Pay, 2: Alipay (0 means 1). */
    void orderWithCommodity(Activity context, int payMode, OrderConfig config, ResultCallback<OrderResult> successCallback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderId, ResultCallback<OrderStatus> successCallback, ErrorCallback errorCallback);

    void queryCommodityList(ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    /**
     * Narrows the commodity list by the given keyword.
     */
    void queryCommodityList(String keyword, ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void subscribeCommodityByAlipay(OrderConfig config, ResultCallback<OrderResult> successCallback, ErrorCallback errorCallback);
}
