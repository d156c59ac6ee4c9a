/*
 * Stand-in for DSBridge's DWebView (a WebView whose page calls methods of registered native
 * objects; served by no registry here): the members the app calls, script evaluation on the view's thread.
 */
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void evaluateJavascript(String script) {
        post(() -> evaluateJavascript(script, null));
    }
}
