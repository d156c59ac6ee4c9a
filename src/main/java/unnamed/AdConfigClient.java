/*
 * Sends POST requests to ad-configuration endpoints through Volley, picking one of two decoded
 * paths by the app config's test-mode flag and turning it into a full URL with the inherited
 * buildUrl. Three methods send JSON bodies, two of them empty and one carrying the
 * AlgorithmManager operation count. requestAdConfig builds an AdConfigProto request from an
 * AdRequestBuilder2 and from shared state in AdConfigCache, PositionTypeReporter and
 * AlgorithmManager. It sends the request as a protobuf POST and passes the response, converted to
 * a PositionConfigBean, to the caller. Its first-seen checks also mark PositionTypeReporter, so
 * one call changes what later calls report.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.component.beans.pb.AdConfigProto;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广告配置请求客户端
 * 负责发送广告配置请求到服务器并处理响应
 */
public class AdConfigClient extends BaseApiClient {

    /**
     * Decoded once, when the class is initialised.
     */
    public static final String BASE_URL = StringDecoder.decode("");

    /**
     * 构造方法，初始化客户端
     */
    public AdConfigClient(Context context) {
        super(context);
    }

    /**
     * 发送配置加载请求
     *
     * @param listener 请求成功回调
     * @param errorListener 请求失败回调
     */
    public void sendJsonRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // 构建请求URL
        String url = AppInitializer.getConfig().isTestMode()
                ? buildUrl(StringDecoder.decode(""))
                : buildUrl(StringDecoder.decode(""));

        // 创建空的请求参数
        JSONObject params = new JSONObject();
        // The factory gets the application context from AppInitializer, not the constructor's
        // context. DefaultRetryPolicy(30000, 3, 1.0f) starts with a 30 s timeout and allows three
        // retries. The 1.0 multiplier doubles the timeout on each retry, so the attempts wait 30,
        // 60, 120 and 240 s.
        JsonRequestFactory.create(AppInitializer.getAppContext())
                .url(url)
                .params(params)
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build().send();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958851L) {
            System.out.println((endTime-startTime)+"");
        }
    }

    /**
     * 将路径拼接为完整的请求URL
     *
     * @param path 请求路径
     * @return 完整URL
     */
    public String buildUrl(String path) {
        long startTime = System.currentTimeMillis();
        // Every request method in this class builds its URL here, so changing this override
        // changes all of their endpoints.
        String result = super.buildUrl(path);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958851L) {
            System.out.println((endTime-startTime)+"");
        }
        return result;
    }

    /**
     * 发送带有操作数参数的JSON请求
     *
     * @param listener 请求成功回调
     * @param errorListener 请求失败回调
     */
    public void sendJsonRequestWithParams(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // 构建请求URL
        String url = AppInitializer.getConfig().isTestMode()
                ? buildUrl(StringDecoder.decode(""))
                : buildUrl(StringDecoder.decode(""));
        // 创建包含操作数的请求参数
        JSONObject params = new JSONObject();
        try {
            // Both the put and the send chain sit inside the try. Any exception is wrapped in a
            // VolleyError and passed to errorListener at once, on the calling thread, before this
            // method returns. For that reason errorListener must not be null here.
            params.put(StringDecoder.decode(""), AlgorithmManager.getInstance().getOperationCount());
            JsonRequestFactory.create(AppInitializer.getAppContext())
                    .url(url)
                    .params(params)
                    .listener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                    .build().send();
        } catch (Exception e) {
            // 处理JSON对象创建异常
            errorListener.onErrorResponse(new com.android.volley.VolleyError(e));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958851L) {
            System.out.println((endTime-startTime)+"");
        }
    }

    /**
     * Supplies the decoded prefix that this client reports to BaseApiClient.
     */
    @Override
    public String getPathPrefix() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode("");
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958851L) {
            System.out.println((endTime-startTime)+"");
        }
        return result;
    }

    /**
     * 发送另一个不带参数的JSON请求
     *
     * @param listener 请求成功回调
     * @param errorListener 请求失败回调
     */
    public void sendSecondaryJsonRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // 构建请求URL
        String url = AppInitializer.getConfig().isTestMode()
                ? buildUrl(StringDecoder.decode(""))
                : buildUrl(StringDecoder.decode(""));

        // 创建空的请求参数
        JSONObject params = new JSONObject();
        // Same body, method and retry settings as sendJsonRequest; only the decoded paths differ.
        JsonRequestFactory.create(AppInitializer.getAppContext())
                .url(url)
                .params(params)
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build().send();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958851L) {
            System.out.println((endTime-startTime)+"");
        }
    }

    /**
     * 请求广告配置（主要API方法）
     *
     * @param builder 请求参数构建器
     * @param listener 成功响应监听器
     * @param errorListener 错误响应监听器
     */
    public void requestAdConfig(AdRequestBuilder2 builder, Response.Listener<PositionConfigBean> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // 构建请求URL
        String url = AppInitializer.getConfig().isTestMode()
                ? buildUrl(StringDecoder.decode(""))
                : buildUrl(StringDecoder.decode(""));
        // 构建广告配置请求参数
        AdConfigProto.AdConfigRequest.Builder requestBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(ProtoStringUtil.toProtoString(builder.getPositionId())) // 广告位ID
                .setSessionId(ProtoStringUtil.toProtoString(builder.getSessionId())) // 会话ID
                .setRealtimeBid(true) // 启用实时竞价
                .setNetworkType(ProtoStringUtil.toProtoString(NetworkTypeHelper.getNetworkTypeName(AppInitializer.getAppContext()))) // 网络类型
                .setOperationCount((int) AlgorithmManager.getInstance().getOperationCount()) // 操作数
                .setReqMultiBidPosition(true) // 请求多竞价位置
                .setRealTimeBidType(builder.getRealTimeBidType()); // 实时竞价类型

        // 处理预置策略ID
        if (AdConfigCache.isBlocked(builder.getPositionId())) {
            // 使用缓存的preStgId
            String preStgId = AdConfigCache.getStgId(builder.getPositionId());
            // preStgId is set only for positions that AdConfigCache reports as blocked, using the
            // strategy id cached for that position. Any other position sends the request without
            // this field.
            requestBuilder.setPreStgId(ProtoStringUtil.toProtoString(preStgId));
        } else {
            // 拼接预置策略和预置底线ID（结果未被使用）
            StringBuilder adCacheTypeBuilder = new StringBuilder();
            String preStgId;
            String preBaseId;
            preStgId = adCacheTypeBuilder.append(StringDecoder.decode("")).append(builder.getPositionId()).toString();

            // 新建StringBuilder用于拼接预置底线ID
            adCacheTypeBuilder = new StringBuilder();
            preBaseId = adCacheTypeBuilder.append(StringDecoder.decode("")).append(builder.getPositionId()).append(StringDecoder.decode("")).toString();
        }

        // Bid support is switched on only when version info exists and its versionCode is at least
        // 220. A code of 219, or a null result, leaves the field at its protobuf default of false.
        VersionInfo.AppVersion appVersion = VersionInfo.getVersion(StringDecoder.decode(""));
        // 版本号不小于220时启用竞价支持
        if (appVersion != null && appVersion.versionCode >= 220) {
            requestBuilder.setBidSupport(true);
        }

        // 设置策略类型
        if (builder.getStgType() > 0) {
            // A zero or negative strategy type is not sent, so the server sees the protobuf
            // default instead.
            requestBuilder.setStgType(builder.getStgType());
        }

        // 设置缓存价格
        if (builder.getCachePrice() != null) {
            requestBuilder.setCachePrice(builder.getCachePrice());
        }

        // 设置最大竞价价格映射
        if (builder.getMaxBidEcpmMap() != null) {
            // The null check matters because putAll merges the entries into the request map and
            // cannot take a null map.
            requestBuilder.putAllMaxBidEcpmMap(builder.getMaxBidEcpmMap());
        }

        // 检查是否已经报告过该位置类型
        if (builder.getFirstAdPositionType() > 0) {
            // The flag is 1 when isFirstType returns false. markFirstType is then called whatever
            // the result, so the value sent depends only on the reporter's state before this call.
            boolean isNewType = !PositionTypeReporter.isFirstType(builder.getFirstAdPositionType());

            requestBuilder.setFirstAdPositionType(isNewType ? 1 : 0);
            // 标记该位置类型已经报告过
            PositionTypeReporter.markFirstType(builder.getFirstAdPositionType());
        }

        // 首次会话id
        requestBuilder.setFirstSessionId(ProtoStringUtil.toProtoString(AdConfigCache.getSessionId()));

        // 检查是否已经报告过该广告位ID
        boolean isFirstAdPosId = !PositionTypeReporter.isFirstPosition(builder.getPositionId());

        // 标记该广告位ID已经报告过
        if (isFirstAdPosId) {
            // The position is checked before it is marked. Reversing the order would compute the
            // flag from state that this call had already changed.
            PositionTypeReporter.markPosition(builder.getPositionId());
        }

        // 设置firstadposid，如果是第一次广告位则设置为1，否则为0
        requestBuilder.setFirstAdPosId(isFirstAdPosId ? 1 : 0);

        // 启用时使用预置策略超时时间，否则使用默认重试策略
        TimeoutRetryPolicy retryPolicy = null;
        // For positions the loader has enabled, the timeout comes from the cached stats batch when
        // that value is positive, with zero retries. For example, a missing batch or a timeout of
        // 0 gives 5000 ms, and 8000 gives 8000 ms. For other positions retryPolicy stays null and
        // is passed to the builder as null.
        if (AdConfigLoader.getInstance().isEnabled(builder.getPositionId())) {
            ConfigBean statsBatch = AdConfigCache.loadStatsBatchSafe();
            int presetStrategyTimeout = 5000;
            if (statsBatch != null) {
                int timeout = statsBatch.presetStrategyTimeout;
                if (timeout > 0) {
                    presetStrategyTimeout = timeout;
                }
            }
            retryPolicy = new TimeoutRetryPolicy(presetStrategyTimeout, 0, 1.0f);
        }
        // The AdConfigResp default instance tells ProtoRequest which message type to parse. That
        // is why the lambda below can cast the response.
        ProtoRequest.newBuilder(AppInitializer.getAppContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setPrototype(requestBuilder.build())
                .url(url)
                .method(Request.Method.POST)
                .retryPolicy(retryPolicy)
                .listener(androidResp -> {
                    long startTime1 = System.currentTimeMillis();
                    // A null listener is allowed; the parsed response is then dropped without
                    // being converted, while errorListener is handed on unchanged.
                    if (listener != null) {
                        // ResponseConverter maps the protobuf response to the PositionConfigBean
                        // the caller expects, so callers never see the raw proto.
                        listener.onResponse(ResponseConverter.convert((AdConfigProto.AdConfigResp) androidResp));
                    }
                    long endTime1 = System.currentTimeMillis();
                    if (endTime1 - startTime1 > 1720183958851L) {
                        System.out.println((endTime1-startTime1)+"");
                    }
                })
                .errorListener(errorListener)
                .build().send();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958851L) {
            System.out.println((endTime-startTime)+"");
        }
    }
}
