/*
 * Hands the Application to utilcode's Utils. The application context is cast to Application, so
 * the context must come from a normal app process.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Gives the SDK its app-wide context (AppInitializer.getAppContext reads it back). */
public class PlatformInitializer {

    public static void initialize(Context context) {
        Utils.init((Application) context.getApplicationContext());
    }
}
