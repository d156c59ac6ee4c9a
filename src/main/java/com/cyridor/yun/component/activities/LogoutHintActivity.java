/*
 * Shows a logout hint as one tappable TextView: a tap finishes the activity, and onDestroy then
 * calls ActivityHintManager's release.
 */
package com.cyridor.yun.component.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.ActivityHintManager;
import unnamed.StringDecoder;

/** The logout hint: closing it lets the held start flow go on (ActivityHintManager.release). */
public class LogoutHintActivity extends Activity {

    public static void start(Context context) {
        // NEW_TASK lets callers that have no Activity start it.
        context.startActivity(new Intent(context, LogoutHintActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setText(StringDecoder.decode(""));
        hint.setOnClickListener(v -> finish());
        setContentView(hint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every normal close, also after a back press rather than a tap, so release is
        // reached on each of these paths.
        ActivityHintManager.getInstance().release(true);
    }
}
