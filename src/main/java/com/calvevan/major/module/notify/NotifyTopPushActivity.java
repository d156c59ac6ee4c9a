/*
 * A brief trampoline activity. Started through newIntent, it reads the push that PushNotifyManager
 * currently holds and hands it, with the manager's image data, to NotifyPushFactory. It then
 * raises a stored show counter and finishes at once.
 */
package com.calvevan.major.module.notify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.xm.push.factory.NotifyPushFactory;

import unnamed.DateFormatUtil;
import unnamed.PushNotifyManager;
import unnamed.SpUtils;

/**
 * Started by PushNotifyManager to show its chosen push: posts it at the top as the push
 * notification, counts the day's shows the manager's limit reads, and finishes.
 */
public class NotifyTopPushActivity extends Activity {

    public static Intent newIntent(Context context) {
        return new Intent(context, NotifyTopPushActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushBean bean = PushNotifyManager.INSTANCE.getCurrentBean();
        if (bean != null) {
            NotifyPushFactory.show(getApplicationContext(), bean, PushNotifyManager.INSTANCE.getImageData());
            // The counter key is the timestamp text followed by the push id, so each id is counted
            // on its own; a missing count starts from 0, and a null id appends the text null.
            String countKey = DateFormatUtil.currentTimestamp() + bean.id;
            SpUtils.putInt(countKey, SpUtils.getInt(countKey, 0) + 1);
        }
        // Runs even when there is no current push, so the activity never stays open.
        finish();
    }
}
