/*
 * Parses an action's JSON parameters. When one string field matches an expected value, it starts
 * the configured target activity and reports the action as handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class ActivityLaunchHandler extends BaseActionHandler {

    @Override
    public boolean handle(Context context, String params) {
        long start = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(params);
            String androidUrl = json.optString(StringDecoder.decode(""));

            // A match returns true even when no config or target class is set, so the action
            // counts as handled without launching anything.
            if (!TextUtils.isEmpty(androidUrl) && androidUrl.equals(StringDecoder.decode(""))) {
                if (AppInitializer.getConfig() != null &&
                        AppInitializer.getConfig().getTargetClass() != null) {
                    Intent intent = new Intent(context, AppInitializer.getConfig().getTargetClass());
                    // Needed when the context is not an Activity, such as an application or
                    // service context, because startActivity from those contexts requires a new
                    // task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1720183958950L){
                System.out.println(cost);
            }
        }
    }
}
