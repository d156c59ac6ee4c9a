/*
 * Stand-in for Huawei HMS's API client type (com.huawei.hms:base, not served by Maven Central):
 * the code only names the type in a callback.
 */
package com.huawei.hms.api;

public abstract class HuaweiApiClient {
}
