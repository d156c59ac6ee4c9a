/*
 * An empty class with no fields or methods.
 */
package com.zx.sdk.core;

public class DeviceProfile {
}
