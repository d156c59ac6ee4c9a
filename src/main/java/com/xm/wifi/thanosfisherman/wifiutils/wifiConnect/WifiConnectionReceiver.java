/*
 * Turns Wi-Fi broadcasts into ConnectionListener callbacks for a single connection attempt whose
 * target is set through setScanResult. Below Lollipop it handles only one action and reports
 * authentication failures. On later versions one action triggers a BSSID check against the target,
 * and another reads the supplicant state to report success, report an authentication error, or ask
 * WifiUtils to reconnect.
 */
package com.xm.wifi.thanosfisherman.wifiutils.wifiConnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.ConnectionListener;
import unnamed.Logger;
import unnamed.OptionalValue;
import unnamed.StringDecoder;
import unnamed.StringUtils;
import unnamed.VersionChecker;
import unnamed.WifiUtils;

public final class WifiConnectionReceiver extends BroadcastReceiver {
    @Nullable
    public ScanResult scanResult = null;

    @NonNull
    public final ConnectionListener listener;
    @NonNull
    public final WifiManager wifiManager;

    public WifiConnectionReceiver(@NonNull ConnectionListener listener, @NonNull WifiManager wifiManager) {
        this.listener = listener;
        this.wifiManager = wifiManager;
    }

    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        // Passes the broadcast to the Sensors Data push tracking helper before any handling.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        final String action = intent.getAction();
        Logger.log(StringDecoder.decode("") + action);

        // Older platforms take only this branch, so the later actions are never examined there.
        if (VersionChecker.isBelowLollipop()) {
            if (StringUtils.equals(StringDecoder.decode(""), action)) {
                SupplicantState supl_state = intent.getParcelableExtra(StringDecoder.decode(""));
                // An absent error extra yields -1, which never equals ERROR_AUTHENTICATING, so a
                // plain disconnect without an error code is not reported.
                int supl_error = intent.getIntExtra(StringDecoder.decode(""), -1);
                Logger.log(StringDecoder.decode("") + supl_state);
                Logger.log(StringDecoder.decode("") + supl_error);
                if (supl_state == SupplicantState.DISCONNECTED && supl_error == WifiManager.ERROR_AUTHENTICATING) {
                    listener.onError(ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED);
                }
            }
        } else if (StringUtils.equals(StringDecoder.decode(""), action)) {
            // Connection is confirmed only when the device is associated with the target BSSID,
            // not merely with any network.
            final String targetBssid = OptionalValue.of(scanResult).map(r -> r.BSSID).get();
            boolean connected = WifiUtils.isConnectedTo(wifiManager, targetBssid);
            if (connected) {
                listener.onConnected();
            }
        } else if (StringUtils.equals(StringDecoder.decode(""), action)) {

            final SupplicantState supl_state = intent.getParcelableExtra(StringDecoder.decode(""));
            final int supl_error = intent.getIntExtra(StringDecoder.decode(""), -1);

            // A missing supplicant state is treated as a failed attempt, and handling stops there.
            if (supl_state == null) {
                listener.onError(ConnectionErrorCode.COULD_NOT_CONNECT);
                return;
            }

            Logger.log(StringDecoder.decode("") + supl_state);

            switch (supl_state) {

                // Both the handshake and completed states count as success only if the BSSID check
                // passes; otherwise nothing is reported and later broadcasts decide the outcome.
                case COMPLETED:
                case FOUR_WAY_HANDSHAKE:
                    final String targetBssid = OptionalValue.of(scanResult).map(r -> r.BSSID).get();
                    boolean connected = WifiUtils.isConnectedTo(wifiManager, targetBssid);
                    if (connected) {
                        listener.onConnected();
                        return;
                    }

                    break;

                case DISCONNECTED:
                    // Only the authentication error code ends the attempt with an error; any other
                    // disconnect triggers a reconnect to the same scan result.
                    if (supl_error == WifiManager.ERROR_AUTHENTICATING) {
                        Logger.log(StringDecoder.decode(""));
                        listener.onError(ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED);
                    } else {
                        Logger.log(StringDecoder.decode(""));

                        WifiUtils.reconnect(wifiManager, scanResult);
                    }

                    break;

                // Every other supplicant state is ignored.
                default:
                    break;
            }
        }

    }


    @NonNull
    public WifiConnectionReceiver setScanResult(@NonNull ScanResult scanResult, @NonNull String targetSSID, @NonNull ConnectivityManager cm) {
        this.scanResult = scanResult;
        return this;
    }


}
