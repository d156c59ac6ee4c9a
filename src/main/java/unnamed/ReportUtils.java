/*
 * Builds JSON analytics events for ad positions and ad beans, and passes them to one shared
 * reporter instance. Each static report method fills a new JSONObject from an AdPositionSnapshot
 * or AdReportBean, usually starting with putBaseFields or putCommonFields, then adds putExtras and
 * sometimes putAdFields, and ends with getReporter().send or sendRaw. The reporter is created
 * through InstanceHolder and captures an unmodifiable device-info map once, in its constructor.
 * buildJson copies that map into every outgoing event, adds network type, city and a timestamp,
 * and merges the event's fields in. send forwards the result to EventReporter, and also to
 * ReportSender for two decoded event names; sendRaw uses EventReporter only.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only InstanceHolder constructs this class, and every report method is static and reaches that
 * one instance through getReporter. Shared state is therefore the singleton's deviceInfo map plus
 * the static errorMessages table.
 */
public class ReportUtils {
    public static String tag = TextHelper.decode("");
    /**
     * Device and app attributes, read once when the singleton is built. Screen size, app version
     * and the device token are not refreshed for the rest of the process. getDeviceInfo wraps the
     * map read-only, because buildJson reuses it for every event.
     */
    public final Map<String, Object> deviceInfo;

    /**
     * Lookup table for isInWhitelist, keyed by error code. The value holds the allowed detail text
     * for that code. An empty value accepts any detail. A value containing the decoded separator
     * is treated as a list. Any other value must match the detail exactly. The table is filled
     * once by the static block below and not changed by the shown code.
     */
    public static final Map<Integer, String> errorMessages = new HashMap<>();
    /**
     * Calling getDeviceInfo here requires AppInitializer's application context to be available
     * before the first getReporter call. That method reads resources and package data from the
     * context outside any null check.
     */
    private ReportUtils() {
        deviceInfo = getDeviceInfo();
    }

    // 远程LOG-ERROR码白名单
    static {
        // Each put registers one code together with its allowed detail text. Registering a code
        // that is already present replaces its earlier value, because this is a HashMap.
        errorMessages.put(310001, TextHelper.decode(""));
        errorMessages.put(40021, TextHelper.decode(""));
        errorMessages.put(40006, TextHelper.decode(""));
        errorMessages.put(40004, TextHelper.decode(""));
        errorMessages.put(40003, TextHelper.decode(""));
        errorMessages.put(20001, TextHelper.decode(""));
        errorMessages.put(6000, TextHelper.decode(""));
        errorMessages.put(5004, TextHelper.decode(""));
        errorMessages.put(200, "");
    }

    /**
     * 合并设备信息、网络类型、城市、时间戳与事件数据，生成上报内容。
     */
    public final JSONObject buildJson(String eventType, JSONObject payload) throws JSONException {
        // Start of the elapsed-time check that every method in this class repeats. The difference
        // is printed to standard output only when it exceeds the long constant. The check has no
        // effect on the returned or sent data.
        long start = System.currentTimeMillis();

        // 构造基础字段
        JSONObject root = new JSONObject(deviceInfo);
        // The network type name is computed once and used three times: stored directly, compared
        // against a decoded name to produce a boolean, and stored again after the merge. A null
        // name would make the equals call below throw NullPointerException, which the
        // JSONException declaration does not cover.
        String network = NetworkTypeHelper.getNetworkTypeName(AppInitializer.getAppContext());
        root.put(TextHelper.decode(""), network);

        // 获取用户位置信息
        IUserService userService = ServiceLocator.getService(IUserService.class);
        // Both the user service and its login result may be null. In that case city is null.
        // Android's JSONObject.put removes the key when given a null value, so the city entry is
        // left out instead of being written as JSON null.
        WxUserLoginResult user = userService != null ? userService.getWxUserInfo() : null;
        String city = user != null ? user.getCurrentCity() : null;
        root.put(TextHelper.decode(""), city);

        // 格式化当前时间
        String timestamp = new Timestamp(System.currentTimeMillis()).toString();
        // java.sql.Timestamp.toString gives local time in the pattern yyyy-mm-dd
        // hh:mm:ss.fffffffff, trimming trailing zeros of the fraction. The timestamp is therefore
        // a readable string, not epoch milliseconds.
        root.put(TextHelper.decode(""), timestamp);

        // 合并载荷数据
        DeviceUtils.merge(payload, root);

        // 网络状态判断
        root.put(TextHelper.decode(""), network.equals(TextHelper.decode("")));
        // These last three puts run after DeviceUtils.merge, so they replace any entry with the
        // same key already in root. The final put always writes true under its key.
        root.put(TextHelper.decode(""), network);
        root.put(TextHelper.decode(""), true);

        // 调试模式下格式化输出
        if (AppInitializer.isDebugMode()) {
            // Debug-only branch. For event types starting with a decoded prefix, the raw payload
            // is wrapped under the event type. For all other types, the full assembled event is
            // wrapped. The resulting object is passed to JsonUtils.formatJson and does not affect
            // what is returned.
            JSONObject formatted = new JSONObject();
            if (eventType.startsWith(TextHelper.decode(""))) {
                formatted.put(eventType, payload);
            } else {
                formatted.put(eventType, root);
            }
            JsonUtils.formatJson(formatted.toString());
        }

        long end = System.currentTimeMillis();
        if (end - start > 1720183958922L) {
            System.out.println((end - start) + "");
        }
        // A new JSONObject is built on every call. Only deviceInfo is shared between calls, so
        // callers can add to or remove from the returned object without affecting later events.
        return root;
    }

    /**
     * 构建并发送事件，特定事件同时交给 ReportSender。
     */
    public void send(String eventType, JSONObject payload) {
        long t0 = System.currentTimeMillis();

        // A JSONException from buildJson is caught and ignored. In that case neither EventReporter
        // nor ReportSender receives the event, and the caller is not told.
        try {
            JSONObject body = buildJson(eventType, payload);
            // EventReporter always gets the event first. For the matching types, ReportSender then
            // receives the same body object.
            EventReporter.getInstance(AppInitializer.getAppContext()).sendEvent(eventType, body);

            // Exact, case-sensitive comparison against two decoded names. eventType must be
            // non-null: a null would throw NullPointerException here, and the JSONException catch
            // does not handle it.
            if (eventType.equals(TextHelper.decode(""))
                    || eventType.equals(TextHelper.decode(""))) {
                ReportSender.getInstance().send(AppInitializer.getAppContext(), eventType, body);
            }
        } catch (JSONException ignored) {

        }

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 构建并发送事件。
     */
    public void sendRaw(String eventType, JSONObject payload) {
        long t0 = System.currentTimeMillis();

        // Same build step as send, but the body goes only to EventReporter, whatever the event
        // type. sendJson, reportBatch, reportPair, reportAdBean and reportAdDetail all go through
        // this path.
        try {
            JSONObject body = buildJson(eventType, payload);
            EventReporter.getInstance(AppInitializer.getAppContext()).sendEvent(eventType, body);
        } catch (JSONException ignored) {

        }

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /** 收集设备与应用信息，返回只读 Map */
    public final Map<String, Object> getDeviceInfo() {
        long t0 = System.currentTimeMillis();
        // Every key below is produced by TextHelper.decode. If two decoded keys are equal, the
        // later put overwrites the earlier value in this HashMap.
        Map<String, Object> info = new HashMap<>();
        info.put(TextHelper.decode(""), TextHelper.decode(""));
        info.put(TextHelper.decode(""), TextHelper.decode(""));
        String versionName = TextHelper.decode("");
        // The Android release string is stored under two keys. When Build.VERSION.RELEASE is null,
        // both keys get a decoded fallback value instead.
        String version = Build.VERSION.RELEASE;
        info.put(versionName, version == null ? TextHelper.decode("") : version);
        info.put(TextHelper.decode(""), version == null ? TextHelper.decode("") : version);
        // DeviceUtils.getHardwareInfo is called once for each of the two keys, not cached in a
        // local variable.
        info.put(TextHelper.decode(""), DeviceUtils.getHardwareInfo());
        info.put(TextHelper.decode(""), DeviceUtils.getHardwareInfo());
        info.put(TextHelper.decode(""), Build.BRAND);
        // An empty or null model stores a decoded placeholder under both keys. Otherwise the
        // trimmed model is stored, so ' ABC-123 ' becomes 'ABC-123' in both entries.
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            info.put(TextHelper.decode(""), TextHelper.decode(""));
            info.put(TextHelper.decode(""), TextHelper.decode(""));
        } else {
            info.put(TextHelper.decode(""), model.trim());
            info.put(TextHelper.decode(""), model.trim());
        }
        // Any exception while reading PackageInfo, such as PackageManager.NameNotFoundException,
        // is ignored. The three version keys are then missing, but collection of the other device
        // attributes continues.
        try {
            PackageInfo pInfo = AppInitializer.getAppContext().getPackageManager()
                    .getPackageInfo(AppInitializer.getAppContext().getPackageName(), 0);
            info.put(TextHelper.decode(""), pInfo.versionName);
            info.put(TextHelper.decode(""), pInfo.versionCode);
            info.put(TextHelper.decode(""), pInfo.versionName);
        } catch (Exception ignored) {}
        // The resource DisplayMetrics supply the starting width and height. They remain the stored
        // values if the WindowManager lookup below throws.
        DisplayMetrics dm = AppInitializer.getAppContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        try {
            // The system service name is decoded at runtime. If the lookup does not yield a usable
            // WindowManager, the cast or getDefaultDisplay throws. The catch below then writes the
            // raw metrics under the same four keys.
            Display display = ((WindowManager) AppInitializer.getAppContext()
                    .getSystemService(TextHelper.decode(""))).getDefaultDisplay();
            int rotation = display.getRotation();
            // Display.getRealSize exists from API 17 (JELLY_BEAN_MR1). It reports the full
            // physical size and replaces the metrics values. On older releases the DisplayMetrics
            // values are kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point real = new Point();
                display.getRealSize(real);
                width = real.x;
                height = real.y;
            }
            // Rotation and both dimensions are passed to DeviceUtils.getDisplayWidth and
            // getDisplayHeight. Each result is written under two keys, so both key pairs carry
            // identical numbers.
            info.put(TextHelper.decode(""), DeviceUtils.getDisplayWidth(rotation, width, height));
            info.put(TextHelper.decode(""), DeviceUtils.getDisplayHeight(rotation, width, height));
            info.put(TextHelper.decode(""), DeviceUtils.getDisplayWidth(rotation, width, height));
            info.put(TextHelper.decode(""), DeviceUtils.getDisplayHeight(rotation, width, height));
        } catch (Exception e) {
            // Fallback path: the unadjusted metrics width and height are written without any
            // rotation handling, using the same key layout as the success path.
            info.put(TextHelper.decode(""), width);
            info.put(TextHelper.decode(""), height);
            info.put(TextHelper.decode(""), width);
            info.put(TextHelper.decode(""), height);
        }
        // The device token is read once here. It stays frozen in deviceInfo for the life of the
        // singleton, even if AppInitializer later reports a different value.
        info.put(TextHelper.decode(""), AppInitializer.getDeviceToken());
        info.put(TextHelper.decode(""), 30167);
        info.put(TextHelper.decode(""), TextHelper.decode(""));
        info.put(TextHelper.decode(""), TextHelper.decode(""));
        info.put(TextHelper.decode(""), TextHelper.decode(""));

        // The map is wrapped read-only because the singleton shares it with every buildJson call.
        // A put on the returned map throws UnsupportedOperationException.
        Map<String, Object> unmod = Collections.unmodifiableMap(info);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
        return unmod;
    }

    /**
     * 静态持有类单例
     */
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, which happens on the first getInstance
         * call. JVM class initialization runs this once even when several threads arrive together,
         * so only one ReportUtils and one device-info snapshot exist.
         */
        public static final ReportUtils INSTANCE = new ReportUtils();
        public static ReportUtils getInstance() {
            long t0 = System.currentTimeMillis();
            ReportUtils inst = INSTANCE;
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1720183958921L) {
                System.out.println((t1 - t0) + "");
            }
            return inst;
        }
    }

    /**
     * 主要事件上报
     */
    public static void reportFull(AdPositionSnapshot info) {
        long t0 = System.currentTimeMillis();
        // A null snapshot sends nothing and only runs the timing check before returning.
        if (info == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1720183958922L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }
        // The send is inside the try, so a JSONException part-way through aborts the rest of this
        // method. This method never sends a partial event.
        JSONObject json = new JSONObject();
        try {
            // 基础字段
            putCommonFields(info, json);

            // The position-level values are written after the common fields. Any decoded key they
            // share with putCommonFields takes the value written here.
            json.put(TextHelper.decode(""), info.getTotal());
            json.put(TextHelper.decode(""), info.getSortOrder());
            json.put(TextHelper.decode(""), info.getTimestamp3());
            json.put(TextHelper.decode(""), info.getDuration2());
            json.put(TextHelper.decode(""), info.getElapsedTime());
            // getEnabled2 returns an object that may be null. The null check leaves the key out,
            // rather than relying on put to drop it.
            if (info.getEnabled2() != null) {
                json.put(TextHelper.decode(""), info.getEnabled2());
            }
            putExtras(json, info);
            // Routed through send rather than sendRaw, so the event name is also checked against
            // the two ReportSender names.
            getReporter().send(TextHelper.decode(""), json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 写入通用字段
     */
    public static void putCommonFields(AdPositionSnapshot info, JSONObject json) {
        long t0 = System.currentTimeMillis();
        // Base fields are written first. Any key below with the same decoded name overwrites the
        // base value, because JSONObject.put replaces existing mappings.
        putBaseFields(info, json);
        // For the unconditional puts, a getter that returns null removes the key instead of
        // storing JSON null. Absent data therefore simply does not appear in the event.
        try {
            json.put(TextHelper.decode(""), info.getNote());
            json.put(TextHelper.decode(""), info.getHelpText());
            json.put(TextHelper.decode(""), info.getChannel());
            json.put(TextHelper.decode(""), info.getSubChannel());
            json.put(TextHelper.decode(""), info.getToken2());
            json.put(TextHelper.decode(""), info.getDescription());
            json.put(TextHelper.decode(""), info.getHost());
            json.put(TextHelper.decode(""), info.getAlias());
            json.put(TextHelper.decode(""), info.getTooltip());
            json.put(TextHelper.decode(""), info.getRank2());
            json.put(TextHelper.decode(""), info.isEnabled2());
            // From here on, string fields guarded by TextUtils.isEmpty are written only when
            // non-null and non-empty. An empty string is treated the same as a missing value.
            if (!TextUtils.isEmpty(info.getSlug())) {
                json.put(TextHelper.decode(""), info.getSlug());
            }
            // Only the exact value -1 is left out. Zero and any other negative request time are
            // still sent as numbers.
            long requestTime = info.getRequestTime();
            if (requestTime != -1L) {
                json.put(TextHelper.decode(""), requestTime);
            }
            if (!TextUtils.isEmpty(info.getRequestId())) {
                json.put(TextHelper.decode(""), info.getRequestId());
            }
            if (!TextUtils.isEmpty(info.getTraceId())) {
                json.put(TextHelper.decode(""), info.getTraceId());
            }
            if (!TextUtils.isEmpty(info.getGroupId())) {
                json.put(TextHelper.decode(""), info.getGroupId());
            }
            if (!TextUtils.isEmpty(info.getStrategyId())) {
                json.put(TextHelper.decode(""), info.getStrategyId());
            }
            if (!TextUtils.isEmpty(info.getSceneId())) {
                json.put(TextHelper.decode(""), info.getSceneId());
            }
            if (!TextUtils.isEmpty(info.getPageName())) {
                json.put(TextHelper.decode(""), info.getPageName());
            }
            if (!TextUtils.isEmpty(info.getEntrance())) {
                json.put(TextHelper.decode(""), info.getEntrance());
            }
            if (!TextUtils.isEmpty(info.getActivityName())) {
                json.put(TextHelper.decode(""), info.getActivityName());
            }
            if (!TextUtils.isEmpty(info.getModuleName())) {
                json.put(TextHelper.decode(""), info.getModuleName());
            }
            // The extra-info object is written only when non-null. It is stored as whatever object
            // the getter returns, and JSONObject serializes it when the event is sent.
            if (info.getExtraInfo() != null) {
                json.put(TextHelper.decode(""), info.getExtraInfo());
            }
            // Speed, scale and load mode are always written, unlike reportLoad, which zeroes speed
            // and scale when the bias is zero.
            json.put(TextHelper.decode(""), info.getSpeed());
            json.put(TextHelper.decode(""), info.getScale());
            json.put(TextHelper.decode(""), info.getLoadMode());
            String subSource = info.getSubSource();
            if (!TextUtils.isEmpty(subSource)) {
                json.put(TextHelper.decode(""), subSource);
            }
            json.put(TextHelper.decode(""), info.getBidType());
            json.put(TextHelper.decode(""), info.getAdStyle());
            json.put(TextHelper.decode(""), info.getKey2());
            json.put(TextHelper.decode(""), info.getConfigVersion());
            json.put(TextHelper.decode(""), info.getPositionKey());
            json.put(TextHelper.decode(""), info.getCachedKey());
            json.put(TextHelper.decode(""), info.getCacheType());
            if (!TextUtils.isEmpty(info.getParentId())) {
                json.put(TextHelper.decode(""), info.getParentId());
            }
            // Secondary type and id are written together, and only when the id is non-empty. A
            // type without an id never appears. The tertiary pair below follows the same rule.
            if (!TextUtils.isEmpty(info.getSecondaryId())) {
                json.put(TextHelper.decode(""), info.getSecondaryType());
                json.put(TextHelper.decode(""), info.getSecondaryId());
            }
            if (!TextUtils.isEmpty(info.getMediaId())) {
                json.put(TextHelper.decode(""), info.getMediaId());
            }
            if (!TextUtils.isEmpty(info.getTertiaryId())) {
                json.put(TextHelper.decode(""), info.getTertiaryType());
                json.put(TextHelper.decode(""), info.getTertiaryId());
            }
            // Price is always sent. The extra value is added only when ConfigManager enables it
            // and also returns a non-null Double, which is unboxed before storing.
            boolean extraValueEnabled = ConfigManager.isExtraValueEnabled();
            json.put(TextHelper.decode(""), info.getPrice());
            if (extraValueEnabled) {
                Double extraValue = ConfigManager.getExtraValue();
                if (extraValue != null) {
                    json.put(TextHelper.decode(""), extraValue.doubleValue());
                }
            }
            json.put(TextHelper.decode(""), info.getLocked());
            if (!TextUtils.isEmpty(info.getSubtitle())) {
                json.put(TextHelper.decode(""), info.getSubtitle());
            }
            if (!TextUtils.isEmpty(info.getComment())) {
                json.put(TextHelper.decode(""), info.getComment());
            }
        } catch (JSONException e) {
            // The JSONException is printed and swallowed. json keeps the fields written so far,
            // and the caller continues adding its own fields to the same object.
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    public static String getStateString() {
        long t0 = System.currentTimeMillis();
        String res = StateFactory.getState();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958921L) {
            System.out.println((t1 - t0) + "");
        }
        return res;
    }

    /**
     * 核心数据上报
     */
    public static void reportBasic(AdPositionSnapshot info) {
        long t0 = System.currentTimeMillis();

        // Null snapshots are ignored, matching reportFull.
        if (info == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1720183958922L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // 基础字段
            putCommonFields(info, json);

            // Same field sequence as reportFull, but without the optional enabled flag.
            json.put(TextHelper.decode(""), info.getTotal());
            json.put(TextHelper.decode(""), info.getSortOrder());
            json.put(TextHelper.decode(""), info.getTimestamp3());
            json.put(TextHelper.decode(""), info.getDuration2());
            json.put(TextHelper.decode(""), info.getElapsedTime());
            putExtras(json, info);
            getReporter().send(TextHelper.decode(""), json);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 最小数据上报
     */
    public static void reportMinimal(AdPositionSnapshot info) {
        // No null guard here. A null snapshot makes the first getter call in putBaseFields throw
        // NullPointerException, which neither that method nor this one catches.
        long t0 = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // 基础字段
            putBaseFields(info, json);

            // Uses putBaseFields rather than putCommonFields, so only this hand-picked subset of
            // common fields is included.
            json.put(TextHelper.decode(""), info.getRank2());
            json.put(TextHelper.decode(""), info.getToken2());
            json.put(TextHelper.decode(""), info.getDescription());
            json.put(TextHelper.decode(""), info.getHost());
            json.put(TextHelper.decode(""), info.getAlias());
            json.put(TextHelper.decode(""), info.getTooltip());
            json.put(TextHelper.decode(""), info.getBaseCountValue());
            json.put(TextHelper.decode(""), info.getHeader());
            json.put(TextHelper.decode(""), info.getTimestamp3());
            json.put(TextHelper.decode(""), info.getDuration2());
            json.put(TextHelper.decode(""), info.getRemainingLimit());
            json.put(TextHelper.decode(""), info.getPositionKey());

            // Summary, secondary tags and tags are added last inside the try, each only when
            // present.
            putSummaryFields(json, info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // putExtras and the send are outside the try. Unlike reportFull, the event is still sent
        // when a JSONException cut the field list short.
        putExtras(json, info);
        getReporter().send(TextHelper.decode(""), json);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958921L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 基础信息上报
     */
    public static void reportBaseInfo(AdPositionSnapshot info) {
        long t0 = System.currentTimeMillis();
        // Null snapshots are ignored before any JSON work.
        if (info == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1720183958922L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // 基础字段
            putCommonFields(info, json);
            // 基础数据
            json.put(TextHelper.decode(""), info.getTotal());
            json.put(TextHelper.decode(""), info.getSortOrder());
            json.put(TextHelper.decode(""), info.getTimestamp3());
            json.put(TextHelper.decode(""), info.getDuration2());
            // 可选数据
            if (info.getAdSource() != null) {
                // The ad source is written only when non-null. Extra data and status follow
                // unconditionally, so a null extra data simply drops its key.
                json.put(TextHelper.decode(""), info.getAdSource());
            }
            json.put(TextHelper.decode(""), info.getExtraData());
            json.put(TextHelper.decode(""), info.getStatus());
            // Only -1 counts as no offset. An offset of 0 is still sent.
            if (info.getOffset() != -1) {
                json.put(TextHelper.decode(""), info.getOffset());
            }
            // extras
            putExtras(json, info);
            getReporter().send(TextHelper.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 精简版上报
     */
    public static void reportLite(AdPositionSnapshot info) {
        long t0 = System.currentTimeMillis();
        if (info == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1720183958922L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // 基础字段
            putCommonFields(info, json);
            // 基础数据
            json.put(TextHelper.decode(""), info.getTotal());
            json.put(TextHelper.decode(""), info.getSortOrder());
            json.put(TextHelper.decode(""), info.getTimestamp3());
            json.put(TextHelper.decode(""), info.getDuration2());
            // Differs from reportBaseInfo: the network key replaces ad source, extra data and
            // status.
            json.put(TextHelper.decode(""), info.getNetworkKey());
            // 可选数据
            if (info.getOffset() != -1) {
                json.put(TextHelper.decode(""), info.getOffset());
            }
            // extras
            putExtras(json, info);
            getReporter().send(TextHelper.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 简单广告上报
     */
    public static void reportSimpleAd(AdPositionSnapshot info) {
        long t0 = System.currentTimeMillis();
        if (info == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1720183958922L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // 基础字段
            putCommonFields(info, json);
            // 基础数据
            json.put(TextHelper.decode(""), info.getTotal());
            json.put(TextHelper.decode(""), info.getSortOrder());
            json.put(TextHelper.decode(""), info.getTimestamp3());
            json.put(TextHelper.decode(""), info.getDuration2());
            // 可选数据
            if (info.getAdSource() != null) {
                json.put(TextHelper.decode(""), info.getAdSource());
            }
            // Same fields as reportBaseInfo, except that the offset is never written.
            json.put(TextHelper.decode(""), info.getExtraData());
            json.put(TextHelper.decode(""), info.getStatus());
            // extras
            putExtras(json, info);
            getReporter().send(TextHelper.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 上报广告位与应用标识
     */
    public static void reportInit(AdPositionSnapshot info) {
        long t0 = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // No null check, so a null snapshot throws NullPointerException here. The
            // JSONException catch does not cover it.
            json.put(TextHelper.decode(""), info.getBidId());
            json.put(TextHelper.decode(""), info.getPositionKey());
            // App key and the second config key are read from global configuration, not from the
            // snapshot. They are the same values putBaseFields writes.
            json.put(TextHelper.decode(""), ConfigManager.getInstance().getAppKey());
            json.put(TextHelper.decode(""), AppInitializer.getConfig().getKey2());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // extras
        putExtras(json, info);
        // Sent even if a put above failed, because the send is outside the try.
        getReporter().send(TextHelper.decode(""), json);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958921L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 上报广告统计数据结果
     */
    public static void reportCount(AdPositionSnapshot info, int value) {
        long t0 = System.currentTimeMillis();
        // Null snapshots return without reporting.
        if (info == null) {
            TextHelper.decode("");
            TextHelper.decode("");
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1720183958921L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }
        TextHelper.decode("");
        String message = TextHelper.decode("")
                + info.getHelpText()
                + TextHelper.decode("");
        JSONObject json = new JSONObject();
        try {
            // 基础字段
            putCommonFields(info, json);
            // 基础数据
            json.put(TextHelper.decode(""), info.getTimestamp3());
            json.put(TextHelper.decode(""), info.getDuration2());
            json.put(TextHelper.decode(""), info.getRemainingLimit());
            // The count is sent as a string, so value 3 becomes "3", not the number 3.
            json.put(TextHelper.decode(""), String.valueOf(value));
            putExtras(json, info);
            getReporter().send(TextHelper.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 上报广告显示结果
     */
    public static void reportShowResult(AdPositionSnapshot info, boolean success, int status) {
        long t0 = System.currentTimeMillis();
        if (info == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1720183958922L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // The success flag selects one of two decoded strings for this key, instead of writing
            // a JSON boolean.
            json.put(TextHelper.decode(""), TextHelper.decode(success ? "" : ""));
            // Status is also converted to text, so 404 becomes "404".
            json.put(TextHelper.decode(""), String.valueOf(status));
            json.put(TextHelper.decode(""), info.getNote());
            json.put(TextHelper.decode(""), info.getHelpText());
            json.put(TextHelper.decode(""), info.getSpeed());
            // Uses the first non-empty value among cached key and position key, otherwise an empty
            // string, so this key is always present. For example, an empty cached key and position
            // key 'p1' writes 'p1'.
            if (!TextUtils.isEmpty(info.getCachedKey())) {
                json.put(TextHelper.decode(""), info.getCachedKey());
            } else if (!TextUtils.isEmpty(info.getPositionKey())) {
                json.put(TextHelper.decode(""), info.getPositionKey());
            } else {
                json.put(TextHelper.decode(""), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // putExtras and the send run after the try, so a failed put still leads to a send with the
        // fields collected so far.
        putExtras(json, info);
        getReporter().send(TextHelper.decode(""), json);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 事件上报
     */
    public static void reportEvent(AdPositionSnapshot info, String msg, int result, String extra) {
        long t0 = System.currentTimeMillis();
        // Delegates with a null error code, which TextUtils.isEmpty rejects, so the error-code
        // entry is never written on this path.
        reportEventWithExtras(info, msg, result, extra, null);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 带附加字段的事件上报
     */
    public static void reportEventWithExtras(AdPositionSnapshot info, String msg, int result, String extra, String errorCode) {
        long t0 = System.currentTimeMillis();
        if (info == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1720183958922L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }
        JSONObject json = new JSONObject();

        try {
            // 基础字段
            putCommonFields(info, json);

            // 数据
            json.put(TextHelper.decode(""), result);
            // Both extra and msg are optional. Null or empty strings leave their keys out, while
            // result is always written.
            if (!TextUtils.isEmpty(extra)) {
                json.put(TextHelper.decode(""), extra);
            }
            if (!TextUtils.isEmpty(msg)) {
                json.put(TextHelper.decode(""), msg);
            }
            if (!TextUtils.isEmpty(info.getCaption2())) {
                json.put(TextHelper.decode(""), info.getCaption2());
            }
            json.put(TextHelper.decode(""), info.getRemainingTime2());
            json.put(TextHelper.decode(""), info.getCount());
            json.put(TextHelper.decode(""), info.getTimestamp3());
            json.put(TextHelper.decode(""), info.getDuration2());
            if (info.getAdSource() != null) {
                json.put(TextHelper.decode(""), info.getAdSource());
            }
            // -1.0 is compared exactly and means no ratio. Any other value, including 0.0, is
            // sent.
            if (info.getRatio() != -1.0) {
                json.put(TextHelper.decode(""), info.getRatio());
            }
            // The error code is a string and appears only when non-empty. reportEvent always
            // passes null here.
            if (!TextUtils.isEmpty(errorCode)) {
                json.put(TextHelper.decode(""), errorCode);
            }

            json.put(TextHelper.decode(""), info.getPort());
            json.put(TextHelper.decode(""), info.getLevel2());

            // extras
            putExtras(json, info);
            // putAdFields runs after putExtras, so its entries replace any same-named entry
            // already in json. includePriority is true, which adds the priority key.
            putAdFields(json, info, true);
            // 发送日志
            getReporter().send(TextHelper.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 上报广告结果
     */
    public static void reportResult(AdPositionSnapshot info, AdReportBean adInfo, int code, String msg) {
        long t0 = System.currentTimeMillis();
        if (info == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1720183958922L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // 基础字段
            putCommonFields(info, json);
            // 基础数据
            json.put(TextHelper.decode(""), code);
            // msg is written without a check, so a null msg removes the key rather than storing
            // null.
            json.put(TextHelper.decode(""), msg);
            if (!TextUtils.isEmpty(info.getCaption2())) {
                json.put(TextHelper.decode(""), info.getCaption2());
            }
            json.put(TextHelper.decode(""), info.getRemainingTime2());
            json.put(TextHelper.decode(""), info.getCount());
            json.put(TextHelper.decode(""), info.getTimestamp3());
            json.put(TextHelper.decode(""), info.getDuration2());
            if (info.getAdSource() != null) {
                json.put(TextHelper.decode(""), info.getAdSource());
            }
            json.put(TextHelper.decode(""), info.getRenderMode());
            if (info.getRatio() != -1.0) {
                json.put(TextHelper.decode(""), info.getRatio());
            }

            // Only a positive remaining uptime is sent. Zero and negative values are left out.
            long remaining = info.getRemainingUptime();
            if (remaining > 0L) {
                json.put(TextHelper.decode(""), remaining);
            }
            json.put(TextHelper.decode(""), info.isEnabled());
            if (!TextUtils.isEmpty(info.getSlug())) {
                json.put(TextHelper.decode(""), info.getSlug());
            }

            // adInfo may be null, which skips both ad-bean fields. Each field also has its own
            // empty or null check.
            if (adInfo != null) {
                if (!TextUtils.isEmpty(adInfo.getAdName())) {
                    json.put(TextHelper.decode(""), adInfo.getAdName());
                }
                if (adInfo.getExtraParams() != null) {
                    json.put(TextHelper.decode(""), adInfo.getExtraParams());
                }
            }
            json.put(TextHelper.decode(""), info.getPort());
            json.put(TextHelper.decode(""), info.getLevel2());
            if (info.getEnabled2() != null) {
                json.put(TextHelper.decode(""), info.getEnabled2());
            }
            if (info.getEnabled() != null) {
                json.put(TextHelper.decode(""), info.getEnabled());
            }
            // Network type, device unique id and device flag are looked up live here, not taken
            // from the snapshot. buildJson later adds its own network entry on top.
            json.put(TextHelper.decode(""), NetworkTypeHelper.getNetworkTypeName(AppInitializer.getAppContext()));
            json.put(TextHelper.decode(""), AdTokenBuilder.getDeviceUniqueId(AppInitializer.getAppContext()));
            json.put(TextHelper.decode(""), DeviceFlags.getFlag());
            if (info.getScore2() != null) {
                json.put(TextHelper.decode(""), info.getScore2());
            }
            // extras
            putExtras(json, info);
            putAdFields(json, info, true);

            // The score is added only when the note equals a decoded value and the score is
            // positive. It is written after putExtras and putAdFields, so it replaces any earlier
            // entry under that key.
            if (TextHelper.decode("").equals(info.getNote()) && info.getScore() > 0.0) {
                json.put(TextHelper.decode(""), info.getScore());
            }

            // Code 200 selects one decoded event name and every other code selects the other. Both
            // go through send, so either can also reach ReportSender.
            if (code == 200) {
                getReporter().send(TextHelper.decode(""), json);
            } else {
                getReporter().send(TextHelper.decode(""), json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 应用广告位限制配置
     */
    public static void applyPositionLimits(AdPositionSnapshot info, PositionConfigBean config) {
        long t0 = System.currentTimeMillis();
        // Neither argument is null-checked, so both must be non-null. A non-empty limit strategy
        // becomes the category and sets level2 to 7; otherwise level2 is reset to 0.
        // reportEventWithExtras and reportResult later send this level through getLevel2.
        if (!TextUtils.isEmpty(config.getLimitStg())) {
            TextHelper.decode("");
            String stage = TextHelper.decode("") + config.getLimitStg();
            info.setCategory(config.getLimitStg());
            info.setLevel2(7);
        } else {
            info.setLevel2(0);
        }
        // Ad-id and platform limits replace the snapshot's tags and items only when the list is
        // non-empty. A null or empty list leaves the previous values in place. The tags then
        // appear in reportLoad and putSummaryFields.
        if (config.getLimitAdId() != null && config.getLimitAdId().size() > 0) {
            if (AppInitializer.isDebugMode()) {
                TextHelper.decode("");
                String stage = TextHelper.decode("")
                        + JSON.toJSONString(config.getLimitAdId());
            }
            info.setTags(config.getLimitAdId());
        }
        if (config.getLimitPlatform() != null && config.getLimitPlatform().size() > 0) {
            if (AppInitializer.isDebugMode()) {
                TextHelper.decode("");
                String stage = TextHelper.decode("")
                        + JSON.toJSONString(config.getLimitPlatform());
            }
            info.setItems(config.getLimitPlatform());
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 上报加载结果
     */
    public static void reportLoad(AdPositionSnapshot info, long fastest, long slowest, long elapsed) {
        long t0 = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            putBaseFields(info, json);
            // Ad fields are written right after the base fields here. Every later put in this
            // method overwrites any of them that share a decoded key.
            putAdFields(json, info, true);

            json.put(TextHelper.decode(""), info.getNote());
            json.put(TextHelper.decode(""), info.getHelpText());
            json.put(TextHelper.decode(""), info.getToken2());
            json.put(TextHelper.decode(""), info.getDescription());
            json.put(TextHelper.decode(""), info.getHost());
            json.put(TextHelper.decode(""), info.getAlias());
            json.put(TextHelper.decode(""), info.getTooltip());
            json.put(TextHelper.decode(""), info.getRank2());

            // The bias is truncated to an int, so 2.9 becomes 2 and 0.7 becomes 0. A zero result
            // forces both speed and scale to 0 instead of reading them from the snapshot.
            int bias = (int) info.getBias();
            json.put(TextHelper.decode(""), bias);
            if (bias == 0) {
                json.put(TextHelper.decode(""), 0);
                json.put(TextHelper.decode(""), 0);
            } else {
                json.put(TextHelper.decode(""), info.getSpeed());
                json.put(TextHelper.decode(""), info.getScale());
            }

            json.put(TextHelper.decode(""), info.getTotal());
            json.put(TextHelper.decode(""), info.getSortOrder());
            json.put(TextHelper.decode(""), info.getKey2());
            json.put(TextHelper.decode(""), info.getConfigVersion());
            // The request time is sent as-is, including -1. putCommonFields, by contrast, omits
            // -1.
            json.put(TextHelper.decode(""), info.getRequestTime());
            json.put(TextHelper.decode(""), fastest);
            json.put(TextHelper.decode(""), slowest);
            json.put(TextHelper.decode(""), elapsed);
            json.put(TextHelper.decode(""), info.getPositionKey());
            json.put(TextHelper.decode(""), info.isEnabled2());
            json.put(TextHelper.decode(""), info.getKind());
            json.put(TextHelper.decode(""), info.getTitle());

            // Radius and, below, zoom use -1.0 as the absent value, compared exactly. Any other
            // value is written.
            if (info.getRadius() != -1.0) {
                json.put(TextHelper.decode(""), info.getRadius());
            }

            json.put(TextHelper.decode(""), info.getBidRound());
            json.put(TextHelper.decode(""), info.getHint());
            json.put(TextHelper.decode(""), info.getFooter2());

            if (info.getZoom() != -1.0) {
                json.put(TextHelper.decode(""), info.getZoom());
            }

            json.put(TextHelper.decode(""), info.getCarrier());
            if (info.getTimestamp() > 0L) {
                json.put(TextHelper.decode(""), info.getTimestamp());
            }

            json.put(TextHelper.decode(""), info.getDescription3());
            if (!TextUtils.isEmpty(info.getSummary2())) {
                json.put(TextHelper.decode(""), info.getSummary2());
            }
            if (info.getTags2() != null && info.getTags2().size() > 0) {
                json.put(TextHelper.decode(""), info.getTags2());
            }
            if (info.getTags() != null && info.getTags().size() > 0) {
                json.put(TextHelper.decode(""), info.getTags());
            }

            if (!TextUtils.isEmpty(info.getBody())) {
                json.put(TextHelper.decode(""), info.getBody());
            }
            json.put(TextHelper.decode(""), info.getCount3());
            json.put(TextHelper.decode(""), info.getLocked());

            if (!TextUtils.isEmpty(info.getSubtitle())) {
                json.put(TextHelper.decode(""), info.getSubtitle());
            }
            if (!TextUtils.isEmpty(info.getComment())) {
                json.put(TextHelper.decode(""), info.getComment());
            }
            if (info.getMode() != null) {
                json.put(TextHelper.decode(""), info.getMode());
            }
            if (info.getScore2() != null) {
                json.put(TextHelper.decode(""), info.getScore2());
            }
            if (!TextUtils.isEmpty(info.getQuery())) {
                json.put(TextHelper.decode(""), info.getQuery());
            }
            // The session id comes from AdConfigCache, not from the snapshot, so every load event
            // in the same cached session shares it.
            json.put(TextHelper.decode(""), AdConfigCache.getSessionId());

            putSummaryFields(json, info);
            putExtras(json, info);

            // No null check anywhere in this method, so a null snapshot throws
            // NullPointerException in putBaseFields before anything is sent.
            getReporter().send(TextHelper.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958921L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 上传错误信息
     */
    public static void reportError(int errorCode, String message) {
        long t0 = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // Only the code and message are added. buildJson supplies device info, network, city
            // and time when sendJson routes this through sendRaw.
            json.put(TextHelper.decode(""), errorCode);
            json.put(TextHelper.decode(""), message);
            sendJson(TextHelper.decode(""), json);
        } catch (JSONException ignored) {}
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 直接发送 JSON
     */
    public static void sendJson(String channel, JSONObject payload) {
        long t0 = System.currentTimeMillis();
        // Bypasses send, so the channel name is never compared with the ReportSender names.
        getReporter().sendRaw(channel, payload);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 获取单例上报器
     */
    /** A new id for a session or a request. */
    public static String createSessionId() {
        // Removes the four hyphens from a random UUID, leaving 32 lowercase hex characters. For
        // example, 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static ReportUtils getReporter() {
        long t0 = System.currentTimeMillis();
        // Every static report method obtains the singleton here. The first call triggers
        // InstanceHolder initialization and, with it, device-info collection.
        ReportUtils instance = ReportUtils.InstanceHolder.getInstance();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958921L) {
            System.out.println((t1 - t0) + "");
        }
        return instance;
    }

    /**
     * 添加广告相关字段
     */
    public static void putAdFields(JSONObject json, AdPositionSnapshot info, boolean includePriority) throws JSONException {
        long t0 = System.currentTimeMillis();
        // Declared to throw JSONException, so a failure here propagates into the caller's try and
        // cancels that caller's send when the send is inside the try.
        if (!TextUtils.isEmpty(info.getCode())) {
            json.put(TextHelper.decode(""), info.getCode());
        }
        // Weight is sent when zero or positive. Negative weights are left out.
        if (info.getWeight() >= 0.0) {
            json.put(TextHelper.decode(""), info.getWeight());
        }
        json.put(TextHelper.decode(""), info.getSize());
        // Rank depends on the icon: both are written only when the icon is non-empty.
        if (!TextUtils.isEmpty(info.getIcon())) {
            json.put(TextHelper.decode(""), info.getIcon());
            json.put(TextHelper.decode(""), info.getRank());
        }
        if (!TextUtils.isEmpty(info.getToken())) {
            json.put(TextHelper.decode(""), info.getToken());
        }
        if (!TextUtils.isEmpty(info.getMarker())) {
            json.put(TextHelper.decode(""), info.getMarker());
        }
        // reportEventWithExtras, reportResult and reportLoad pass true; reportWithCheck passes
        // false and so omits the priority key.
        if (includePriority) {
            json.put(TextHelper.decode(""), info.getPriority());
        }
        // The retry count is always written, whatever the other fields hold.
        json.put(TextHelper.decode(""), info.getRetryCount());
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958921L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 添加汇总字段
     */
    public static void putSummaryFields(JSONObject json, AdPositionSnapshot info) throws JSONException {
        long t0 = System.currentTimeMillis();
        // Each of the three entries is skipped when null or empty. reportMinimal, reportLoad and
        // reportCompact call this helper.
        if (!TextUtils.isEmpty(info.getSummary2())) {
            json.put(TextHelper.decode(""), info.getSummary2());
        }
        if (info.getTags2() != null && info.getTags2().size() > 0) {
            json.put(TextHelper.decode(""), info.getTags2());
        }
        if (info.getTags() != null && info.getTags().size() > 0) {
            json.put(TextHelper.decode(""), info.getTags());
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958921L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 添加额外负载
     */
    public static void putExtras(JSONObject json, AdPositionSnapshot info) {
        long t0 = System.currentTimeMillis();
        // A null payload is skipped. Otherwise DeviceUtils.merge receives the payload and the
        // event, in the same argument order buildJson uses. Callers mostly run this after their
        // own puts.
        if (info.getPayload() != null) {
            DeviceUtils.merge(info.getPayload(), json);
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958921L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 白名单判断错误码
     */
    public static boolean isInWhitelist(int errorCode, String fullCode) {
        long t0 = System.currentTimeMillis();
        // Unlisted codes return false. For a listed code, an empty value accepts any fullCode. A
        // value containing the decoded separator is split and each part is compared exactly.
        // Otherwise the whole value must equal fullCode. For example, if a value joins A and B
        // with the separator, fullCode B returns true and C returns false.
        if (errorMessages.containsKey(errorCode)) {
            String msgs = errorMessages.get(errorCode);
            if (TextUtils.isEmpty(msgs)) {
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1720183958921L) {
                    System.out.println((t1 - t0) + "");
                }
                return true;
            }
            if (msgs != null) {
                if (msgs.contains(TextHelper.decode(""))) {
                    // When no split element matches, the loop ends and control falls through to
                    // the final false.
                    for (String allowed : msgs.split(TextHelper.decode(""))) {
                        if (allowed.equals(fullCode)) {
                            long t1 = System.currentTimeMillis();
                            if (t1 - t0 > 1720183958921L) {
                                System.out.println((t1 - t0) + "");
                            }
                            return true;
                        }
                    }
                } else {
                    // A null fullCode yields false here, because String.equals(null) is false.
                    boolean result = msgs.equals(fullCode);
                    long t1 = System.currentTimeMillis();
                    if (t1 - t0 > 1720183958921L) {
                        System.out.println((t1 - t0) + "");
                    }
                    return result;
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958921L) {
            System.out.println((t1 - t0) + "");
        }
        return false;
    }

    /**
     * 带状态值上报
     */
    public static void reportWithStatus(AdPositionSnapshot info, int status) {
        long t0 = System.currentTimeMillis();
        if (info == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1720183958922L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // 基础字段
            putCommonFields(info, json);

            // 基础数据
            json.put(TextHelper.decode(""), info.getTimestamp3());
            json.put(TextHelper.decode(""), info.getDuration2());
            json.put(TextHelper.decode(""), info.getRemainingLimit());
            // Status is written as a number, unlike reportCount, which converts its value to a
            // string.
            json.put(TextHelper.decode(""), status);
            // extras
            putExtras(json, info);
            // 发送日志
            getReporter().send(TextHelper.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 上报基础状态
     */
    public static void reportStatus(AdPositionSnapshot info) {
        long t0 = System.currentTimeMillis();
        if (info == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1720183958922L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // 基础字段
            putCommonFields(info, json);

            // 基础数据
            json.put(TextHelper.decode(""), info.getTimestamp3());
            json.put(TextHelper.decode(""), info.getDuration2());
            // Same as reportWithStatus without the status entry.
            json.put(TextHelper.decode(""), info.getRemainingLimit());
            // extras
            putExtras(json, info);
            getReporter().send(TextHelper.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 仅在 active 时上报，否则只在调试模式下格式化输出；
     * 特定类型下，不在白名单内的错误码同样只在调试模式下输出
     */
    public static void reportWithCheck(AdPositionSnapshot info, int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (info == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958921L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        // Inactive snapshots are never sent. In debug mode, a wrapped copy of the code, msg and
        // timing fields is passed to JsonUtils.formatJson, and then the method returns.
        if (!info.isActive()) {
            if (AppInitializer.isDebugMode()) {
                try {
                    JSONObject adData = new JSONObject();
                    putCommonFields(info, adData);
                    adData.put(TextHelper.decode(""), code);
                    adData.put(TextHelper.decode(""), msg);
                    adData.put(TextHelper.decode(""), info.getTimestamp3());
                    adData.put(TextHelper.decode(""), info.getDuration2());
                    adData.put(TextHelper.decode(""), info.getRemainingLimit());
                    if (info.getFirstTime() > 0L) {
                        adData.put(TextHelper.decode(""), info.getFirstTime());
                    }
                    if (info.getLastTime() > 0L) {
                        adData.put(TextHelper.decode(""), info.getLastTime());
                    }

                    JSONObject debugLog = new JSONObject();
                    debugLog.put(TextHelper.decode(""), TextHelper.decode(""));
                    debugLog.put(TextHelper.decode(""), adData);

                    // 格式化
                    String logString = debugLog.toString();
                    JsonUtils.formatJson(logString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958921L) {
                System.out.println((endTime - startTime) + "");
            }

            return;
        }

        // String.valueOf lets getRank2 be compared as text against two decoded values, whatever
        // its type. Only those ranks go through the whitelist check below.
        if (String.valueOf(info.getRank2()).equals(TextHelper.decode("")) || String.valueOf(info.getRank2()).equals(TextHelper.decode(""))) {
            // A key2 equal to the decoded value skips the whitelist and is always sent. Otherwise
            // isInWhitelist must accept code with msg as the detail, or the event is only
            // debug-formatted and dropped. For example, code 6000 with a msg not matching its
            // table entry is not sent.
            if (!TextHelper.decode("").equals(info.getKey2())) {
                if (!isInWhitelist(code, msg)) {
                    if (AppInitializer.isDebugMode()) {
                        try {
                            JSONObject adData = new JSONObject();
                            putCommonFields(info, adData);
                            adData.put(TextHelper.decode(""), code);
                            adData.put(TextHelper.decode(""), msg);
                            adData.put(TextHelper.decode(""), info.getTimestamp3());
                            adData.put(TextHelper.decode(""), info.getDuration2());
                            adData.put(TextHelper.decode(""), info.getRemainingLimit());
                            if (info.getFirstTime() > 0L) {
                                adData.put(TextHelper.decode(""), info.getFirstTime());
                            }
                            if (info.getLastTime() > 0L) {
                                adData.put(TextHelper.decode(""), info.getLastTime());
                            }

                            JSONObject debugLog = new JSONObject();
                            debugLog.put(TextHelper.decode(""), TextHelper.decode(""));
                            debugLog.put(TextHelper.decode(""), adData);

                            String logString = debugLog.toString();
                            JsonUtils.formatJson(logString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1720183958921L) {
                        System.out.println((endTime - startTime) + "");
                    }

                    return;
                }
            } else {
                TextHelper.decode("");
            }
        }

        // Reached for active snapshots whose rank is not one of the checked values, whose key2
        // matches, or whose code and msg pass the whitelist.
        JSONObject json = new JSONObject();
        try {
            // 基础字段
            putCommonFields(info, json);

            // 基础数据
            json.put(TextHelper.decode(""), code);
            json.put(TextHelper.decode(""), msg);
            json.put(TextHelper.decode(""), info.getTimestamp3());
            json.put(TextHelper.decode(""), info.getDuration2());
            json.put(TextHelper.decode(""), info.getRemainingLimit());
            if (info.getFirstTime() > 0L) {
                json.put(TextHelper.decode(""), info.getFirstTime());
            }
            if (info.getLastTime() > 0L) {
                json.put(TextHelper.decode(""), info.getLastTime());
            }
            // Score, title and query are optional extras. They are only on this sending path and
            // never in the debug-only copies above.
            if (info.getScore2() != null) {
                json.put(TextHelper.decode(""), info.getScore2());
            }
            if (!TextUtils.isEmpty(info.getTitle4())) {
                json.put(TextHelper.decode(""), info.getTitle4());
            }
            if (!TextUtils.isEmpty(info.getQuery())) {
                json.put(TextHelper.decode(""), info.getQuery());
            }

            // 添加广告相关字段
            putAdFields(json, info, false);

            // extras
            putExtras(json, info);

            // 发送日志
            getReporter().send(TextHelper.decode(""), json);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958921L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 上报错误结果
     */
    public static void reportErrorInfo(AdPositionSnapshot info, AdError2 error) {
        long t0 = System.currentTimeMillis();
        // Only info is checked. error is dereferenced below without a check, so a null error
        // throws NullPointerException, which the JSONException catch does not cover.
        if (info == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1720183958922L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // 基础字段
            putCommonFields(info, json);
            // 基础数据
            json.put(TextHelper.decode(""), error.getErrorCode());
            json.put(TextHelper.decode(""), error.getErrorMsg());
            json.put(TextHelper.decode(""), info.getTimestamp3());
            json.put(TextHelper.decode(""), info.getDuration2());
            json.put(TextHelper.decode(""), info.getElapsedTime());
            // extras
            putExtras(json, info);
            getReporter().send(TextHelper.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 上报广告基础标识
     */
    public static void reportBatch(AdReportBean adInfo) {
        long t0 = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // adInfo is not null-checked. Only three ad-bean fields are sent, through sendRaw, so
            // ReportSender never receives this event.
            json.put(TextHelper.decode(""), adInfo.getAdId());
            json.put(TextHelper.decode(""), adInfo.getAdName());
            json.put(TextHelper.decode(""), adInfo.getAdSource());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReporter().sendRaw(TextHelper.decode(""), json);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 上报紧凑版的广告统计数据
     */
    public static void reportCompact(AdPositionSnapshot info) {
        long t0 = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // 基础数据
            putBaseFields(info, json);
            json.put(TextHelper.decode(""), info.getToken2());
            json.put(TextHelper.decode(""), info.getDescription());
            json.put(TextHelper.decode(""), info.getBaseCountValue());
            // The header is written twice, under two decoded keys, in the same compact event.
            json.put(TextHelper.decode(""), info.getHeader());
            json.put(TextHelper.decode(""), info.getHeader());
            json.put(TextHelper.decode(""), info.getContent2());
            json.put(TextHelper.decode(""), info.getTimestamp3());
            json.put(TextHelper.decode(""), info.getDuration2());
            json.put(TextHelper.decode(""), info.getRemainingLimit());
            json.put(TextHelper.decode(""), info.getPositionKey());
            json.put(TextHelper.decode(""), info.getRetryCount());
            json.put(TextHelper.decode(""), info.getMarker());
            putSummaryFields(json, info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // As in reportMinimal, extras and the send run outside the try, so a partially built event
        // is still sent.
        putExtras(json, info);
        getReporter().send(TextHelper.decode(""), json);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958921L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 空实现
     */
    public static void reportEmpty(AdPositionSnapshot info) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958921L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 上报两个键值对
     */
    public static void reportPair(String keyName, String keyValue) {
        long t0 = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // Both arguments become values under two fixed decoded keys. keyName is not used as a
            // JSON key itself.
            json.put(TextHelper.decode(""), keyName);
            json.put(TextHelper.decode(""), keyValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReporter().sendRaw(TextHelper.decode(""), json);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 写入 AdReportBean 属性
     */
    public static void putAdBeanFields(AdReportBean adBean, JSONObject json) throws JSONException {
        long t0 = System.currentTimeMillis();
        json.put(TextHelper.decode(""), adBean.getAdId());
        json.put(TextHelper.decode(""), adBean.getAdName());
        json.put(TextHelper.decode(""), adBean.getAdSource());
        json.put(TextHelper.decode(""), adBean.getAdType());
        json.put(TextHelper.decode(""), adBean.getPosition());
        json.put(TextHelper.decode(""), adBean.getConfigKey());
        // Without a trace, the ad id and ad type fill the two trace slots. Otherwise trace and
        // trace id are used. Either way both keys are present.
        if (TextUtils.isEmpty(adBean.getTrace())) {
            json.put(TextHelper.decode(""), adBean.getAdId());
            json.put(TextHelper.decode(""), adBean.getAdType());
        } else {
            json.put(TextHelper.decode(""), adBean.getTrace());
            json.put(TextHelper.decode(""), adBean.getTraceId());
        }
        json.put(TextHelper.decode(""), adBean.getVersion());
        json.put(TextHelper.decode(""), adBean.getRate());
        json.put(TextHelper.decode(""), adBean.getScore());
        json.put(TextHelper.decode(""), adBean.getNetworkType());
        json.put(TextHelper.decode(""), adBean.getTime());
        json.put(TextHelper.decode(""), adBean.getSession());
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 序列化统计事件并上报
     */
    public static void reportStatEvent(StatEventBean event) {
        long t0 = System.currentTimeMillis();
        // fastjson serializes the bean with a ClassFieldFilter built from the event's runtime
        // class, and org.json then parses the text again. A null event throws NullPointerException
        // at getClass before serialization.
        String text = JSON.toJSONString(event,
                new ClassFieldFilter(event.getClass()),
                new SerializerFeature[0]);
        try {
            // A parse failure is printed and nothing is sent.
            JSONObject json = new JSONObject(text);
            getReporter().send(TextHelper.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958921L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 上报广告数据
     */
    public static void reportAdBean(AdReportBean adBean) {
        long t0 = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // 基础字段
            putAdBeanFields(adBean, json);
            // 基础数据
            json.put(TextHelper.decode(""), adBean.getAdDetail());
            json.put(TextHelper.decode(""), adBean.getAdPath());
            json.put(TextHelper.decode(""), adBean.getTraceKey());
            json.put(TextHelper.decode(""), adBean.getReason());
            long duration = adBean.getDuration();
            // A duration of zero or less is left out of the JSON.
            if (duration > 0L) {
                json.put(TextHelper.decode(""), duration);
            }
            json.put(TextHelper.decode(""), adBean.getBatch());
            json.put(TextHelper.decode(""), adBean.getMessage());
            // The bean's own count is passed back into getDelay, so the delay written depends on
            // that count.
            int retryCount = adBean.getCount();
            json.put(TextHelper.decode(""), adBean.getDelay(retryCount));
            int errorCode = adBean.getErrorCode();
            // Non-positive error codes become -1, so 0 becomes -1 while 12 stays 12.
            json.put(TextHelper.decode(""), errorCode > 0 ? errorCode : -1);
            TextHelper.decode("");
            TextHelper.decode("");
            TextHelper.decode("");
            String dataInfo = TextHelper.decode("") + duration
                    + TextHelper.decode("")
                    + TextHelper.decode("")
                    + TextHelper.decode("")
                    + adBean.getBatch()
                    + TextHelper.decode("")
                    + TextHelper.decode("")
                    + TextHelper.decode("")
                    + adBean.getMessage()
                    + TextHelper.decode("")
                    + TextHelper.decode("")
                    + TextHelper.decode("") + retryCount
                    + TextHelper.decode("")
                    + TextHelper.decode("")
                    + TextHelper.decode("") + errorCode
                    + TextHelper.decode("");
            TextHelper.decode("");
            TextHelper.decode("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The send is outside the try, so adBean must be non-null. A null bean fails in
        // putAdBeanFields with NullPointerException, which propagates out.
        getReporter().sendRaw(TextHelper.decode(""), json);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 上报广告详细数据
     */
    public static void reportAdDetail(AdReportBean adBean) {
        long t0 = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            int status = adBean.getStatus();
            int networkType = adBean.getNetworkType();
            // A network type of 2 suppresses the endpoint and the status-dependent block. Other
            // types always get the endpoint, and get the block only for status 2 or 4. For
            // example, type 1 with status 4 adds delay, target path, ad status, slot id and flag,
            // while type 2 with status 4 adds none of them.
            boolean isOffline = networkType == 2;
            putAdBeanFields(adBean, json);

            // 创建时间
            json.put(TextHelper.decode(""), adBean.getCreatedAt());

            if (!isOffline) {
                json.put(TextHelper.decode(""), adBean.getEndpoint());
            }

            // The delay here is computed from getAttempt, whereas reportAdBean passes getCount to
            // the same getDelay method.
            if (!isOffline && (status == 2 || status == 4)) {
                json.put(TextHelper.decode(""), adBean.getDelay(adBean.getAttempt()));
                if (!TextUtils.isEmpty(adBean.getTargetPath())) {
                    json.put(TextHelper.decode(""), adBean.getTargetPath());
                }
                json.put(TextHelper.decode(""), adBean.getAdStatus());
                if (!TextUtils.isEmpty(adBean.getAdSlotId())) {
                    json.put(TextHelper.decode(""), adBean.getAdSlotId());
                }
                json.put(TextHelper.decode(""), adBean.getFlag());
            }

            if (!TextUtils.isEmpty(adBean.getExtra())) {
                json.put(TextHelper.decode(""), adBean.getExtra());
            }
            // Status is always the last field written. The optional extra is added just before it
            // when non-empty.
            json.put(TextHelper.decode(""), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReporter().sendRaw(TextHelper.decode(""), json);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 写入基础属性
     */
    public static void putBaseFields(AdPositionSnapshot info, JSONObject json) {
        long t0 = System.currentTimeMillis();
        try {
            json.put(TextHelper.decode(""), info.getSource());
            json.put(TextHelper.decode(""), info.getBidId());
            json.put(TextHelper.decode(""), info.getSlotId());

            // Without a session token, bid id and store id stand in for the token pair. Otherwise
            // the token and the daily key are used.
            String sessionId = info.getSessionToken();
            if (TextUtils.isEmpty(sessionId)) {
                json.put(TextHelper.decode(""), info.getBidId());
                json.put(TextHelper.decode(""), info.getStoreId());
            } else {
                json.put(TextHelper.decode(""), sessionId);
                json.put(TextHelper.decode(""), info.getDailyKey());
            }

            // Store id is also written here under its own key, so it may appear twice when the
            // session token is empty.
            json.put(TextHelper.decode(""), info.getStoreId());
            json.put(TextHelper.decode(""), info.getTotalKey());
            json.put(TextHelper.decode(""), info.getSnapshotKey());
            json.put(TextHelper.decode(""), info.getRank3());
            json.put(TextHelper.decode(""), info.getLimit());
            json.put(TextHelper.decode(""), ConfigManager.getInstance().getAppKey());
            json.put(TextHelper.decode(""), AppInitializer.getConfig().getKey2());
            json.put(TextHelper.decode(""), info.getAdSourceKey());

            if (!TextUtils.isEmpty(info.getLegacyNote())) {
                json.put(TextHelper.decode(""), info.getLegacyNote());
            }

            if (!TextUtils.isEmpty(info.getName3())) {
                json.put(TextHelper.decode(""), info.getName3());
            }

            json.put(TextHelper.decode(""), info.isEnabled());
            json.put(TextHelper.decode(""), info.isEnabled2());

            if (!TextUtils.isEmpty(info.getSlug())) {
                json.put(TextHelper.decode(""), info.getSlug());
            }

            // IP and city are added only when the user service and its login result both exist.
            // Otherwise neither key is written, and a null IP or city drops that single key.
            IUserService userService = ServiceLocator.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult userInfo = userService.getWxUserInfo();
                if (userInfo != null) {
                    String currentIp = userInfo.getCurrentIp();
                    String currentCity = userInfo.getCurrentCity();
                    json.put(TextHelper.decode(""), currentIp);
                    json.put(TextHelper.decode(""), currentCity);
                }
            }

            json.put(TextHelper.decode(""), info.getOffset2());

        } catch (JSONException e) {
            // The exception is swallowed, so putCommonFields and the report methods keep writing
            // into the same partly filled object.
            e.printStackTrace();
        }

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1720183958922L) {
            System.out.println((t1 - t0) + "");
        }
    }
}
