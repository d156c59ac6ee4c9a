package unnamed;

import com.calvevan.major.module.lauch.LaunchActivity;

public final class LaunchInvoker implements u83beu6095u8e58u4fd6u6748u61a6u7e90u9b64 {
    public static final LaunchInvoker INSTANCE = new LaunchInvoker();

    @Override
    public final Object invoke() {
        LaunchActivity.startMainScreen();
        return null;
    }
}
