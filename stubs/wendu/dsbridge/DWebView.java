/*
 * Stand-in for DSBridge's DWebView (a WebView whose page calls methods of registered native
 * objects; served by no registry here): the members the app calls, script evaluation on the view's thread,
 * native objects kept by namespace ("" when null).
 */
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This always posts, even from the main thread, where DSBridge's DWebView evaluates the script
     * at once.
     */
    public void evaluateJavascript(String script) {
        post(() -> evaluateJavascript(script, null));
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }
}
