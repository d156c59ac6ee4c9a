/*
 * Five ad kinds whose declaration order gives FallbackAdLoader's numbering from 1.
 */
package com.cyridor.yun.major.adcore.global;

/** The kind of ad a loader loads. */
public enum AdSourceType {
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    SPLASH
}
