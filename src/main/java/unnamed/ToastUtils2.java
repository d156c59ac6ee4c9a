/*
 * Shows a long toast built from a custom inflated layout, gated by AbTestHelper.isEnabled. The
 * last toast is kept in a static field so that each new one cancels the previous one first. The
 * creation and display run inside a task passed to TaskExecutor.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.xm.wifi.R;

public class ToastUtils2
{
    /**
     * Last toast created by showToast; cancel reads it, and it is never reset to null.
     */
    public static Toast currentToast;


    public static void show(Context context, String message)
    {
        if(!AbTestHelper.isEnabled()) {return;}
        showToast(context, message);
    }

    public static View createToastView(Context context, CharSequence text)
    {
        View rootView = LayoutInflater.from(context).inflate(R.layout.common_toast_image_view, null);
        TextView textView = rootView.findViewById(R.id.text);
        textView.setText(text);
        return rootView;
    }


    public static void showToast(final Context context, final String text)
    {
        // Null or empty text returns before the task runs, so the previous toast is left showing.
        if(TextUtils.isEmpty(text)){return;}

        TaskExecutor.execute(() -> {
            cancel();
            // Created with empty text because setView below replaces the default view that would
            // show it.
            currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            // ToastHack.fix is applied only on API level 25.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1)
            {
                ToastHack.fix(currentToast);
            }
            currentToast.setView(createToastView(context, text));
            currentToast.show();
        }, false);
    }


    /**
     * Does nothing if no toast has been created yet.
     */
    public static void cancel()
    {
        if(currentToast !=null)
        {
            currentToast.cancel();
        }
    }

}
