/*
 * Implements the support service for the service locator; its init hook does nothing, so the
 * service holds no state.
 */
package unnamed;

import android.app.Application;

import com.cyridor.yun.common.base.services.ISupportService;

/** The app's own support service (ServiceLocator): it declares nothing beyond its start. */
public class AppSupportService implements ISupportService {

    @Override
    public void init(Application application) {
    }
}
