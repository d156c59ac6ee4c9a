/*
 * Builds JSON event records for ad slots and hands them to ReportSender. reportEvent, reportShow
 * and reportClick all pass into buildAndReport, reportEvent by way of reportWithRequest.
 * buildAndReport gathers slot, event, source, request, extra-map, user and config-count fields
 * into one object. postEvent then picks the report type from the type id, lifts a nested object's
 * entries to the top level and sends. One shared instance is created lazily by getInstance.
 * fetchAdData instead forwards a request to the AdRequester built in the constructor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.common.base.services.ISdkConfigService;
import com.cyridor.yun.common.base.services.IUserService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    public static volatile AdReporter instance;
    public Context context;
    public AdRequester adRequester;

    /**
     * Only the application context is kept, so the shared instance does not hold on to an activity
     * passed in by the caller.
     */
    public AdReporter(Context context) {
        this.context = context.getApplicationContext();
        this.adRequester = new AdRequester(context.getApplicationContext());
    }

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static AdReporter getInstance(Context context) {

        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdReporter.class) {
                    // Checked again under the lock because two threads can both pass the first
                    // check before either creates the instance.
                    if (instance == null) {
                        instance = new AdReporter(context);
                    }
                }
            }
            return instance;

        } finally {
            long dTime = System.currentTimeMillis() - currentTimeMillis;
            if (dTime > 1720183957075L) {
                System.out.println(dTime + "");
            }
        }
    }

    /**
     * 上报事件接口
     *
     * @param slotId        广告位id
     * @param eventMap      需要额外上报的属性，可null
     */
    public void reportEvent(String slotId, String eventTypeName, String adSourceName, int redPackId, Map<String, Object> eventMap) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Type id 3 selects its own report type in postEvent, and with no request the request
            // fields are left out; redPackId becomes the irt field.
            reportWithRequest(slotId, eventTypeName, adSourceName, redPackId, 3, null, eventMap);

        } finally {
            long dTime = System.currentTimeMillis() - currentTimeMillis;
            if (dTime > 1720183957075L) {
                System.out.println(dTime + "");
            }
        }
    }


    /**
     * 广告数据请求
     */
    public void fetchAdData(int slotId, String adName, String adId, String adType, String adSlots) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Two callbacks are given: one for a response and one for an error, whose message is
            // appended to the built string.
            adRequester.requestAdData(slotId, adName, adId, adType, adSlots, response -> {
                long startTime = System.currentTimeMillis();
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(""));
                    sb.toString();
                } finally {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1720183957075L) {
                        System.out.println(elapsed + "");
                    }
                }
            }, error -> {
                long startTime = System.currentTimeMillis();
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(""));
                    sb.append(error.getMessage());
                    sb.toString();
                } finally {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1720183957075L) {
                        System.out.println(elapsed + "");
                    }
                }

            });
        } finally {
            long dTime = System.currentTimeMillis() - currentTimeMillis;
            if (dTime > 1720183957075L) {
                System.out.println(dTime + "");
            }
        }
    }

    /**
     * 上报事件
     */
    public final void postEvent(@NonNull JSONObject info, int index) {

        long l = System.currentTimeMillis();
        try {

            String postStatType = "";
            // Only ids 0, 1, 3, 4 and 5 have a case; any other id, such as 2, leaves postStatType
            // as the initial empty string and the method returns without sending.
            switch (index) {
                case 0: {
                    postStatType = StringDecoder.decode("");
                    break;
                }
                case 1: {
                    postStatType = StringDecoder.decode("");
                    break;
                }
                case 3: {
                    postStatType = StringDecoder.decode("");
                    break;
                }
                case 4: {
                    postStatType = StringDecoder.decode("");
                    break;
                }
                case 5: {
                    postStatType = StringDecoder.decode("");
                    break;
                }
            }

            if (TextUtils.isEmpty(postStatType)) {
                return;
            }

            // When info holds a nested object under this key, that key is removed and each nested
            // entry is copied to the top level, replacing any top-level value with the same key.
            JSONObject statParams = info.optJSONObject(StringDecoder.decode(""));
            if (statParams != null) {
                info.remove(StringDecoder.decode(""));
                try {
                    for (Iterator<String> it = statParams.keys(); it.hasNext(); ) {
                        String key = it.next();
                        info.put(key, statParams.opt(key));
                    }
                } catch (JSONException e) {
                    // A failed put stops copying the rest of the nested keys, but the event is
                    // still sent below.
                    e.printStackTrace();
                }
            }

            ReportSender.getInstance().send(context, postStatType, info);

        } finally {
            long dTime = System.currentTimeMillis() - l;
            if (dTime > 1720183957075L) {
                System.out.println(dTime + "");
            }
        }
    }

    /**
     * 上报主接口
     */
    public final void buildAndReport(String slotId, String eventTypeName, String adSourceName, int irt, int typeId, XYAdRequest xyAdRequest, Map<String, Object> eventMap, Map<String, Object> userProperties) {

        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject statInfo = new JSONObject();
            // Stays -1 when slotId is null or not a decimal integer, e.g. "12" gives 12 but "ad12"
            // gives -1.
            int adid = -1;
            try {
                adid = Integer.parseInt(slotId);
            } catch (Exception ignored) {

            }
            try {
                statInfo.put(StringDecoder.decode(""), adid);
                statInfo.put(StringDecoder.decode(""), eventTypeName);

                statInfo.put(StringDecoder.decode(""), typeId);
                statInfo.put(StringDecoder.decode(""), adSourceName); //广告源

                // A positive irt such as 7 is stored as the string "7"; zero or a negative value
                // stores an empty string.
                statInfo.put(StringDecoder.decode(""), irt > 0 ? String.valueOf(irt) : "");

                String eventKey = StringDecoder.decode("");
                // The event key keeps its default unless eventTypeName equals one specific value.
                if (TextUtils.equals(eventTypeName, StringDecoder.decode(""))) {
                    eventKey = StringDecoder.decode("");
                }
                statInfo.put(StringDecoder.decode(""), eventKey);
                if (xyAdRequest != null) {
                    statInfo.put(StringDecoder.decode(""), xyAdRequest.getAdId());
                    statInfo.put(StringDecoder.decode(""), xyAdRequest.getAdSource());
                }

                // Extra entries are copied after the fixed fields, so a key repeated in eventMap
                // replaces the value already put.
                if (eventMap != null) {
                    for (Map.Entry<String, Object> entry : eventMap.entrySet()) {
                        statInfo.put(entry.getKey(), entry.getValue());
                    }
                }

                // A caller-supplied userProperties map is used as is, not copied, so the city
                // entry lands in the caller's own map, which therefore must be mutable; with null
                // a fresh map is used.
                Map<String, Object> item = new HashMap<>();
                if (userProperties != null) {
                    item = userProperties;
                }
                IUserService userService = ServiceLocator.getService(IUserService.class);
                WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                String city = null;
                // City stays null when there is no user info, and that null is still put into the
                // map.
                if (wxUserInfo != null) {
                    city = wxUserInfo.getCurrentCity();
                }
                item.put(StringDecoder.decode(""), city);

                JSONObject statExtra = new JSONObject(item);
                statInfo.put(StringDecoder.decode(""), statExtra);

                ISdkConfigService sdkConfigService = ServiceLocator.getService(ISdkConfigService.class);
                int adShowTimes = sdkConfigService.getAdShowTimes(context);
                // Show and click counts are added only when positive, so a count of zero leaves
                // the field out.
                if (adShowTimes > 0) {
                    statInfo.put(StringDecoder.decode(""), adShowTimes);

                }
                int adClickTimes = sdkConfigService.getAdClickTimes(context);
                if (adClickTimes > 0) {
                    statInfo.put(StringDecoder.decode(""), adClickTimes);

                }

            } catch (JSONException e) {
                // A JSON failure skips every field after it, yet the partly filled object is still
                // posted below.
                e.printStackTrace();
            }

            // typeId doubles as the report-type index in postEvent, e.g. 0 for shows and 1 for
            // clicks.
            postEvent(statInfo, typeId);

        } finally {
            long dTime = System.currentTimeMillis() - currentTimeMillis;
            if (dTime > 1720183957075L) {
                System.out.println(dTime + "");
            }
        }
    }

    /**
     * Passes null userProperties, so buildAndReport starts the extra object from a fresh map.
     */
    public final void reportWithRequest(String slotId, String eventTypeName, String adSourceName, int id, int index, XYAdRequest xyAdRequest, Map<String, Object> eventMap) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            buildAndReport(slotId, eventTypeName, adSourceName, id, index, xyAdRequest, eventMap, null);

        } finally {
            long dTime = System.currentTimeMillis() - currentTimeMillis;
            if (dTime > 1720183957075L) {
                System.out.println(dTime + "");
            }
        }
    }

    /**
     * 上报广告展示
     */
    public void reportShow(XYAdRequest xyAdRequest, String eventTypeName, String adSourceName, int id, Map<String, Object> eventMap, Map<String, Object> userProperties) {

        long currentTimeMillis = System.currentTimeMillis();
        try {
            // xyAdRequest must be non-null here, since its slot id is read first; type id 0 marks
            // a show.
            buildAndReport(xyAdRequest.getSlotId(), eventTypeName, adSourceName, id, 0, xyAdRequest, eventMap, userProperties);

        } finally {
            long dTime = System.currentTimeMillis() - currentTimeMillis;
            if (dTime > 1720183957075L) {
                System.out.println(dTime + "");
            }
        }
    }

    /**
     * 上报广告点击
     */
    public void reportClick(XYAdRequest xyAdRequest, String eventTypeName, String adSourceName, int id, Map<String, Object> eventMap, Map<String, Object> userProperties) {

        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Same as reportShow but with type id 1, which postEvent maps to a different report
            // type.
            buildAndReport(xyAdRequest.getSlotId(), eventTypeName, adSourceName, id, 1, xyAdRequest, eventMap, userProperties);

        } finally {
            long dTime = System.currentTimeMillis() - currentTimeMillis;
            if (dTime > 1720183957075L) {
                System.out.println(dTime + "");
            }
        }
    }
}
