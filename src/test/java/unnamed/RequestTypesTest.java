/*
 * Tests two request classes by feeding responses straight into deliverResponse, so no network is
 * used. ProtoRequest's builder makes a ProtoNetRequest that posts a protobuf body and unwraps an
 * answer envelope. Code 0 hands the message in its data to the listener, a non-zero code becomes a
 * StarbabaServerError, and unreadable bytes become a Volley ParseError. CommonJsonRequest carries
 * extra header values and delivers a JSON answer only when its success flag is true.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.blizzard.tool.network.volley.CommonServerError;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.component.beans.pb.NetProtobuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestTypesTest {

    /**
     * JUnit makes a new instance for each test, so both lists start empty in each.
     */
    private final List<NetProtobuf.Response> answers = new ArrayList<>();
    private final List<VolleyError> errors = new ArrayList<>();

    /** A request whose body is {@code body}, answered by a Response message. */
    @SuppressWarnings("unchecked")
    private ProtoRequest.ProtoNetRequest<NetProtobuf.Response> request(NetProtobuf.Response body) throws Exception {
        // The default Response instance sets the type answers are parsed into; the body to post is
        // set separately as the prototype.
        ProtoRequest.ProtoRequestBuilder<NetProtobuf.Response> builder =
                ProtoRequest.newBuilder(RuntimeEnvironment.getApplication(), NetProtobuf.Response.getDefaultInstance());
        builder.setPrototype(body);
        builder.method(Request.Method.POST).url("").listener(answer -> answers.add((NetProtobuf.Response) answer)).errorListener(errors::add);
        builder.extra = new JSONObject();
        ProtoRequest<NetProtobuf.Response> proto = (ProtoRequest<NetProtobuf.Response>) builder.build();
        // The "signed" string given here comes back as a header value, as the first test checks.
        return (ProtoRequest.ProtoNetRequest<NetProtobuf.Response>) proto.buildRequest("signed", null);
    }

    @Test
    public void messageIsPostedWithTheSignedParamsAndTheAnswerUnwrapped() throws Exception {
        NetProtobuf.Response body = NetProtobuf.Response.newBuilder().setMsg("ask").build();
        NetProtobuf.Response inner = NetProtobuf.Response.newBuilder().setCode(3).setMsg("inner").build();

        ProtoRequest.ProtoNetRequest<NetProtobuf.Response> net = request(body);

        assertEquals(Request.Method.POST, net.getMethod());
        // The posted body is exactly the prototype's serialized bytes.
        assertArrayEquals(body.toByteArray(), net.getBody());
        assertEquals("signed", net.getHeaders().get(""));

        // An envelope with code 0 whose data is inner's bytes; the listener gets inner itself, not
        // the envelope.
        net.deliverResponse(NetProtobuf.Response.newBuilder().setCode(0).setData(inner.toByteString()).build().toByteArray());
        assertEquals(inner, answers.get(0));
    }

    @Test
    public void answerWithAnErrorCodeIsAServerErrorAndBadBytesAParseError() throws Exception {
        ProtoRequest.ProtoNetRequest<NetProtobuf.Response> net = request(NetProtobuf.Response.getDefaultInstance());

        // Code 40 with "denied" becomes the first error; the two bytes that follow are not a valid
        // message and become the second, and neither reaches answers.
        net.deliverResponse(NetProtobuf.Response.newBuilder().setCode(40).setMsg("denied").build().toByteArray());
        net.deliverResponse(new byte[]{(byte) 0xff, 1});

        assertTrue(answers.isEmpty());
        StarbabaServerError server = (StarbabaServerError) errors.get(0);
        assertEquals(40, server.getErrorCode());
        assertEquals("denied", server.getMessage());
        assertEquals("com.android.volley.ParseError", errors.get(1).getClass().getName());
    }

    @Test
    public void commonJsonRequestSendsTheDeviceInfoWithItsHeadersAndChecksTheSuccessFlag() throws Exception {
        List<JSONObject> delivered = new ArrayList<>();
        HashMap<String, String> extra = new HashMap<>();
        extra.put("page", "mine");
        CommonJsonRequest request = new CommonJsonRequest(Request.Method.POST, "", new JSONObject().put("q", 1),
                extra, null, delivered::add, errors::add);

        assertEquals(Request.Method.POST, request.getMethod());
        assertEquals(10000, request.getRetryPolicy().getCurrentTimeout());
        // The header is one JSON text that includes the extra entries, such as page "mine".
        JSONObject header = new JSONObject(request.getHeaders().get(""));
        assertEquals("mine", header.getString("page"));

        // The same key holds true in the first answer, which is delivered, and the text "try
        // later" in the second, which becomes a CommonServerError with that text as toastMsg.
        request.deliverResponse(new JSONObject().put("", true));
        request.deliverResponse(new JSONObject().put("", "try later"));

        assertEquals(1, delivered.size());
        CommonServerError error = (CommonServerError) errors.get(0);
        assertEquals("try later", error.toastMsg);
    }
}
