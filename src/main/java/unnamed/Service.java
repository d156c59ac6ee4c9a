/*
 * init receives the Application, so implementations hold an app-wide context, never an Activity.
 */
package unnamed;

import android.app.Application;

/** A service the host registers with ServiceLocator; it is set up once with the application. */
public interface Service {
    void init(Application application);
}
