/*
 * Mutable holder for one app's usage row. The constructor copies its arguments into public fields
 * unchecked, and callers may change those fields afterwards.
 */
package com.xm.module_fake.usage.bean;

/** One app's foreground time and launches over a period, with its share of the total and its icon (Base64). */
public class AppUsageBean {
    public String packageName;
    public String appName;
    public long usageTime;
    public int startCount;
    /**
     * Both shares are whole ints, so any rounding is up to whoever builds the bean.
     */
    public int usagePercent;
    public int countPercent;
    public String icon;

    public AppUsageBean(String packageName, String appName, long usageTime, int startCount,
                        int usagePercent, int countPercent, String icon) {
        this.packageName = packageName;
        this.appName = appName;
        this.usageTime = usageTime;
        this.startCount = startCount;
        this.usagePercent = usagePercent;
        this.countPercent = countPercent;
        this.icon = icon;
    }
}
