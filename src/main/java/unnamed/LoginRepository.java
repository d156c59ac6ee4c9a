/*
 * Sends the user-server calls as JSON POSTs through one private helper. Each public method builds
 * its body and hands it, with its path, to post. That body is an empty object, four named fields,
 * or a copy of a form map. post joins the path to the base URL with buildUrl and sends the request
 * through JsonRequestFactory, and the listeners receive the raw reply JSON.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** The user server's login calls (WxLoginManager): the login, the WeChat sign-in or bind, form posts and the user info. */
public class LoginRepository extends BaseApiClient {

    public static final String loginPath = StringDecoder.decode("");
    public static final String wxLoginPath = StringDecoder.decode("");
    public static final String formPath = StringDecoder.decode("");
    public static final String userInfoPath = StringDecoder.decode("");

    public LoginRepository(Context context) {
        super(context);
    }

    public void fetchLoginResult(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(loginPath, new JSONObject(), listener, errorListener);
    }

    /** Signs in with (or binds) the WeChat account: the four account or device fields in the order given. */
    public void loginWx(String first, String second, String third, String fourth, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        // A failed put is only printed; the request still goes out with the fields put so far.
        try {
            params.put(StringDecoder.decode(""), first);
            params.put(StringDecoder.decode(""), second);
            params.put(StringDecoder.decode(""), third);
            params.put(StringDecoder.decode(""), fourth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(wxLoginPath, params, listener, errorListener);
    }

    public void postRequest(Map<String, String> form, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Every map entry becomes a string field of the body, so an empty map sends an empty
        // object.
        post(formPath, new JSONObject(form), listener, errorListener);
    }

    public void fetchUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(userInfoPath, new JSONObject(), listener, errorListener);
    }

    /**
     * All four calls go through here, so they share POST, the base URL from buildUrl and the
     * context from BaseApiClient.
     */
    private void post(String path, JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JsonRequestFactory.create(context)
                .url(buildUrl(path))
                .params(params)
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build()
                .send();
    }
}
