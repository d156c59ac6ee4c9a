/*
 * Stateless shared Invokable that starts the main screen through LaunchActivity and returns null.
 */
package unnamed;

import com.calvevan.major.module.lauch.LaunchActivity;

public final class LaunchInvoker implements Invokable {
    public static final LaunchInvoker INSTANCE = new LaunchInvoker();

    @Override
    public final Object invoke() {
        LaunchActivity.startMainScreen();
        return null;
    }
}
