/*
 * Ordinals run 0 to 3 in declaration order, with TYPE_WIFI_DEFEND first.
 */
package com.xm.wifi.toolmodel.type;

/** The checks the function guide offers, in the guide's order. */
public enum FunctionGuideItemType {
    TYPE_WIFI_DEFEND,
    TYPE_WIFI_SAFE,
    TYPE_SIGNAL_OPT,
    TYPE_TRAFFIC_SAFE
}
