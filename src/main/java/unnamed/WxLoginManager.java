/*
 * Holds the app's one login result for the user, loaded either from a local cache that is trusted
 * for 30 minutes or from LoginRepository, and hands it to callers that asked while a load was in
 * flight. requestLoginResult starts a load only when both listener lists are empty;
 * handleLoginResponse or handleLoginError ends it through applyLoginResult, which notifies the
 * waiting success listeners and empties both lists. A cache hit sets refreshing, so a later
 * refreshUserInfo makes one network fetch. The bind, login and refresh handlers replace
 * loginResult directly without the listener lists. State is kept in MMKV: results as fastjson text
 * written on a background task, ctime and refreshTime as longs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class WxLoginManager {
    public final LoginRepository repository;
    /**
     * Set from each applied or refreshed result; handleBindResponse and handleWxLoginResponse only
     * ever set it to true, never back to false.
     */
    public boolean bindWeixinFlag;
    public boolean bindAliFlag;
    public static final String MMKV_NAME = TextHelper.decode("");
    public static final String CTIME_KEY = TextHelper.decode("");
    public static final String REFRESH_TIME_KEY = TextHelper.decode("");
    public static final String LOGIN_RESULT_KEY = TextHelper.decode("");
    public static final String LAST_LOGIN_TIME_KEY = TextHelper.decode("");
    /**
     * Loaded in the constructor and replaced only by a non-zero saveCtime; MMKV's decodeLong
     * yields 0 when nothing was stored.
     */
    public long ctime;
    /**
     * Zero or less means none is stored, and getRefreshTime then falls back to ctime.
     */
    public long refreshTime;
    public WxUserLoginResult loginResult;
    /**
     * One-shot flag: set by a cache hit in requestLoginResult, consumed by refreshUserInfo.
     */
    public boolean refreshing = false;

    /**
     * Copy-on-write lists, so the notify loops iterate a snapshot and adding a listener during a
     * callback cannot throw ConcurrentModificationException. While either list is non-empty a
     * login load counts as pending.
     */
    public final List<Response.Listener<WxUserLoginResult>> successListeners;
    public final List<Response.ErrorListener> errorListeners;

    public WxLoginManager(Context context){
        repository = new LoginRepository(context);
        successListeners = new CopyOnWriteArrayList<>();
        errorListeners = new CopyOnWriteArrayList<>();
        // Restores the persisted times so getCtime and getRefreshTime work before any login
        // completes.
        MMKV kv = MmkvHelper.getMmkv(TextHelper.decode(""));
        ctime = kv.decodeLong(TextHelper.decode(""));
        refreshTime = kv.decodeLong(TextHelper.decode(""));
    }
    /** 发起登录流程，加载用户信息。 */
    public void requestLoginResult(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // 若已经有登录结果，直接回调
        if (loginResult != null) {
            // Answered synchronously on the calling thread, and no listener is stored because
            // nothing is pending.
            if (listener != null) {
                listener.onResponse(loginResult);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1720183958719L) {
                System.out.println(cost + "");
            }
            return;
        }

        // 若当前没有正在加载的请求，启动新的请求流程
        if (successListeners.isEmpty() && errorListeners.isEmpty()) {
            if (listener != null) {
                successListeners.add(listener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }

            // 先尝试从缓存加载登录结果（30 分钟内有效）
            WxUserLoginResult cache = loadCachedLoginResult();
            long cachedTime = MmkvHelper.getMmkv(MMKV_NAME).decodeLong(LAST_LOGIN_TIME_KEY);
            // The age test uses the stored time, e.g. saved at T and asked at T plus 29 minutes
            // gives 1,740,000 ms, under 1,800,000, so the cache is used; at 31 minutes the network
            // is used.
            if (cache != null && (System.currentTimeMillis() - cachedTime < 1800000L)) {
                TextHelper.decode("");
                // The cached result may be stale, so refreshUserInfo will fetch once from the
                // server.
                refreshing = true; // 标记稍后需要刷新
                applyLoginResult(cache, true); // 应用缓存登录结果
                long cost = System.currentTimeMillis() - start;
                if (cost > 1720183958719L) {
                    System.out.println(cost + "");
                }
                return;
            }
            // 没有缓存或缓存无效，发起新的登录请求
            repository.fetchLoginResult(this::handleLoginResponse, this::handleLoginError);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1720183958720L) {
                System.out.println(cost + "");
            }
            return;
        } else {
            // 若已经在加载中，加入监听器列表等待回调
            if (listener != null) {
                successListeners.add(listener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }
            TextHelper.decode("");
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958719L) {
            System.out.println(cost + "");
        }
    }

    /** 处理登录成功响应。 */
    private void handleLoginResponse(JSONObject obj) {
        long start = System.currentTimeMillis();
        // If the parse yields null, applyLoginResult stores null, notifies no one and still clears
        // both lists, so waiting callers get no callback.
        WxUserLoginResult r = JSON.parseObject(obj.toString(), WxUserLoginResult.class);
        applyLoginResult(r, false); // 保存登录结果并通知监听者
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
    }

    /** 处理登录失败响应。 */
    private void handleLoginError(VolleyError error) {
        long start = System.currentTimeMillis();
        // On a network failure any cached result is accepted regardless of age, unlike the
        // 30-minute rule in requestLoginResult; success listeners then fire and error listeners do
        // not.
        WxUserLoginResult cache = this.loadCachedLoginResult();
        if (cache != null) {
            this.applyLoginResult(cache, true);
        } else {
            // Only when there is neither a server answer nor a cache is AdConfigManager told the
            // login failed.
            AdConfigManager.getInstance().onLoginResult(false);
            for (Response.ErrorListener l : errorListeners) {
                if (l != null) {
                    l.onErrorResponse(error);
                }
            }
        }
        // Already cleared by applyLoginResult on the cache path; clearing again is harmless and
        // covers the error path.
        successListeners.clear();
        errorListeners.clear();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
    }

    /** 应用登录结果并通知成功监听者。 */
    public final void applyLoginResult(WxUserLoginResult r, boolean fromCache) {
        long start = System.currentTimeMillis();
        // Assigned even when r is null, which drops any earlier result.
        this.loginResult = r;
        if (r != null) {
            AdConfigManager.getInstance().onLoginResult(true);
            bindWeixinFlag = loginResult.isBindWeixinFlag();
            bindAliFlag = loginResult.isBindAliFlag();
            // Only a server answer updates the saved time stamp, triggers the ad preload and is
            // persisted; re-saving a cached result would rewrite its stored copy and timestamp.
            if (!fromCache) {
                TimeUtils.saveTimeStamp(loginResult.getCurrentTimeStamp());
                AdPreloadManager.refreshAsync();
                this.saveCtime(r.getCtime());
                this.saveLoginResult(r);
            }
            // Runs for cached and fresh results alike, once a non-null result is in hand.
            DeviceIdManager.getInstance().retryPendingUpload();
            // Every pending caller gets the same result object.
            for (Response.Listener<WxUserLoginResult> l : successListeners) {
                if (l != null) {
                    l.onResponse(loginResult);
                }
            }
        }
        successListeners.clear();
        errorListeners.clear();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
    }

    // ===== 本地持久化与缓存 =====
    public final void saveLoginResult(WxUserLoginResult r) {
        long start = System.currentTimeMillis();
        // Mutates the caller's object so the stored copy carries this device's id, which
        // loadCachedLoginResult later checks.
        r.setDeviceId(AppInitializer.getDeviceId(AppInitializer.getAppContext()));
        // The write happens after this method returns, so an immediate loadCachedLoginResult can
        // still see the previous copy. r is serialized when the task runs, so changes made to it
        // before then, such as bindAliUser, are stored too.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Writes the JSON text and the current time in the same task.
                long start = System.currentTimeMillis();
                MMKV kv = MmkvHelper.getMmkv(TextHelper.decode(""));
                kv.encode(TextHelper.decode(""), com.alibaba.fastjson.JSON.toJSONString(r));
                kv.encode(TextHelper.decode(""), System.currentTimeMillis());
                long cost = System.currentTimeMillis() - start;
                if (cost > 1720183958719L) {
                    System.out.println(cost + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
    }

    public final WxUserLoginResult loadCachedLoginResult() {
        long start = System.currentTimeMillis();
        try {
            MMKV kv = MmkvHelper.getMmkv(MMKV_NAME);
            String json = kv.decodeString(LOGIN_RESULT_KEY);
            // No stored text means no cache; null is also returned on every rejection below.
            if (TextUtils.isEmpty(json)) {
                return null;
            }

            WxUserLoginResult cacheResult = com.alibaba.fastjson.JSON.parseObject(json, WxUserLoginResult.class);
            // A cache without a device id is accepted; one stamped with another device's id is
            // rejected, e.g. after the data moved to a new device.
            if (!TextUtils.isEmpty(cacheResult.getDeviceId()) &&
                    !cacheResult.getDeviceId().equals(AppInitializer.getDeviceId(AppInitializer.getAppContext()))) {
                return null;
            }
            // Replaces the stored server time stamp with now, since the saved one is out of date
            // when read back.
            cacheResult.setCurrentTimeStamp(System.currentTimeMillis());
            return cacheResult;
        } catch (Exception e) {
            // Any failure, such as malformed JSON or a null parse result, is treated as no cache.
            return null;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1720183958720L) {
                System.out.println(cost + "");
            }
        }
    }

    public final void saveCtime(long ctime) {
        long start = System.currentTimeMillis();
        // Zero is ignored, so the earlier value stays both in memory and in MMKV.
        if (ctime == 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1720183958720L) {
                System.out.println(cost + "");
            }
            return;
        }
        this.ctime = ctime;
        MmkvHelper.getMmkv(MMKV_NAME).encode(CTIME_KEY, this.ctime);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
    }

    public void saveRefreshTime(long refreshTime) {
        long start = System.currentTimeMillis();
        // Zero is ignored just as in saveCtime, keeping the earlier value.
        if (refreshTime == 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1720183958720L) {
                System.out.println(cost + "");
            }
            return;
        }
        this.refreshTime = refreshTime;
        MmkvHelper.getMmkv(MMKV_NAME).encode(REFRESH_TIME_KEY, this.refreshTime);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
    }


    // ===== 账号绑定流程 =====
    public void bindAli(String imei, String oaid, String androidId, String appVersion) {
        long start = System.currentTimeMillis();
        // Skips the request once the Weixin binding flag is set.
        if (bindWeixinFlag) {
            TextHelper.decode("");
            TextHelper.decode("");
            long cost = System.currentTimeMillis() - start;
            if (cost > 1720183958720L) {
                System.out.println(cost + "");
            }
            return;
        }
        // There is no caller callback: success shows only through getUserLoginResult and
        // isBindWeixin, and a failure only builds a message string.
        repository.loginWx(imei, oaid, androidId, appVersion, jsonObject -> {
            handleBindResponse(jsonObject);
        }, error -> {
            long s = System.currentTimeMillis();
            TextHelper.decode("");
            String message = TextHelper.decode("") + error.getMessage();
            long cost2 = System.currentTimeMillis() - s;
            if (cost2 > 1720183958720L) {
                System.out.println(cost2 + "");
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
    }

    // ===== 微信登录流程（直接上传 openId 等） =====
    public void loginWithWx(WxLoginResult wxResult, Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // Answered synchronously, before any request is made.
        if (wxResult == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(TextHelper.decode("")));
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1720183958720L) {
                System.out.println(cost + "");
            }
            return;
        }
        WxLoginResult.UserInfo userInfo = wxResult.getUserInfo();
        // A missing user info block is sent as empty nickname and avatar rather than failing.
        String nickname = userInfo != null ? userInfo.getNickName() : "";
        String avatar = userInfo != null ? userInfo.getIconUrl() : "";
        repository.loginWx(
                avatar,
                nickname,
                wxResult.getOpenId(),
                wxResult.getUnionId(),
                jsonObject -> handleWxLoginResponse(listener, jsonObject),
                error -> {
                    long s = System.currentTimeMillis();
                    TextHelper.decode("");
                    String message = TextHelper.decode("") + error.getMessage();
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                    long cost2 = System.currentTimeMillis() - s;
                    if (cost2 > 1720183958720L) {
                        System.out.println(cost2 + "");
                    }
                }
        );
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
    }

    // 已登录时以表单提交单个参数
    public void postForm(String wx, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // Works only after a login result is held; errorListener is called without a null check,
        // so it must be non-null here.
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(TextHelper.decode("")));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1720183958720L) {
                System.out.println(cost + "");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(TextHelper.decode(""), wx);
        repository.postRequest(params, listener, errorListener);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
    }

    // 已登录时以表单提交单个参数
    public void submitForm(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // Same precondition as postForm: errorListener must be non-null when no login result is
        // held.
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(TextHelper.decode("")));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1720183958720L) {
                System.out.println(cost + "");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(TextHelper.decode(""), value);
        repository.postRequest(params, listener, errorListener);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
    }

    // ===== 刷新用户信息 =====
    public void refreshUserInfo() {
        long start = System.currentTimeMillis();
        // Does nothing unless a cache hit happened since the last refresh.
        if (refreshing) {
            // Cleared before the request, so repeated calls make at most one fetch per cache hit.
            refreshing = false;
            repository.fetchLoginResult(
                    this::handleRefreshResponse,
                    error -> {
                        // Failures are dropped and the flag is not restored, so a failed refresh
                        // is not retried until the next cache hit.
                        long s = System.currentTimeMillis();
                        long cost2 = System.currentTimeMillis() - s;
                        if (cost2 > 1720183958719L) {
                            System.out.println(cost2 + "");
                        }
                    }
            );
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
    }

    /** 获取用户信息并回调解析后的结果。 */
    public void requestUserInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The parsed result goes only to the caller; loginResult, the flags and the cache are left
        // unchanged.
        repository.fetchUserInfo(jsonObject -> {
            long s = System.currentTimeMillis();
            if (listener != null) {
                listener.onResponse(JSON.parseObject(jsonObject.toString(), WxUserLoginResult.class));
            }
            long cost2 = System.currentTimeMillis() - s;
            if (cost2 > 1720183958720L) {
                System.out.println(cost2 + "");
            }
        }, error -> {
            long s = System.currentTimeMillis();
            if (errorListener != null) {
                TextHelper.decode("");
                String message = TextHelper.decode("") + error.getMessage();
                errorListener.onErrorResponse(error);
            }
            long cost2 = System.currentTimeMillis() - s;
            if (cost2 > 1720183958720L) {
                System.out.println(cost2 + "");
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
    }

    // ====== 回调处理 ======
    private void handleBindResponse(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        TextHelper.decode("");
        String message = TextHelper.decode("") + jsonObject;
        // The server's answer replaces loginResult without passing through applyLoginResult, so no
        // pending listeners are notified and no ad or device-id hooks run.
        this.loginResult = JSON.parseObject(jsonObject.toString(), WxUserLoginResult.class);
        this.saveLoginResult(loginResult);
        // Depends on the parse above returning non-null, since getCtime is called before the null
        // check that follows.
        this.saveCtime(loginResult.getCtime());
        // bindAliFlag is not updated by this path.
        if (this.loginResult != null && this.loginResult.isBindWeixinFlag()) {
            this.bindWeixinFlag = true;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
    }

    private void handleWxLoginResponse(Response.Listener<WxUserLoginResult> listener, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        TextHelper.decode("");
        String message = TextHelper.decode("") + jsonObject;
        // Like handleBindResponse, this persists the result and ctime but skips applyLoginResult,
        // so only the listener passed to loginWithWx is called.
        this.loginResult = JSON.parseObject(jsonObject.toString(), WxUserLoginResult.class);
        this.saveLoginResult(loginResult);
        this.saveCtime(loginResult.getCtime());
        if (this.loginResult != null && this.loginResult.isBindWeixinFlag()) {
            this.bindWeixinFlag = true;
        }
        // Receives the same object that was just stored as loginResult.
        if (listener != null) {
            listener.onResponse(this.loginResult);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
    }

    private void handleRefreshResponse(JSONObject response) {
        long start = System.currentTimeMillis();
        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        if (result != null) {
            TextHelper.decode("");
            String message = TextHelper.decode("") + result.toString();
            // Updates memory and the saved time stamp only; the result is not persisted and no
            // listeners are called.
            loginResult = result;
            this.bindWeixinFlag = loginResult.isBindWeixinFlag();
            this.bindAliFlag = loginResult.isBindAliFlag();
            // Uses the server's time stamp from the refreshed result.
            TimeUtils.saveTimeStamp(loginResult.getCurrentTimeStamp());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
    }

    public long getCtime() {
        long start = System.currentTimeMillis();
        long v = this.ctime;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
        return v;
    }

    public WxUserLoginResult getUserLoginResult() {
        long start = System.currentTimeMillis();
        WxUserLoginResult v = this.loginResult;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
        return v;
    }

    public long getRefreshTime() {
        long start = System.currentTimeMillis();
        // Example: refreshTime 0 and ctime 1000 returns 1000; refreshTime 2000 returns 2000
        // whatever ctime holds.
        if (refreshTime > 0) {
            long cost1 = System.currentTimeMillis() - start;
            if (cost1 > 1720183958720L) {
                System.out.println(cost1 + "");
            }
            return refreshTime;
        }
        long v = this.ctime;
        long cost2 = System.currentTimeMillis() - start;
        if (cost2 > 1720183958720L) {
            System.out.println(cost2 + "");
        }
        return v;
    }

    public boolean isBindWeixin() {
        long start = System.currentTimeMillis();
        boolean v = this.bindWeixinFlag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
        return v;
    }

    public boolean isBindAli() {
        long start = System.currentTimeMillis();
        boolean v = this.bindAliFlag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1720183958720L) {
            System.out.println(cost + "");
        }
        return v;
    }

    public void bindAliUser(String alipayUserId) {
        long start = System.currentTimeMillis();
        // An empty id or the absence of a login result leaves everything unchanged.
        if (TextUtils.isEmpty(alipayUserId) || loginResult == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1720183958720L) {
                System.out.println(cost + "");
            }
            return;
        }
        // Changes only the in-memory result; it reaches the cache only if a later saveLoginResult
        // or pending save task serializes this object.
        loginResult.setAliUserId(alipayUserId);
        loginResult.setBindAliFlag(true);
        this.bindAliFlag = true;
        long cost1 = System.currentTimeMillis() - start;
        if (cost1 > 1720183958720L) {
            System.out.println(cost1 + "");
        }
    }
}
