/*
 * A routing provider interface (IProvider) through which the user id, the analytics addresses, and
 * the crash-report and analytics keys are obtained.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AccountService extends IProvider {

    String getUserId();

    /** The analytics server's address for release builds, and for debug builds. */
    String getReleaseUrl();

    String getDebugUrl();

    /** The crash report SDK's app id, the analytics SDK's key and its push secret. */
    String getAppId();

    String getUmengKey();

    String getPushSecret();
}
