/*
 * Gathers device, app, channel and user details for a shared ad service and shapes them into JSON.
 * Most methods look up the ad service through ServiceLocator and either map its network mode to a
 * fixed string or copy its values into a JSONObject. buildDeviceInfo assembles the main payload
 * and encrypts the identifiers before storing them. A small wrap/extract pair nests a JSONObject
 * or JSONArray under a single key or reads a nested object back out. Every method reads the start
 * time and runs the same elapsed-time check in a finally block, so that check runs on both normal
 * return and exception.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.encode.AESUtils;
import com.cyridor.yun.encode.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless static helpers: no fields are kept, so each call fetches its services again and builds
 * fresh results.
 */
public class DeviceInfoUtils {

    /**
     * Joins the three parts, then a separator picked by whether a marker is already present,
     * then a suffix and the current time.
     */
    public static String buildSign(String appId, String aPosId, String reqNo) {
        long startTime = System.currentTimeMillis();
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(appId);
            stringBuilder.append(aPosId);
            stringBuilder.append(reqNo);

            // Both branches append a separator, and only the choice between them depends on the
            // ids. Because the current time is appended last, two calls with the same arguments
            // give different strings once the clock has moved by a millisecond.
            if (stringBuilder.indexOf(StringDecoder.decode("")) == -1) {
                stringBuilder.append(StringDecoder.decode(""));
            } else {
                stringBuilder.append(StringDecoder.decode(""));
            }
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(System.currentTimeMillis());
            return stringBuilder.toString();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183959983L) System.out.println(elapsed + "");
        }
    }

    public static String getNetworkType() {
        long startTime = System.currentTimeMillis();
        try {
            IModuleSceneAdService service = getAdService();
            // getNetMode is called again for each comparison rather than stored, so a mode change
            // between calls can move the result to a later branch. Mode 0, 2 and 3 each get their
            // own string; any other value, including 1, falls through to the final one.
            if (service.getNetMode() == 0) {
                return StringDecoder.decode("");
            } else {
                if (service.getNetMode() == 2) {
                    return StringDecoder.decode("");
                } else if (service.getNetMode() == 3) {
                    return StringDecoder.decode("");
                } else {
                    return StringDecoder.decode("");
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183959983L) System.out.println(elapsed + "");
        }
    }

    public static String getNetworkOperator() {
        long startTime = System.currentTimeMillis();
        try {
            IModuleSceneAdService service = getAdService();
            // Same mapping as getNetworkType: 0, 2 and 3 are matched in order and every other mode
            // takes the last branch.
            if (service.getNetMode() == 0) {
                return StringDecoder.decode("");
            } else {
                if (service.getNetMode() == 2) {
                    return StringDecoder.decode("");
                } else if (service.getNetMode() == 3) {
                    return StringDecoder.decode("");
                } else {
                    return StringDecoder.decode("");
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183959983L) System.out.println(elapsed + "");
        }
    }

    public static String getNetworkClass() {
        long startTime = System.currentTimeMillis();
        try {
            IModuleSceneAdService service = getAdService();
            // Same four-way mapping on the net mode, with 0, 2 and 3 matched explicitly and the
            // rest sharing the final result.
            if (service.getNetMode() == 0) {
                return StringDecoder.decode("");
            } else {
                if (service.getNetMode() == 2) {
                    return StringDecoder.decode("");
                } else if (service.getNetMode() == 3) {
                    return StringDecoder.decode("");
                } else {
                    return StringDecoder.decode("");
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183959983L) System.out.println(elapsed + "");
        }
    }

    public static String getConnectionType() {
        long startTime = System.currentTimeMillis();
        try {
            IModuleSceneAdService service = getAdService();
            // Same four-way mapping on the net mode; any mode other than 0, 2 or 3 returns the
            // last string.
            if (service.getNetMode() == 0) {
                return StringDecoder.decode("");
            } else {
                if (service.getNetMode() == 2) {
                    return StringDecoder.decode("");
                } else if (service.getNetMode() == 3) {
                    return StringDecoder.decode("");
                } else {
                    return StringDecoder.decode("");
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183959983L) System.out.println(elapsed + "");
        }
    }

    public static IModuleSceneAdService getAdService() {
        long startTime = System.currentTimeMillis();
        try {
            // Callers call methods on the returned service directly, with no null check.
            return ServiceLocator.getService(IModuleSceneAdService.class);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183959983L) System.out.println(elapsed + "");
        }
    }

    public static JSONObject buildDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // Both services are looked up before the null check on context, so a null context still
        // performs the lookups and then returns an empty object.
        IModuleSceneAdService adService = ServiceLocator.getService(IModuleSceneAdService.class);
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (context == null) return jsonObject;

        try {

            String androidId;
            // When the Android id is disabled, a fixed string is used in place of any device id.
            // Otherwise the id from the mid-info lookup is preferred, and AdTokenBuilder's unique
            // id is the fallback only when that lookup is empty.
            if (adService.isDisableAndroidId()) {
                androidId = StringDecoder.decode("");
            } else {
                androidId = adService.getMidInfoDeviceId();
                if (TextUtils.isEmpty(androidId)) {
                    androidId = AdTokenBuilder.getDeviceUniqueId(context);
                }
            }

            // Failures in the encrypted fields are logged and the rest is still filled in
            try {
                String android_id;
                // An empty id is stored as an empty string rather than encrypting it, so the key
                // is still present. The same id is also stored under a second key using the web
                // AES variant.
                android_id = !TextUtils.isEmpty(androidId) ? AESUtils.encrypt(androidId) : "";

                jsonObject.put(StringDecoder.decode(""), android_id);

                String xids = "";
                xids = !TextUtils.isEmpty(androidId) ? EncodeUtils.encryptAesWeb(androidId) : "";

                jsonObject.put(StringDecoder.decode(""), xids);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // IMEI has its own try block, so a failure reading or encrypting it leaves the earlier
            // id fields in place and still lets the rest of the payload be built.
            try {
                String imei;
                imei = AdTokenBuilder.getImei(context);
                String encrypt_imei = "";
                encrypt_imei = !TextUtils.isEmpty(imei) ? AESUtils.encrypt(imei) : "";
                jsonObject.put(StringDecoder.decode(""), encrypt_imei);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // From here the plain fields are written outside any inner try. An exception in any of
            // them goes to the outer catches, which skip all remaining keys but still return the
            // partly filled object.
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), adService.getPrdId());
            jsonObject.put(StringDecoder.decode(""), adService.getActivityChannel());
            jsonObject.put(StringDecoder.decode(""), adService.getCurChannel());
            jsonObject.put(StringDecoder.decode(""), adService.getSDKVersionName());
            jsonObject.put(StringDecoder.decode(""), adService.getSDKVersionCode());
            jsonObject.put(StringDecoder.decode(""), ApkInstaller.getPackageId(context, context.getPackageName()));
            jsonObject.put(StringDecoder.decode(""), adService.getAppVersionCode());
            jsonObject.put(StringDecoder.decode(""), adService.getAppPversionCode());


            // Unlike the Android id and IMEI, the OAID key is added only when the value is
            // non-empty, so it can be missing from the payload.
            try {
                String oaId = "";
                oaId = adService.getOaId();
                if (!TextUtils.isEmpty(oaId)) {
                    String oaId1 = AESUtils.encrypt(oaId);
                    jsonObject.put(StringDecoder.decode(""), oaId1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String startFrom = adService.getStartFrom();
            // The launch source is URL-encoded with a charset named by a decoded string, and an
            // unsupported charset lands in the outer UnsupportedEncodingException catch. An empty
            // source is stored unencoded as an empty string.
            jsonObject.put(StringDecoder.decode(""), !TextUtils.isEmpty(startFrom) ? URLEncoder.encode(startFrom, StringDecoder.decode("")) : "");

            jsonObject.put(StringDecoder.decode(""), Build.BRAND);
            jsonObject.put(StringDecoder.decode(""), Build.MANUFACTURER);
            jsonObject.put(StringDecoder.decode(""), Build.MODEL);
            jsonObject.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
            jsonObject.put(StringDecoder.decode(""), context.getPackageName());

            // Added only when non-empty, so consumers must handle a missing key.
            if (!TextUtils.isEmpty(adService.getCdId()))
                jsonObject.put(StringDecoder.decode(""), adService.getCdId());

            // The user id needs both a user service and a logged-in WeChat user result; if either
            // is null, the key is left out.
            if (userService != null) {
                WxUserLoginResult userInfo = userService.getWxUserInfo();
                if (userInfo != null)
                    jsonObject.put(StringDecoder.decode(""), userInfo.getUserId());
            }

            // This key is written last, so any earlier exception in the outer block means it is
            // missing.
            jsonObject.put(StringDecoder.decode(""), adService.getShumeiDeviceId());

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183959983L) System.out.println(elapsed + "");
        }
        // Always returns an object, never null: empty when context is null, otherwise filled as
        // far as the code got before any exception.
        return jsonObject;
    }

    public static String getNetworkStatus() {
        long startTime = System.currentTimeMillis();
        try {
            IModuleSceneAdService service = getAdService();
            // Same net-mode mapping again: 0, 2 and 3 are matched in that order, and every other
            // value takes the last branch.
            if (service.getNetMode() == 0) {
                return StringDecoder.decode("");
            } else {
                if (service.getNetMode() == 2) {
                    return StringDecoder.decode("");
                } else if (service.getNetMode() == 3) {
                    return StringDecoder.decode("");
                } else {
                    return StringDecoder.decode("");
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183959983L) System.out.println(elapsed + "");
        }
    }

    /**
     * Nests the given object under one key. If the put throws, the original object is returned
     * unwrapped, so callers may get either shape.
     */
    public static JSONObject wrapJsonObject(JSONObject json) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject ret = new JSONObject();
            ret.put(StringDecoder.decode(""), json);
            return ret;
        } catch (Exception e) {
            return json;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183959983L) System.out.println(elapsed + "");
        }
    }

    /**
     * On failure this falls through to a new empty object, unlike wrapJsonObject, which returns
     * its input.
     */
    public static JSONObject wrapJsonArray(JSONArray array) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject ret = new JSONObject();
            ret.put(StringDecoder.decode(""), array);
            return ret;
        } catch (Exception e) {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183959983L) System.out.println(elapsed + "");
        }

        return new JSONObject();
    }

    public static String getNetworkState() {
        long startTime = System.currentTimeMillis();
        try {
            IModuleSceneAdService service = getAdService();
            // Same net-mode mapping as the other network getters: 0, 2, 3, then a shared default.
            if (service.getNetMode() == 0) {
                return StringDecoder.decode("");
            } else {
                if (service.getNetMode() == 2) {
                    return StringDecoder.decode("");
                } else if (service.getNetMode() == 3) {
                    return StringDecoder.decode("");
                } else {
                    return StringDecoder.decode("");
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183959983L) System.out.println(elapsed + "");
        }
    }

    @Nullable
    public static JSONObject extractJsonObject(JSONObject json) {
        long startTime = System.currentTimeMillis();
        try {
            // optJSONObject returns null when the key is absent or its value is not a JSONObject,
            // so a null result can mean null input, a missing key or the wrong type.
            return json == null ? null : json.optJSONObject(StringDecoder.decode(""));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183959983L) System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the raw id, not encrypted, and does not check isDisableAndroidId, so it can return a
     * real id even when buildDeviceInfo would store the fixed string.
     */
    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            String androidId = ServiceLocator.getService(IModuleSceneAdService.class).getMidInfoDeviceId();
            if (TextUtils.isEmpty(androidId)) {
                // The fallback is used only when the mid-info id is null or empty, matching the
                // order in buildDeviceInfo.
                androidId = AdTokenBuilder.getDeviceUniqueId(context);
            }
            return androidId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183959983L) System.out.println(elapsed + "");
        }
    }


}
