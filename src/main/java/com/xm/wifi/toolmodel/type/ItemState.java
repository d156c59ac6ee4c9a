/*
 * There are only two states, so a tool is either normal or in exception.
 */
package com.xm.wifi.toolmodel.type;

/** A tool's or guide item's state: exception until its check has run. */
public enum ItemState {
    STATE_NORMAL,
    STATE_EXCEPTION
}
