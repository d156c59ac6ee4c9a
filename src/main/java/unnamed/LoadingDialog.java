/*
 * A dialog that cannot be cancelled and whose single TextView shows a video ad's transition tips.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.cyridor.yun.component.beans.VideoAdTransitionBean;

/** The transition shown while a video ad loads: its tips line. */
public class LoadingDialog extends Dialog {
    private final TextView tipsView;

    public LoadingDialog(Context context) {
        super(context);
        tipsView = new TextView(context);
        setContentView(tipsView);
        // Back presses and outside taps do not close it; only dismiss does.
        setCancelable(false);
    }

    public void show(VideoAdTransitionBean transitionBean) {
        // The text is set before show so the tips appear at once; a null bean throws before
        // anything is shown.
        tipsView.setText(transitionBean.getTips());
        show();
    }
}
