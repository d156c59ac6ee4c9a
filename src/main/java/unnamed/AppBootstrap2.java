/*
 * Sends the app's start calls to its server through Logger3, each posted to an address built by
 * DeviceInfoParams.withIpPrefix. One shared instance holds the session start time, the attached
 * context and a started flag. start attaches the context before setting started, and reset clears
 * the time and flag but keeps the context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

/** The app's start on its server: the session, the first start's config, the agreement and the remote switches. */
public class AppBootstrap2 {

    /**
     * One instance serves both the static helpers and the instance methods.
     */
    private static final AppBootstrap2 config = new AppBootstrap2();

    public Context context;
    /**
     * Milliseconds since the epoch at startSession, or 0 after reset.
     */
    public long sessionStart;
    public boolean started;

    public static AppBootstrap2 getConfig() {
        return config;
    }

    /**
     * Writes into the shared instance, so it can be called before getConfig is used.
     */
    public static void startSession() {
        config.sessionStart = System.currentTimeMillis();
    }

    /** Tells the server of the first start, when the privacy terms first show. */
    public static void requestConfig() {
        // Both callbacks are empty, so the first-start report's result and any failure are
        // ignored.
        Logger3.getLogger(DeviceInfoParams.withIpPrefix(StringDecoder.decode(""))).report(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    public void start(Application application) {
        // The context is attached before started is set, so code that sees started already has a
        // context.
        attachContext(application);
        started = true;
    }

    /** The user's start answer from the server: logs in the saved user, if any. */
    public void loadRemote(Context context, boolean force, String userName, boolean adShown, IResponse<Object> response) {
        // Every parameter is sent as a string, so booleans arrive as "true" or "false" and
        // userName goes as given.
        Logger3.getLogger(DeviceInfoParams.withIpPrefix(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), String.valueOf(force))
                .addParam(StringDecoder.decode(""), userName)
                .addParam(StringDecoder.decode(""), String.valueOf(adShown))
                .report(response);
    }

    public void attachContext(Context context) {
        this.context = context;
    }

    /** Whether the server holds the user's agreement. */
    public void fetchAgreement(IResponse<Boolean> response) {
        Logger3.getLogger(DeviceInfoParams.withIpPrefix(StringDecoder.decode(""))).report(response);
    }

    /**
     * Leaves context attached, so a later start replaces it but nothing in between clears it.
     */
    public void reset() {
        started = false;
        sessionStart = 0;
    }

    public void updateAgreement(Context context, IResponse<Boolean> response) {
        // Sends the locally stored agreement flag from AppInfo.isAgreed, not anything held by this
        // instance.
        Logger3.getLogger(DeviceInfoParams.withIpPrefix(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), String.valueOf(AppInfo.isAgreed()))
                .report(response);
    }

    /** The remote switches. */
    public void fetchJsonConfig(IResponse<JSONObject> response) {
        Logger3.getLogger(DeviceInfoParams.withIpPrefix(StringDecoder.decode(""))).report(response);
    }
}
