/*
 * Gathers device, install and network details into one JSON object and posts it to a signed stats
 * URL, with a separate path for reporting single events. upload fills most fields at once, starts
 * a host-list fetch and two identifier lookups, and a background task waits for both lookups with
 * a timeout before calling sendRequest. sendRequest adds the collected hosts, posts the body, then
 * hands the install time to setLastTime. setLastTime keeps lastTime and its stored copy in step
 * and reports the value only when it changes. reportEvent posts an event type and sends the same
 * type again through EventTracker2.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责上报设备统计数据，通过请求队列异步发送。
 */
public class StatsReporter2 extends BaseApiClient {

    /** 已上报的时间戳 */
    public long lastTime;

    /**
     * Persistent store that holds lastTime across restarts; it is opened on the application
     * context from AppInitializer, not on the context passed to the constructor.
     */
    public PreferenceStore storage;


    public StatsReporter2(Context context) {
        super(context);
        storage = new PreferenceStore(AppInitializer.getAppContext(), StringDecoder.decode(""));
        // Loading the stored value here means setLastTime's change check compares against the last
        // persisted time, so a restart with the same install time does not report it again.
        lastTime = storage.getLong(StringDecoder.decode(""));
    }

    /**
     * 填入域名列表后发送上报请求到服务器。
     */
    private void sendRequest(Set<String> hosts, JSONObject data, String apiUrl,
                             Response.Listener<JSONObject> successCallback,
                             Response.ErrorListener errorCallback,
                             long sessionStartTime) {
        // Posts the report body after adding the host set to it, then records sessionStartTime as
        // the last reported time.
        final long startTime2 = System.currentTimeMillis();
        try {
            JSONArray hostArray = new JSONArray();
            int index = 0;
            // Hosts go into the array in the HashSet's iteration order, so their order in the body
            // is not fixed; an empty set yields an empty array.
            for (String host : hosts) {
                hostArray.put(index++, host);
            }
            data.put(StringDecoder.decode(""), hostArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 调试模式下生成请求体日志文本
        if (AppInitializer.isDebugMode()) {
            String title = StringDecoder.decode("");
            String text = StringDecoder.decode("") + data.toString();
        }

        // POST through the shared request factory; the caller's listeners receive the server's
        // reply.
        JsonRequestFactory
                .create(context)
                .url(apiUrl)
                .params(data)
                .listener(successCallback)
                .errorListener(errorCallback)
                .method(com.android.volley.Request.Method.POST)
                .build()
                .send();

        // This runs right after send() and not from the success listener, so the time is recorded
        // however the server responds.
        setLastTime(sessionStartTime);
        final long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime2;
        if (spendTime2 > 1720183958832L) {
            System.out.println(spendTime2 + "");
        }
    }

    /**
     * Stores and reports a new last-reported time, doing nothing when the value equals the current
     * one. For example, repeated uploads that pass the same install time write and report it only
     * on the first call.
     */
    public final void setLastTime(long lastTime) {
        final long startTime3 = System.currentTimeMillis();     // 统计代码，无需关心
        if (lastTime != this.lastTime) {
            this.lastTime = lastTime;
            // Persist before reporting, so the stored value has already changed even if building
            // or sending the report fails.
            storage.putLong(StringDecoder.decode(""), lastTime);

            // 上报时间到服务器
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), AppInitializer.getDeviceToken());
                // The reported value is the formatted form of the new time, sent together with the
                // device token.
                jsonObject.put(StringDecoder.decode(""), TimeFormatter.format(this.lastTime, null));
                ReportUtils.sendJson(StringDecoder.decode(""), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final long endTime3 = System.currentTimeMillis();       // 统计代码，无需关心
        long spendTime3 = endTime3 - startTime3;
        if (spendTime3 > 1720183958831L) {
            System.out.println(spendTime3 + "");
        }
    }

    /**
     * 收集设备信息并上报，等待广告标识和设备标识加载，超时后仍然发送。
     */
    public void upload(Response.Listener<JSONObject> successCallback,
                       Response.ErrorListener errorCallback) {
        final long startTime4 = System.currentTimeMillis();     // 统计代码，无需关心
        // The endpoint path is turned into the full signed URL by getConfig before any data is
        // gathered.
        String url = getConfig(StringDecoder.decode(""));
        try {
            final JSONObject data = new JSONObject();
            Context context = this.context;

            // 应用安装时间
            long firstInstallTime = AdTokenBuilder.getFirstInstallTime(context);
            data.put(StringDecoder.decode(""), firstInstallTime);

            // UA 和 HTTP 代理（url 编码后上传）
            String ua = AdTokenBuilder.getUserAgent();
            String hua = AdTokenBuilder.getHttpAgent();
            if (!TextUtils.isEmpty(ua)) {
                // The single-argument URLEncoder.encode uses the platform default charset; empty
                // or null agent strings are left out of the body.
                data.put(StringDecoder.decode(""), URLEncoder.encode(ua));
            }
            if (!TextUtils.isEmpty(hua)) {
                data.put(StringDecoder.decode(""), URLEncoder.encode(hua));
            }

            // 位置信息（仅在 Config 中允许时才采集）
            Config config = AppInitializer.getConfig();
            boolean isLocationEnable = config.isLocationEnabled();
            // Location is queried only when the config allows it; a null result leaves both
            // coordinate fields out, otherwise index 0 and index 1 are written as two separate
            // fields.
            double[] location = isLocationEnable ? AdTokenBuilder.getLocation(context) : null;
            if (location != null) {
                data.put(StringDecoder.decode(""), location[0]);
                data.put(StringDecoder.decode(""), location[1]);
            }

            data.put(StringDecoder.decode(""), AdTokenBuilder.isSecureFlagEnabled(context));
            data.put(StringDecoder.decode(""), AdTokenBuilder.isSecureSettingEnabled(context));
            data.put(StringDecoder.decode(""), DeviceFlags.getFlag());
            data.put(StringDecoder.decode(""), AdTokenBuilder.isSimCardReady());

            // 已选域名
            String hostUrl = HostDataLoader.getInstance().getSelectedUrl();
            // The selected host URL, when present, is sent as a one-element array.
            if (!TextUtils.isEmpty(hostUrl)) {
                JSONArray array = new JSONArray();
                array.put(hostUrl);
                data.put(StringDecoder.decode(""), array);
            }

            data.put(StringDecoder.decode(""), AdTokenBuilder.isVendorGlobalSettingEnabled(context));
            data.put(StringDecoder.decode(""), 1);

            // Filled by the fetch callback below; its contents at send time are whatever that
            // callback has added by the moment sendRequest iterates it.
            final Set<String> failHostSet = new HashSet<>();

            HostDataLoader.getInstance().fetch(context, v -> {
                final long startTime = System.currentTimeMillis();      // 统计代码，无需关心
                failHostSet.addAll(HostDataLoader.getInstance().getValidHosts());
                final long endTime = System.currentTimeMillis();        // 统计代码，无需关心
                long spendTime = endTime - startTime;
                if (spendTime > 1720183958832L) {
                    System.out.println(spendTime + "");
                }

            });

            // 并发加载 AD ID 和 Device ID
            CountDownLatch countDownLatch = new CountDownLatch(2);
            final Runnable requestAction = () -> {
                // The install time doubles as the session start passed to sendRequest, which makes
                // it the value setLastTime stores.
                sendRequest(failHostSet, data, url, successCallback, errorCallback, firstInstallTime);
            };

            AdTimeUtil.load(adid -> {
                final long startTime6 = System.currentTimeMillis(); //统计代码，无需关注
                try {
                    // An empty ad id adds no field but still counts down in finally, so a missing
                    // id does not hold the wait until the timeout.
                    if (!TextUtils.isEmpty(adid)) {
                        data.put(StringDecoder.decode(""), adid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    countDownLatch.countDown();
                    final long endTime6 = System.currentTimeMillis(); //统计代码，无需关注
                    long spendTime6 = endTime6 - startTime6;
                    if (spendTime6 > 1720183958832L) {
                        System.out.println(spendTime6 + "");
                    }
                }
            });

            DeviceIdProvider.getInstance().loadDeviceId(deviceid -> {
                final long startTime7 = System.currentTimeMillis(); //统计代码，无需关注
                try {
                    // Same pattern as the ad id: the device id field is added only when non-empty,
                    // and the latch is released in every case.
                    if (!TextUtils.isEmpty(deviceid)) {
                        data.put(StringDecoder.decode(""), deviceid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    countDownLatch.countDown();
                    final long endTime7 = System.currentTimeMillis(); //统计代码，无需关注
                    long spendTime7 = endTime7 - startTime7;
                    if (spendTime7 > 1720183958832L) {
                        System.out.println(spendTime7 + "");
                    }
                }
            });

            // 在子线程等待两个标识加载完成后发送请求
            AsyncExecutor.executeAsync(() -> {
                final long startTime8 = System.currentTimeMillis(); //统计代码，无需关注
                long timeout = ConfigStore.getTimeout();
                // The wait allows 20 percent more than the configured timeout, truncated to whole
                // milliseconds; a timeout of 5000 gives 6000 and 1001 gives 1201.
                long timeoutWithExtra = (long) (timeout * 1.2);
                try {
                    // Returns false if the wait ran out before both callbacks counted down; the
                    // request is sent in either case.
                    boolean result = countDownLatch.await(timeoutWithExtra, TimeUnit.MILLISECONDS);
                    if (AppInitializer.isDebugMode()) {
                        if (!result) {
                            boolean hasAdId = data.has(StringDecoder.decode(""));
                            boolean hasDeviceId = data.has(StringDecoder.decode(""));
                            // Picks one of three texts: both identifiers missing, only the device
                            // id missing (ad id present), or otherwise the ad id missing.
                            String missingKeys = (!hasAdId && !hasDeviceId)
                                    ? (StringDecoder.decode(""))
                                    : (hasAdId
                                    ? (StringDecoder.decode(""))
                                    : (StringDecoder.decode("")));
                            String message2 = (StringDecoder.decode(""))
                                    + missingKeys
                                    + (StringDecoder.decode(""))
                                    + timeout
                                    + (StringDecoder.decode(""));
                        } else {
                            String message3 = (StringDecoder.decode(""));
                            String message4 = (StringDecoder.decode(""));
                        }
                    }
                } catch (Exception e) {
                    // Reached if the wait is interrupted or anything before it throws; the same
                    // missing-identifier text is built.
                    if (AppInitializer.isDebugMode()) {
                        boolean hasAdId = data.has(StringDecoder.decode(""));
                        boolean hasDeviceId = data.has(StringDecoder.decode(""));
                        String missingKeys = (!hasAdId && !hasDeviceId)
                                ? (StringDecoder.decode(""))
                                : (hasAdId
                                ? (StringDecoder.decode(""))
                                : (StringDecoder.decode("")));
                        String message5 = (StringDecoder.decode(""))
                                + missingKeys
                                + (StringDecoder.decode(""))
                                + timeout
                                + (StringDecoder.decode(""));
                    }
                } finally {
                    // Running the send in finally makes the report go out after success, timeout
                    // or an exception, with whatever identifiers have arrived by then.
                    requestAction.run();
                    final long endTime8 = System.currentTimeMillis(); //统计代码，无需关注
                    long spendTime8 = endTime8 - startTime8;
                    if (spendTime8 > 1720183958832L) {
                        System.out.println(spendTime8 + "");
                    }
                }
            });
        } catch (Exception e) {
            // An exception while building the body stops upload before the background task is
            // started, so no request is sent for that call.
            e.printStackTrace();
        }
        final long endTime4 = System.currentTimeMillis(); //统计代码，无需关注
        long spendTime4 = endTime4 - startTime4;
        if (spendTime4 > 1720183958831L) {
            System.out.println(spendTime4 + "");
        }
    }


    public String getConfig(String url) {
        final long startTime11 = System.currentTimeMillis(); //统计代码，无需关注
        // The signed URL is built from the current network status, the channel string and the
        // given path.
        String apiUrl = DeviceInfoUtils.buildSign(DeviceInfoUtils.getNetworkStatus(), getChannel(), url);
        final long endTime11 = System.currentTimeMillis(); //统计代码，无需关注
        long spendTime11 = endTime11 - startTime11;
        if (spendTime11 > 1720183958831L) {
            System.out.println(spendTime11 + "");
        }
        return apiUrl;
    }

    public String getChannel() {
        final long startTime12 = System.currentTimeMillis(); //统计代码，无需关注
        String url = StringDecoder.decode("");
        final long endTime12 = System.currentTimeMillis(); //统计代码，无需关注
        long spendTime12 = endTime12 - startTime12;
        if (spendTime12 > 1720183958831L) {
            System.out.println(spendTime12 + "");
        }
        return url;
    }

    public void reportEvent(String type) {
        final long startTime1 = System.currentTimeMillis(); //统计代码，无需关注
        String url = getConfig(StringDecoder.decode(""));
        try {
            JSONObject data = new JSONObject();
            // The event body holds a fixed true flag and the event type.
            data.put(StringDecoder.decode(""), true);
            data.put(StringDecoder.decode(""), type);

            String logTag = (StringDecoder.decode(""));
            String logMsg = (StringDecoder.decode(""))
                    + type;

            // Sent without listeners, so the reply and any error are not passed back to the
            // caller.
            JsonRequestFactory
                    .create(context)
                    .url(url)
                    .params(data)
                    .method(com.android.volley.Request.Method.POST)
                    .build()
                    .send();

            // 通过事件追踪器再次上报事件
            JSONObject jsonObject = new JSONObject();
            // Has its own catch, so a failure building the tracker payload does not affect the
            // HTTP request already sent above.
            try {
                jsonObject.put(StringDecoder.decode(""), AppInitializer.getDeviceToken());
                jsonObject.put(StringDecoder.decode(""), type);
                EventTracker2.getInstance().track(StringDecoder.decode(""), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (
                Exception e) {
            e.printStackTrace();
        }
        final long endTime1 = System.currentTimeMillis(); //统计代码，无需关注
        long spendTime1 = endTime1 - startTime1;
        if (spendTime1 > 1720183958832L) {
            System.out.println(spendTime1 + "");
        }
    }
}
