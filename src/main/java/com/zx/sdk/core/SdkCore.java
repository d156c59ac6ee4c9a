/*
 * Starts the SDK's client through ConfigStore2 and uploads an app's identity values under its app
 * key, reporting a thrown upload to the callback; one shared instance is reached through Holder.
 */
package com.zx.sdk.core;

import com.zx.sdk.api.SAIDCallback;

import org.json.JSONArray;

import unnamed.StringDecoder;

// The SDK's service once the user has agreed: it sets up the client and asks the server.
public class SdkCore {

    public void start() {
        ConfigStore2.initClient();
    }

    public void fetchSaid(String appKey, String packageName, String appVersion, String developKey,
                          String developKeyId, String cfgVersion, SAIDCallback callback) {
        try {
            // The JSON array keeps this order, so a reader must take the values by position:
            // package, app version, develop key, its id, config version.
            JSONArray params = new JSONArray();
            params.put(packageName).put(appVersion).put(developKey).put(developKeyId).put(cfgVersion);
            CryptoKeys.upload(appKey, params.toString());
        } catch (Throwable e) {
            Logger2.logWarn(e);
            // The callback is told only when building or uploading throws; a null callback is
            // skipped.
            if (callback != null) {
                callback.onFailed(10001, StringDecoder.decode("") + e.getMessage());
            }
        }
    }

    public static final class Holder {
        public static final SdkCore instance = new SdkCore();
    }
}
