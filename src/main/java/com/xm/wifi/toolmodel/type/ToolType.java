/*
 * Seven tool kinds; several names repeat FunctionGuideItemType's, but these are separate
 * constants.
 */
package com.xm.wifi.toolmodel.type;

/** The tools of the tool home. */
public enum ToolType {
    TYPE_SPEED_UP,
    TYPE_TRAFFIC_SAFE,
    TYPE_WIFI_DEFEND,
    TYPE_SIGNAL_OPT,
    TYPE_WIFI_BODYGUARD,
    TYPE_NETWORK_SAFE,
    TYPE_WIFI_SAFE
}
