/*
 * Sorts analytics records into one track kind and two profile kinds. isTrack and isProfile split
 * them, and each constant answers true to exactly one of the two.
 */
package com.cyridor.yun.component.others;

/** What an analytics record is: a tracked event, or properties of the user's profile. */
public enum EventType {
    TRACK,
    PROFILE_SET,
    PROFILE_SET_ONCE;

    public boolean isTrack() {
        return this == TRACK;
    }

    public boolean isProfile() {
        return this == PROFILE_SET || this == PROFILE_SET_ONCE;
    }
}
