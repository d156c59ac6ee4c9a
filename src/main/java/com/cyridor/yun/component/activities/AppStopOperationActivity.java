/*
 * Shows a stop-operation notice read from a preference store. start adds FLAG_ACTIVITY_NEW_TASK so
 * any Context can launch it, and onCreate builds a single TextView with no layout.
 */
package com.cyridor.yun.component.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.PreferenceStore;
import unnamed.StringDecoder;

/** Tells the user the app stopped operating, with the notice the server sent (ActivityHintManager saves it). */
public class AppStopOperationActivity extends Activity {

    public static void start(Context context) {
        // NEW_TASK lets a Context that is not an Activity, such as the Application, start this
        // activity.
        context.startActivity(new Intent(context, AppStopOperationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceStore store = new PreferenceStore(this, StringDecoder.decode(""));
        TextView notice = new TextView(this);
        // Two stored values joined by a newline into one text.
        notice.setText(store.getString(StringDecoder.decode("")) + "\n" + store.getString(StringDecoder.decode("")));
        setContentView(notice);
    }
}
