/*
 * Room entity holding one statistics event row, with an id Room generates and flags for whether it
 * may be uploaded and whether its upload succeeded.
 */
package com.cyridor.yun.common.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One statistics event kept until it is uploaded. */
@Entity
public class Stat {
    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns a new one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;

    @Override
    public String toString() {
        // Joins name and content with no separator, so a null field shows as "null".
        return eventName + content;
    }
}
