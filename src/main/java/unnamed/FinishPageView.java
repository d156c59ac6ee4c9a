/*
 * Lets a page fill its result view's title, subtitle, tip and button text, and have it load and
 * show a flow ad for an ad id in an activity.
 */
package unnamed;

import android.app.Activity;
import android.text.SpannableStringBuilder;

/** A function page's result view: its texts and the flow ad under them. */
public interface FinishPageView {

    void setBtnText(String btnText);

    void setFinishSubTitle(SpannableStringBuilder subTitle);

    void setFinishTip(String tip);

    void setFinishTitle(SpannableStringBuilder title);

    void loadAndShowFinishFlowAd(Activity activity, String adId);
}
