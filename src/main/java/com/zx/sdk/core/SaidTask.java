/*
 * Runnable that holds the arguments of one SAID request and, when run, passes them to
 * SdkCore.fetchSaid. It gets SdkCore through SdkManager.getService, which throws on the main
 * thread or when permission is not granted, so that check happens inside the try. Any throwable is
 * reported to the callback, if there is one, and to CrashReporter.
 */
package com.zx.sdk.core;

import com.zx.sdk.api.SAIDCallback;

import unnamed.StringDecoder;

public class SaidTask implements Runnable {

    public final SAIDCallback said;

    public final String appKey;

    public final String packageName;

    public final String appVersion;

    public final String developKey;

    public final String developKeyId;

    public final String cfgVersion;

    public SaidTask(SdkManager manager, String appKey, String packageName, String appVersion, String developKey, String developKeyId, String cfgVersion, SAIDCallback said) {
        this.appKey = appKey;
        this.packageName = packageName;
        this.appVersion = appVersion;
        this.developKey = developKey;
        this.developKeyId = developKeyId;
        this.cfgVersion = cfgVersion;
        this.said = said;
    }

    @Override
    public void run() {
        try {
            SdkCore service = SdkManager.getService();
            service.fetchSaid(appKey, packageName, appVersion, developKey, developKeyId, cfgVersion, said);
        } catch (Throwable e) {
            if(said != null){
                // The failure code is fixed at 10000, and the message can be null for exceptions
                // thrown without one.
                said.onFailed(10000,e.getMessage());
            }
            CrashReporter.report(e, StringBuilderFactory.create(StringDecoder.decode("")));
        }
    }
}
