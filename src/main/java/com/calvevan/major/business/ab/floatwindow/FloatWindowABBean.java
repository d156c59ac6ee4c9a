/*
 * Carries a group name and a show count that fastjson fills and writes through the getters and
 * setters, so toJsonString and parse round-trip. A missing times field reads 0.
 */
package com.calvevan.major.business.ab.floatwindow;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/** The float-window A/B test's answer: the user's group and how many times the window shows. */
public class FloatWindowABBean {
    private String group;
    private int times;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String toJsonString() {
        return JSON.toJSONString(this);
    }

    public static FloatWindowABBean parse(String json) {
        // Null or empty text gives null instead of an empty bean, so callers must check the result
        // before reading it.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, FloatWindowABBean.class);
    }
}
