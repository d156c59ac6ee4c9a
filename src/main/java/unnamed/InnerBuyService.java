/*
 * Handles in-app purchasing. It resolves a global user id and phone from a local MMKV cache or a
 * remote summary call, binds a phone number, and creates orders whose encrypted payment info is
 * decrypted and handed to the WeChat or Alipay service. It also queries order status, commodities
 * and order history. Every remote call goes through RemoteApi with Volley listeners, and results
 * reach callers only through the supplied callbacks. Cached user state is loaded into fields by
 * the constructor and mirrored to MMKV, with a signature from computeSignature deciding whether
 * that cache still applies, while order and history requests send the string userId set through
 * setUserId.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.IWeChatService;
import com.cyridor.yun.common.base.services.IInnerBuyService;
import com.cyridor.yun.common.base.services.function.FunctionInnerBuy;
import com.cyridor.yun.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy, IInnerBuyService {

    /**
     * Store name and keys used by saveUserId and clearCache, decoded once when the class loads.
     */
    public static final String storeName = StringDecoder.decode("");
    public static final String userIdKey = StringDecoder.decode("");
    public static final String cacheKey = StringDecoder.decode("");
    public static final String timeKey = StringDecoder.decode("");
    /**
     * saveUserId writes the value of computeSignature under this key, not a phone number.
     */
    public static final String phoneKey = StringDecoder.decode("");
    public Application application;
    /**
     * getGlobalUser treats any value above 0 as a cache hit and returns it without a request.
     */
    public long globalUserId;
    public String phone;
    /**
     * Epoch millis of the last successful summary fetch, or 0 when none is cached.
     */
    public long lastQueryTime;
    /**
     * Signature loaded with the cached user; getGlobalUser compares it with computeSignature
     * before trusting the cached fields.
     */
    public String storedSignature;
    /**
     * String user id set by setUserId and sent with order, subscription and history requests; this
     * class does not persist it.
     */
    public String userId;
    public RemoteApi apiClient;

    /**
     * Loads cached user state so getGlobalUser can answer without a network call. A missing id or
     * time decodes to 0 and a missing phone to an empty string, while a missing signature leaves
     * storedSignature null, which skips the signature check.
     */
    public InnerBuyService(Application application) {
        this.application = application;
        this.apiClient = new RemoteApi(application);
        MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decode(""));
        globalUserId = mmkv.decodeLong(StringDecoder.decode(""), 0);
        lastQueryTime = mmkv.decodeLong(StringDecoder.decode(""));
        phone = mmkv.decodeString(StringDecoder.decode(""), "");
        storedSignature = mmkv.decodeString(StringDecoder.decode(""));
    }

    @Override
    public void init(Application application) {
        this.application = application;
    }

    /**
     * Resolves the user in three tiers: a positive in-memory id, then a recent query timestamp,
     * then a remote summary fetch whose result is cached in fields and MMKV. Every path ends in
     * onSuccess, even a network failure, so callers see id 0 and an empty phone rather than an
     * error.
     */
    @Override
    public void getGlobalUser(ResultCallback<GlobalUser> callback) {
        // Cached user data is dropped when the stored signature no longer matches the current one
        if (!TextUtils.isEmpty(storedSignature) && !computeSignature().equals(storedSignature)) {
            // Wipes the whole store before resetting the fields, so neither memory nor disk keeps
            // the stale user.
            clearCache();
            globalUserId = 0;
            phone = "";
            lastQueryTime = 0;
        }
        if (globalUserId > 0) {
            GlobalUser globalUser = new GlobalUser();
            globalUser.setUserId(globalUserId);
            globalUser.setPhone(phone);
            callback.onSuccess(globalUser);
            return;
        }
        // Reached only when the id is not positive, so inside the window decided by
        // TimeUtils.isWithin callers get that non-positive id and the cached phone without another
        // request.
        if (lastQueryTime > 0 && TimeUtils.isWithin(System.currentTimeMillis(), lastQueryTime)) {
            GlobalUser globalUser = new GlobalUser();
            globalUser.setUserId(globalUserId);
            globalUser.setPhone(phone);
            callback.onSuccess(globalUser);
            return;
        }
        apiClient.fetchSummary(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String userPhone = response.optString(StringDecoder.decode(""));
                        long userId = response.optLong(StringDecoder.decode(""));
                        // A decoded sentinel value from the server is normalised to an empty
                        // phone.
                        if (StringDecoder.decode("").equals(userPhone)){
                            userPhone = "";
                        }
                        GlobalUser globalUser = new GlobalUser();
                        globalUser.setUserId(userId);
                        globalUser.setPhone(userPhone);
                        // Fields are updated before persisting so getLastQueryTime below returns
                        // the new timestamp.
                        setGlobalUserId(userId);
                        setPhone(userPhone);
                        setLastQueryTime(System.currentTimeMillis());
                        MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decode(""));
                        mmkv.encode(StringDecoder.decode(""), userId);
                        mmkv.encode(StringDecoder.decode(""), userPhone);
                        mmkv.encode(StringDecoder.decode(""), getLastQueryTime());
                        // The current signature is saved with the user so a later instance can
                        // tell whether the cache still matches.
                        mmkv.encode(StringDecoder.decode(""), getSignature());
                        callback.onSuccess(globalUser);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors yield an empty user through onSuccess rather than an
                        // error.
                        GlobalUser globalUser = new GlobalUser();
                        globalUser.setUserId(0);
                        globalUser.setPhone("");
                        callback.onSuccess(globalUser);
                    }
                }
        );
    }

    /**
     * Empty input fails with code -1. If a phone is already bound, the call succeeds only for the
     * same number and otherwise fails with code 2 without a request; for example, bound to A and
     * called with B gives ApiError 2. Otherwise the server status decides: 1 saves the phone in
     * memory and MMKV, 2 and 3 pass through as codes, anything else becomes 0, and transport
     * failures become 500 with the Volley message.
     */
    @Override
    public void bindPhoneToGlobalUser(final String phone, final ResultCallback<String> successCallback, final ErrorCallback errorCallback) {
        if (TextUtils.isEmpty(phone)) {
            if (errorCallback != null) {
                errorCallback.onFailure(new ApiError(-1,StringDecoder.decode("")));
            }
            return;
        }
        if (!TextUtils.isEmpty(this.phone)) {
            if (this.phone.equals(phone)) {
                successCallback.onSuccess(StringDecoder.decode(""));
            } else {
                errorCallback.onFailure(new ApiError(2, StringDecoder.decode("")));
            }
            return;
        }
        apiClient.fetchDetail(
                phone,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // optInt gives 0 when the status field is missing, which lands in the
                        // default branch.
                        int status = response.optInt(StringDecoder.decode(""));
                        switch (status) {
                            case 1:
                                setPhone(phone);
                                MmkvHelper.getMmkv(StringDecoder.decode("")).encode(StringDecoder.decode(""), phone);
                                successCallback.onSuccess(StringDecoder.decode(""));
                                break;
                            case 2:
                                errorCallback.onFailure(new ApiError(2, StringDecoder.decode("")));
                                break;
                            case 3:
                                errorCallback.onFailure(new ApiError(3, StringDecoder.decode("")));
                                break;
                            default:
                                errorCallback.onFailure(new ApiError(0, StringDecoder.decode("")));
                                break;
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorCallback.onFailure(new ApiError(500, error.getMessage()));
                    }
                }
        );
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Short form that uses the current top activity and pay mode 1.
     */
    @Override
    public void orderWithCommodity(OrderConfig config, ResultCallback<OrderResult> successCallback, ErrorCallback errorCallback) {
        orderWithCommodity(ActivityUtils.getTopActivity(), 1, config, successCallback, errorCallback);

    }
    /**
     * Accepts pay modes 0, 1 and 2, treating 0 as 1. For example, 0 becomes 1 and takes the WeChat
     * branch, 2 takes Alipay, and 3 fails with -1 before any request. The response carries an
     * order id, encrypted order info and a global user id; the id is stored before decryption, so
     * it is kept even if payment never starts.
     */
    @Override
    public void orderWithCommodity(Activity context, int payMode, OrderConfig config, ResultCallback<OrderResult> successCallback, ErrorCallback errorCallback) {
        if (payMode != 0 && payMode != 1 && payMode != 2) {
            errorCallback.onFailure(new ApiError(-1, StringDecoder.decode("")));
            return;
        }
        if (payMode == 0) {
            payMode = 1;
        }
        // A final copy is needed because the anonymous listeners can only capture effectively
        // final locals.
        final int finalPayMode = payMode;
        // Sends the string user id, the commodity id and count, and the resolved pay mode.
        apiClient.fetchPage(
                this.userId,
                config.getCommodityID(),
                config.getCommodityNum(),
                finalPayMode,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response == null) {
                            errorCallback.onFailure(new ApiError(-1, StringDecoder.decode("")));
                            return;
                        }
                        String orderId = response.optString(StringDecoder.decode(""));
                        String orderInfo = response.optString(StringDecoder.decode(""));
                        // Shadows the field; storeUserId writes it back to the field and to MMKV.
                        long globalUserId = response.optLong(StringDecoder.decode(""));
                        storeUserId(globalUserId);
                        try {
                            // An exception thrown by decryption or while starting either payment
                            // call is reported as -1.
                            String decryptedInfo = AESUtils.decrypt(orderInfo);
                            if (finalPayMode == 1) {
                                // WeChat pay is given the application, while the Alipay call below
                                // takes the activity passed in.
                                ServiceLocator.getService(IWeChatService.class).pay(getApplication(), decryptedInfo, new WeChatPayCallback() {
                                    @Override
                                    public void onError(int code, String message) {
                                        // Each outcome goes to the caller and is also tracked,
                                        // with code 200 and an empty message marking success.
                                        AdReportLogger.logErrorCode(code, message);
                                        errorCallback.onFailure(new ApiError(code, message));
                                        reportOrderEvent(orderId, finalPayMode, code, message);
                                    }

                                    @Override
                                    public void onComplete() {
                                        AdReportLogger.logDebugMessage(orderId);
                                        OrderResult orderResult = new OrderResult();
                                        orderResult.setOrderId(orderId);
                                        successCallback.onSuccess(orderResult);
                                        reportOrderEvent(orderId, finalPayMode, 200, "");
                                    }
                                });
                            } else if (finalPayMode == 2) {
                                ServiceLocator.getService(IAliSdkService.class).pay(context, decryptedInfo, orderId, new PayCallback() {
                                    @Override
                                    public void onError(int code, String message) {
                                        AdReportLogger.logErrorCode(code, message);
                                        errorCallback.onFailure(new ApiError(code, message));
                                        reportOrderEvent(orderId, finalPayMode, code, message);
                                    }

                                    @Override
                                    public void onComplete() {

                                        AdReportLogger.logDebugMessage(orderId);
                                        OrderResult orderResult = new OrderResult();
                                        orderResult.setOrderId(orderId);
                                        successCallback.onSuccess(orderResult);
                                        reportOrderEvent(orderId, finalPayMode, 200, "");
                                    }
                                });
                            }
                        } catch (Exception e) {
                            errorCallback.onFailure(new ApiError(-1, StringDecoder.decode("")));
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorCallback.onFailure(ApiError.fromVolleyError(error));
                    }
                }
        );
    }
    /**
     * Maps the whole response onto OrderStatus with fastjson. A null parse result fails with -1,
     * and transport errors are converted by ApiError.fromVolleyError.
     */
    @Override
    public void queryOrderStatus(String orderId, ResultCallback<OrderStatus> successCallback, ErrorCallback errorCallback) {
        apiClient.searchOptional(
                orderId,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        OrderStatus orderStatus = JSON.parseObject(response.toString(), OrderStatus.class);
                        if (orderStatus != null) {
                            successCallback.onSuccess(orderStatus);
                        } else {
                            errorCallback.onFailure(new ApiError(-1, StringDecoder.decode("")));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorCallback.onFailure(ApiError.fromVolleyError(error));
                    }
                }
        );
    }

    /**
     * Delegates with a null keyword.
     */
    @Override
    public void queryCommodityList(ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        queryCommodityList(null, successCallback, errorCallback);
    }

    /**
     * Succeeds only when the response holds an array under the decoded key; a missing or non-array
     * value gives -1, because optJSONArray returns null for both.
     */
    @Override
    public void queryCommodityList(String keyword, final ResultCallback<JSONArray> successCallback, final ErrorCallback errorCallback) {
        apiClient.searchByKeyword(
                keyword,
                (Response.Listener<JSONObject>)  response -> {
                    JSONArray commodityList = response.optJSONArray(StringDecoder.decode(""));
                    if (commodityList != null) {
                        successCallback.onSuccess(commodityList);
                    } else {
                        errorCallback.onFailure(new ApiError(-1, StringDecoder.decode("")));
                    }
                },
                (Response.ErrorListener)  error -> errorCallback.onFailure(ApiError.fromVolleyError(error))
        );
    }

    /**
     * Sends the string userId, so results depend on setUserId having run; a missing or non-array
     * value gives -1 as in the commodity query.
     */
    public void queryOrderHistoryList(ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        apiClient.fetchDetailOptional(
                userId,
                (Response.Listener<JSONObject>)  response -> {
                    JSONArray orderHistory = response.optJSONArray(StringDecoder.decode(""));
                    if (orderHistory != null) {
                        successCallback.onSuccess(orderHistory);
                    } else {
                        errorCallback.onFailure(new ApiError(-1, StringDecoder.decode("")));
                    }
                },
                (Response.ErrorListener)  error -> errorCallback.onFailure(ApiError.fromVolleyError(error))
        );
    }

    /**
     * Fails with -1 unless a package named by a decoded string is installed. It then requests a
     * subscription order, stores the returned global user id, decrypts the order info and hands it
     * to the Alipay service. Success is reported with the order id as soon as subscribe returns,
     * not when the subscription itself finishes.
     */
    @Override
    public void subscribeCommodityByAlipay(final OrderConfig config, ResultCallback<OrderResult> successCallback, final ErrorCallback errorCallback) {
        if (!ApkInstaller.isInstalled(this.application, StringDecoder.decode(""))) {
            errorCallback.onFailure(new ApiError(-1, StringDecoder.decode("")));
            return;
        }
        // Pay mode is fixed at 2 here, and no commodity count is sent.
        apiClient.fetchList(
                this.userId,
                config.getCommodityID(),
                2,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response == null) {
                            errorCallback.onFailure(new ApiError(-1, StringDecoder.decode("")));
                            return;
                        }
                        String orderInfo = response.optString(StringDecoder.decode(""));
                        String orderId = response.optString(StringDecoder.decode(""));
                        long globalUserId = response.optLong(StringDecoder.decode(""));
                        storeUserId(globalUserId);
                        try {
                            String decryptedInfo = AESUtils.decrypt(orderInfo);
                            // Uses the app context from AppInitializer rather than an activity.
                            ServiceLocator.getService(IAliSdkService.class).subscribe(AppInitializer.getAppContext(), decryptedInfo);
                            OrderResult orderResult = new OrderResult();
                            orderResult.setOrderId(orderId);
                            successCallback.onSuccess(orderResult);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback.onFailure(new ApiError(-1, StringDecoder.decode("")));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorCallback.onFailure(ApiError.fromVolleyError(error));
                    }
                }
        );
    }

    private void setGlobalUserId(long globalUserId) {
        this.globalUserId = globalUserId;
    }


    private void setPhone(String phone) {
        this.phone = phone;
    }


    private void setLastQueryTime(long lastQueryTime) {
        this.lastQueryTime = lastQueryTime;
    }



    /**
     * Alias for computeSignature, used inside the summary listener.
     */
    private String getSignature() {
        return computeSignature();
    }

    /**
     * Thin wrapper over trackOrderEvent, called from the payment callbacks.
     */
    private void reportOrderEvent(String orderId, int payMode, int errorCode, String errorMessage) {
        trackOrderEvent(orderId, payMode, errorCode, errorMessage);
    }

    /**
     * Thin wrapper over saveUserId, called before order info is decrypted.
     */
    private void storeUserId(long userId) {
        saveUserId(userId);
    }

    private Application getApplication() {
        return application;
    }

    private long getLastQueryTime() {
        return lastQueryTime;
    }

    /**
     * Updates memory and MMKV together. The current signature is written under phoneKey alongside
     * the id, while phone and query time are left unchanged.
     */
    public final void saveUserId(long userId) {
        globalUserId = userId;
        MMKV mmkv = MmkvHelper.getMmkv(storeName);
        mmkv.encode(userIdKey, userId);
        mmkv.encode(phoneKey, computeSignature());
    }

    /**
     * Concatenates one field of the device info JSON, the device token and the configured secret.
     * A change in any part makes getGlobalUser discard the cache, and a missing device field
     * contributes an empty string via optString.
     */
    public final String computeSignature() {
        return DeviceInfoUtils.buildDeviceInfo(application).optString(StringDecoder.decode("")) + AppInitializer.getDeviceToken() + AppInitializer.getConfig().getSecret();
    }

    /**
     * Builds the payload from order id, pay mode, error code and message. A JSONException is only
     * printed, so the event is still sent with whatever fields were added.
     */
    public final void trackOrderEvent(String orderId, int payMode, int errorCode, String errorMessage) {
        JSONObject reportData = new JSONObject();
        try {
            reportData.put(StringDecoder.decode(""), orderId);
            reportData.put(StringDecoder.decode(""), payMode);
            reportData.put(StringDecoder.decode(""), errorCode);
            reportData.put(StringDecoder.decode(""), errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.getService(IModuleSceneAdService.class).trackEvent(StringDecoder.decode(""), reportData);
    }

    /**
     * Clears every key in the store named storeName, not only the user entries.
     */
    public final void clearCache() {
        MMKV mmkv = MmkvHelper.getMmkv(storeName);
        mmkv.clearAll();
    }
}
