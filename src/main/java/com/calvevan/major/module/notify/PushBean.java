/*
 * Holds one push entry as public boxed fields, so a value the data lacks reads as null rather than
 * 0, and callers must check before unboxing it.
 */
package com.calvevan.major.module.notify;

/** One push of the server's push list: when and how often it shows, and what it opens. */
public class PushBean {
    public Integer id;
    public String type;
    public String startTime;
    public String endTime;
    public Integer showTimes;
    public Integer lscShowTimes;
    public Integer lscTryTimes;
    public String jumpConfig;
    public String imageUrl;
}
