/*
 * Stand-in for the Shumei anti-fraud SDK (device ID; served by no registry): create() makes a local
 * device ID, and the server ID, which needs the SDK's server, is reported as failed to the
 * registered callback on a thread of its own, as the SDK answers.
 */
package com.ishumei.smantifraud;

import android.content.Context;

import java.util.Set;
import java.util.UUID;

public class SmAntiFraud {

    public static final int ERROR_NO_SERVER = -1;

    public static IServerSmidCallback serverIdCallback;
    public static String localDeviceId = "";

    public interface IServerSmidCallback {
        void onSuccess(String serverId);

        void onError(int errorCode);
    }

    public static class SmOption {
        public String organization;
        public String appId;
        public String publicKey;
        public Set<String> notCollect;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect;
        }
    }

    public static synchronized boolean create(Context context, SmOption option) {
        if (localDeviceId.isEmpty()) {
            localDeviceId = UUID.randomUUID().toString().replace("-", "");
        }
        final IServerSmidCallback callback = serverIdCallback;
        if (callback != null) {
            new Thread(() -> callback.onError(ERROR_NO_SERVER)).start();
        }
        return true;
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        serverIdCallback = callback;
    }

    public static synchronized String getDeviceId() {
        return localDeviceId;
    }
}
