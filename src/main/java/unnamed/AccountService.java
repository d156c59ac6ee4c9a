package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AccountService extends IProvider {

    String getUserId();

    /** The analytics server's address for release builds, and for debug builds. */
    String getReleaseUrl();

    String getDebugUrl();
}
