/*
 * Builds request prefixes and device-description JSON for network calls. The host or IP is picked
 * from a share service reached through ServiceRouter. When AbTestHelper reports enabled, a
 * non-empty cached value from DeviceInfo2 wins; otherwise the network mode picks the Wi-Fi or
 * mobile value. The two JSON builders gather identifiers, version data, tokens and a signature
 * into one object. They both use buildSignature and the extraTag value set through setExtraTag.
 * Nothing is cached between calls, so each build reads every source again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoParams {

    /**
     * Process-wide tag shared by both JSON builders through getExtraTag; it stays null until
     * setExtraTag or a direct write assigns it.
     */
    public static String extraTag;

    /**
     * Returns the IP used as a prefix. In the A/B environment a non-empty cached IP is returned
     * before any network-mode check.
     */
    public static String getIpAddress(boolean isAbTestEnv) {
        String hostName = "";
        if(isAbTestEnv){
            String env = DeviceInfo2.getCachedIp();
            if (!env.isEmpty()) {
                return env;
            }
            // Net mode 0 selects the Wi-Fi IP; any other mode value selects the mobile IP.
            if (ServiceRouter.getInstance().getShareService().getNetMode() == 0) {
                hostName = ServiceRouter.getInstance().getShareService().getWifiIp();
            } else {
                hostName = ServiceRouter.getInstance().getShareService().getMobileIp();
            }
        }else{
            // Outside the A/B environment the mobile IP is used whatever the network mode is.
            hostName = ServiceRouter.getInstance().getShareService().getMobileIp();

        }
        return hostName;
    }

    /**
     * Prepends the resolved IP with no separator, so the caller must supply any slash or port in
     * str; for str "/ping" the result is the IP followed directly by "/ping".
     */
    public static String withIpPrefix(String str) {
        return getIpAddress(AbTestHelper.isEnabled())+str;
    }

    public static void setExtraTag(String str) {
        extraTag = str;
    }

    /**
     * Normalises null and empty to "", so the JSON builders never put a null tag value.
     */
    public static String getExtraTag() {
        return TextUtils.isEmpty(extraTag) ? "" : extraTag;
    }

    /**
     * When A/B is enabled and the cached host is non-empty, it is joined directly to endpoint.
     * Otherwise mode 0 uses the Wi-Fi host and other modes use the mobile host. For endpoint
     * "/v1/login" with A/B off, the result is the mobile host followed by "/v1/login".
     */
    public static String withHostPrefix(String endpoint) {
        String hostName = "";
        if(AbTestHelper.isEnabled()){
            String env = DeviceInfo2.getCachedHost();
            if (!env.isEmpty()) {
                return  env+endpoint;
            }
            if (ServiceRouter.getInstance().getShareService().getNetMode() == 0) {
                hostName = ServiceRouter.getInstance().getShareService().getWifiHost() + endpoint;
            } else {
                hostName = ServiceRouter.getInstance().getShareService().getMobileHost() + endpoint;
            }
        }else{
            hostName = ServiceRouter.getInstance().getShareService().getMobileHost() + endpoint;
        }
        return hostName;
    }

    /**
     * Resolves exactly as withHostPrefix does, including the cached-host shortcut and the net-mode
     * choice, so changes to host selection must be made in both methods.
     */
    public static String withPrefix(String endpoint) {
        String hostName = "";
        if(AbTestHelper.isEnabled()){
            String env = DeviceInfo2.getCachedHost();
            if (!env.isEmpty()) {
                return  env+endpoint;
            }
            if (ServiceRouter.getInstance().getShareService().getNetMode() == 0) {
                hostName = ServiceRouter.getInstance().getShareService().getWifiHost() + endpoint;
            } else {
                hostName = ServiceRouter.getInstance().getShareService().getMobileHost() + endpoint;
            }
        }else{
            hostName = ServiceRouter.getInstance().getShareService().getMobileHost() + endpoint;
        }
        return hostName;
    }

    /**
     * Concatenates decoded separators with productId, uid, the millisecond timestamp and random in
     * that fixed order. It URL-encodes the whole string with a decoded charset name and passes the
     * encoded text to SignHelper.sign. Reordering the parts changes the signature.
     */
    public static String buildSignature(String productId, String uid, long timestamp, String random) {
        try {
            return SignHelper.sign(URLEncoder.encode(StringDecoder.decode("") +productId +StringDecoder.decode("") +uid+StringDecoder.decode("") + timestamp + StringDecoder.decode("") + random, StringDecoder.decode("")));
        } catch (UnsupportedEncodingException e) {
            new StringBuilder().append(StringDecoder.decode("")).append(e).toString();
            // An unsupported charset yields null, and the JSON builders then put that null as the
            // signature value.
            return null;
        }
    }


    /**
     * Returns an empty object when context is null. Otherwise it fills fields in order from the
     * share service, AppUtils, DeviceInfo3, DeviceIdHelper, ApiConfig and RomUtils. Unlike
     * buildDeviceInfo it adds a signParams value, the app name and the app id, and it adds no MAC
     * address.
     */
    public static JSONObject buildShortDeviceInfo(Context context) {
        JSONObject jSONObject = new JSONObject();
        if (context != null) {
            try {
                // The time is read once, so the timestamp field and the signature built from it
                // carry the same value; a second read could differ by a few milliseconds.
                long currentTimeMillis = System.currentTimeMillis();
                jSONObject.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getPrdId());
                jSONObject.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getPrdId());
                jSONObject.put(StringDecoder.decode(""), ApiConfig.getConfig().encode(ParamEncoder.getDeviceId(context), StringDecoder.decode("")));
                // ApiConfig.signParams gets the device id plus three decoded strings, and its
                // result is stored as one field.
                jSONObject.put(StringDecoder.decode(""), ApiConfig.getConfig().signParams(ParamEncoder.getDeviceId(context), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
                jSONObject.put(StringDecoder.decode(""), currentTimeMillis);
                // Signs the product id and device id with the timestamp captured above, so the
                // server can check the signature against the timestamp field in the same object.
                jSONObject.put(StringDecoder.decode(""), buildSignature(ServiceRouter.getInstance().getShareService().getPrdId(), ParamEncoder.getDeviceId(context), currentTimeMillis, StringDecoder.decode("")));
                jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jSONObject.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getAppSecret());
                jSONObject.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getUserToken());
                jSONObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                jSONObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                jSONObject.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
                jSONObject.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
                jSONObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                jSONObject.put(StringDecoder.decode(""), DeviceInfo3.getOsVersion());
                jSONObject.put(StringDecoder.decode(""), DeviceInfo3.getOsVersion());
                jSONObject.put(StringDecoder.decode(""), DeviceInfo3.getModel());
                jSONObject.put(StringDecoder.decode(""), DeviceInfo3.getBrand());
                jSONObject.put(StringDecoder.decode(""), AppInfo.getAppChannel());
                jSONObject.put(StringDecoder.decode(""), DeviceIdHelper.getImsi(context));
                jSONObject.put(StringDecoder.decode(""), DeviceIdHelper.getImsi(context));
                jSONObject.put(StringDecoder.decode(""), DeviceInfo3.getModel());
                jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jSONObject.put(StringDecoder.decode(""), getExtraTag());
                jSONObject.put(StringDecoder.decode(""), getExtraTag());
                jSONObject.put(StringDecoder.decode(""), ApiConfig.getConfig().encode(ServiceRouter.getInstance().getShareService().getOaid(), StringDecoder.decode("")));
                jSONObject.put(StringDecoder.decode(""), SystemInfo.getProperty(context));
                // ROM info is stored as one string: the ROM name, a decoded separator, then the
                // ROM version.
                jSONObject.put(StringDecoder.decode(""), RomUtils.getRomInfo().getName() + StringDecoder.decode("") + RomUtils.getRomInfo().getVersion());
                String imei = DeviceInfo3.getImei(context);
                // The IMEI field is added only when the lookup returns a non-empty value, so
                // callers must treat it as optional.
                if (!TextUtils.isEmpty(imei)) {
                    jSONObject.put(StringDecoder.decode(""), ApiConfig.getConfig().encode(imei, StringDecoder.decode("")));
                }
                jSONObject.put(StringDecoder.decode(""), context.getPackageName());
                jSONObject.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getChannel());
                jSONObject.put(StringDecoder.decode(""), AppInfo.getAppName());
                jSONObject.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getDeviceCode());
                jSONObject.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getRegion());
                jSONObject.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getAppId());
                jSONObject.put(StringDecoder.decode(""), DeviceInfo3.getUserAgent(context));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jSONObject;
    }


    /**
     * Builds the fuller device object in the same way and with the same null-context rule as
     * buildShortDeviceInfo. It also carries the MAC address from DeviceIdHelper, and it has no
     * signParams, app name or app id fields.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        JSONObject jSONObject = new JSONObject();
        if (context != null) {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                jSONObject.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getPrdId());
                jSONObject.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getPrdId());
                jSONObject.put(StringDecoder.decode(""), ApiConfig.getConfig().encode(ParamEncoder.getDeviceId(context), StringDecoder.decode("")));
                // This timestamp is the same value passed to buildSignature on the next line,
                // which keeps the two fields consistent.
                jSONObject.put(StringDecoder.decode(""), currentTimeMillis);
                jSONObject.put(StringDecoder.decode(""), buildSignature(ServiceRouter.getInstance().getShareService().getPrdId(), ParamEncoder.getDeviceId(context), currentTimeMillis, StringDecoder.decode("")));
                jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jSONObject.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getAppSecret());
                jSONObject.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getUserToken());
                jSONObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                jSONObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                jSONObject.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
                jSONObject.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
                jSONObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                jSONObject.put(StringDecoder.decode(""), DeviceInfo3.getOsVersion());
                jSONObject.put(StringDecoder.decode(""), DeviceInfo3.getOsVersion());
                jSONObject.put(StringDecoder.decode(""), DeviceInfo3.getModel());
                jSONObject.put(StringDecoder.decode(""), DeviceInfo3.getBrand());
                jSONObject.put(StringDecoder.decode(""), AppInfo.getAppChannel());
                jSONObject.put(StringDecoder.decode(""), DeviceIdHelper.getImsi(context));
                jSONObject.put(StringDecoder.decode(""), DeviceIdHelper.getImsi(context));
                jSONObject.put(StringDecoder.decode(""), DeviceInfo3.getModel());
                jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jSONObject.put(StringDecoder.decode(""), getExtraTag());
                jSONObject.put(StringDecoder.decode(""), getExtraTag());
                jSONObject.put(StringDecoder.decode(""), ApiConfig.getConfig().encode(ServiceRouter.getInstance().getShareService().getOaid(), StringDecoder.decode("")));
                jSONObject.put(StringDecoder.decode(""), SystemInfo.getProperty(context));
                jSONObject.put(StringDecoder.decode(""), RomUtils.getRomInfo().getName() + StringDecoder.decode("") + RomUtils.getRomInfo().getVersion());
                jSONObject.put(StringDecoder.decode(""), context.getPackageName());
                jSONObject.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getChannel());
                jSONObject.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getDeviceCode());
                jSONObject.put(StringDecoder.decode(""), ServiceRouter.getInstance().getShareService().getRegion());
                // The MAC address is put whatever DeviceIdHelper returns; unlike the IMEI it is
                // not checked for emptiness.
                jSONObject.put(StringDecoder.decode(""), DeviceIdHelper.getMacAddress(context));
                String imei = DeviceInfo3.getImei(context);
                // As in the short builder, the encoded IMEI is skipped when the lookup is null or
                // empty.
                if (!TextUtils.isEmpty(imei)) {
                    jSONObject.put(StringDecoder.decode(""), ApiConfig.getConfig().encode(imei, StringDecoder.decode("")));
                }
                jSONObject.put(StringDecoder.decode(""), DeviceInfo3.getUserAgent(context));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return jSONObject;
    }

}
