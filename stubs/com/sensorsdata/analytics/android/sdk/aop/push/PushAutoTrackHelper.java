/*
 * Stand-in for the Sensors Analytics SDK's push auto-tracking hook (served by no registry here).
 * The SDK only records the broadcast for its push statistics; this sends nothing.
 */
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
    }
}
