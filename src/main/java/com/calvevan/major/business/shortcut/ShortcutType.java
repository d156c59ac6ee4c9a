/*
 * ShortcutParcel stores these constants by name, so renaming one breaks reading back what was
 * written under the old name; adding or reordering constants does not.
 */
package com.calvevan.major.business.shortcut;

/** What a launcher shortcut, home-screen widget or notification opens the app from. */
public enum ShortcutType {
    SHORTCUT_WIFI,
    SHORTCUT_SCANNER,
    SHORTCUT_RED_PACKET,
    PIN_SHORT_WIFI,
    NOTIFY_FLOW,
    WIDGET_SCANNER,
    WIDGET_WAKE,
    WIDGET_WIFI,
    WIDGET_SCANNER_RED_PACKET,
    WIDGET_TRAFFIC_RED_PACKET,
    WIDGET_WIFI_LINK,
    WIDGET_GREEN_INFO,
    WIDGET_PACKET,
    WIDGET_RISK,
    WIDGET_WIFI_CONNECT,
    NOTIFY_IMAGE
}
