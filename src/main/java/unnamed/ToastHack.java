/*
 * Uses reflection to replace the private handler inside a toast's internal TN object with a
 * wrapper on the same looper. The wrapper forwards each message to the original handler. If a
 * BadTokenException is thrown while dispatching, the wrapper catches it, so that one show is lost
 * and the app does not crash. Only messages sent after the swap pass through the wrapper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Android 7.1 shows a toast through a window token that may be gone by then, and the system's
 * handler then crashes with BadTokenException: wrap that handler so the toast is dropped instead.
 */
public class ToastHack {

    public static void fix(Toast toast) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            handlerField.set(tn, new SafeHandler((Handler) handlerField.get(tn)));
        } catch (Exception e) {
            // Any reflection failure, such as a field that is missing, is printed and leaves the
            // toast as it was.
            e.printStackTrace();
        }
    }

    static class SafeHandler extends Handler {
        private final Handler handler;

        SafeHandler(Handler handler) {
            super(handler.getLooper());
            this.handler = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Messages without their own callback reach handleMessage below, which hands them
                // to the wrapped handler.
                super.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            handler.handleMessage(msg);
        }
    }
}
