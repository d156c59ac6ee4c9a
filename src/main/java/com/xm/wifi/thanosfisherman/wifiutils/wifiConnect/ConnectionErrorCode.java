/*
 * Distinguishes a failed authentication from any other failure to connect.
 */
package com.xm.wifi.thanosfisherman.wifiutils.wifiConnect;

/** Why a Wi-Fi connection failed. */
public enum ConnectionErrorCode {
    AUTHENTICATION_ERROR_OCCURRED,
    COULD_NOT_CONNECT
}
