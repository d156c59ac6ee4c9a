/*
 * Exercises the app's Volley request builders without a reachable server. ApiClient's post is
 * actually sent and must fail. The other requests are built and their responses delivered by hand,
 * checking the method, URL, header, retry timeout, and how each answer reaches the success, error
 * or cache listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.net.StarbabaServerError;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestsTest {

    @Test
    public void apiClientPostIsQueuedAndTakesTheFailurePath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<JSONObject> ok = new AtomicReference<>();
        AtomicReference<VolleyError> failed = new AtomicReference<>();

        new ApiClient(app).postJson("key", ok::set, failed::set);

        // Polls up to 400 times, 50 ms apart (20 s at most), idling the main looper each time so
        // the error posted from Volley's thread is delivered; the loop stops once it arrives.
        for (int i = 0; i < 400 && failed.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the error listener was called; the success listener never was.
        assertNotNull(failed.get());
        assertNull(ok.get());
    }

    @Test
    public void jsonRequestParsesTheServerAnswerByItsResultCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<JSONObject> ok = new AtomicReference<>();
        AtomicReference<VolleyError> failed = new AtomicReference<>();
        JsonRequestFactory factory = JsonRequestFactory.create(app)
                .url("")
                .params(new JSONObject().put("keyword", "wifi"))
                .listener(ok::set)
                .errorListener(failed::set)
                .method(Request.Method.POST)
                .build();

        // buildRequest takes the header value and the parameters directly; the header string then
        // appears among the headers under the key the assertion reads.
        JsonRequestFactory.EncryptedJsonRequest request = (JsonRequestFactory.EncryptedJsonRequest)
                factory.buildRequest("{\"device\":\"d1\"}", new JSONObject());
        assertEquals(Request.Method.POST, request.getMethod());
        assertEquals("{\"device\":\"d1\"}", request.getHeaders().get(""));

        // the hidden result-code key holds the data object: code 0, the data is delivered
        request.deliverResponse("{\"\":{\"ssid\":\"home\"}}");
        assertEquals("home", ok.get().getString("ssid"));

        // An answer whose value is a number and not an object goes to the error listener as a
        // StarbabaServerError carrying that number, 5, as its error code.
        request.deliverResponse("{\"\":5}");
        assertTrue(failed.get() instanceof StarbabaServerError);
        assertEquals(5, ((StarbabaServerError) failed.get()).getErrorCode());
    }

    @Test
    public void stringRequestGetsItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        StringVolleyRequest request = StringVolleyRequest.newBuilder(app).url("notice").build();

        // With no method set, the string request defaults to GET and keeps the URL given to the
        // builder.
        Request<?> get = request.buildRequest("", null);

        assertEquals(Request.Method.GET, get.getMethod());
        assertEquals("notice", get.getUrl());
    }

    @Test
    public void cachedRequestHandsTheSentParamsToItsCacheThenTheAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<JSONObject> cached = new AtomicReference<>();
        AtomicReference<JSONObject> ok = new AtomicReference<>();
        CachedJsonRequest cachedRequest = new CachedJsonRequest.RequestBuilder(app)
                .setUrl("")
                .setBody(new JSONObject().put("page", 1))
                .setCacheListener(cached::set)
                .setSuccessListener(ok::set)
                .build();

        // createRequest gets the parameters that buildParams made from the body; the result is an
        // ApiJsonRequest sent by POST with a 30000 ms timeout.
        ApiJsonRequest request = (ApiJsonRequest) cachedRequest.createRequest("{}", cachedRequest.buildParams());
        assertEquals(Request.Method.POST, request.getMethod());
        assertEquals(30000, request.getRetryPolicy().getCurrentTimeout());

        // Delivering the answer passes its inner object to the success listener and the sent
        // parameters to the cache listener, where the body's page 1 sits under the same key.
        request.deliverResponse(new JSONObject("{\"\":{\"ssid\":\"home\"}}"));
        assertEquals("home", ok.get().getString("ssid"));
        assertEquals(1, cached.get().getJSONObject("").getInt("page"));
    }
}
