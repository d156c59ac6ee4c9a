package com.cyridor.yun.common.base.log;

/** The log settings of the ad SDK's log module, which ReflectiveLogBridge reads by reflection. */
public enum LogConfigE {
}
