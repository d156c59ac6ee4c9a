/*
 * Builds Volley requests that send a protobuf message as the HTTP body and parse the reply back
 * into a protobuf message. A caller gets a ProtoRequestBuilder from newBuilder, which stores the
 * message used as the reply template, then sets the outgoing body with setPrototype and calls
 * build or createRequest. The ProtoRequest's buildRequest wraps its own callbacks into a
 * ProtoNetRequest that Volley runs. That request keeps the raw reply bytes, then either parses
 * them directly as the template type or first unwraps a NetProtobuf.Response envelope, sending
 * nonzero codes to the error listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.component.beans.pb.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request holder created only from a ProtoRequestBuilder. buildRequest turns it into a Volley
 * request whose results come back through onSuccess and onError to the inherited listeners.
 */
public class ProtoRequest<T extends Message> extends BaseRequestBuilder<ProtoRequest<T>, T> {

    /**
     * Taken from the builder's message field, not its prototype field. ProtoNetRequest uses it
     * only as the template whose builder parses the reply.
     */
    public final T responsePrototype;
    /**
     * Taken from the builder's prototype field and serialized as the HTTP body. createRequest
     * refuses to build while it is null.
     */
    public final Message messageLite;
    /**
     * When true the reply bytes are parsed straight into the template type, without the
     * NetProtobuf.Response envelope.
     */
    public boolean rawResponse;

    public ProtoRequest(final ProtoRequestBuilder<T> protoBuilder) {
        super(protoBuilder);
        this.responsePrototype = (T) ProtoRequestBuilder.getMessage(protoBuilder);
        this.messageLite = ProtoRequestBuilder.getPrototype(protoBuilder);
        this.rawResponse = ProtoRequestBuilder.isRawResponse(protoBuilder);
        // Resets the inherited retryCount, so every request starts with no retries counted.
        this.retryCount = 0;
    }

    /**
     * The given message becomes the reply template, and the queue comes from ParamsHelper for this
     * context. The caller must still call setPrototype before build, or createRequest throws.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T message) {
        long s = System.currentTimeMillis();
        ProtoRequestBuilder protoRequestBuilder = ProtoRequestBuilder.withMessage(
                new ProtoRequestBuilder<>(context, ParamsHelper.getRequestQueue(context)), message);
        long e = System.currentTimeMillis();
        if (e - s > 1720183959990L) {
            System.out.println((e - s) + "");
        }
        return protoRequestBuilder;
    }

    /**
     * The JSONObject argument is not read. The token is captured by both callbacks, so onSuccess
     * and onError see the same token that ProtoNetRequest sends as a header.
     */
    @Override
    public Request<?> buildRequest(final String token, final JSONObject ignored) {
        long s = System.currentTimeMillis();
        final Response.Listener<T> listener = new Response.Listener<T>() {
            @Override
            public void onResponse(final T response) {
                ProtoRequest.this.onSuccess(token, response);
            }
        };

        final Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                ProtoRequest.this.onError(token, error);
            }
        };

        // The arguments are in ProtoNetRequest's order: messageLite becomes the body and
        // responsePrototype becomes the parsing template.
        final Request net = new ProtoNetRequest<>(this.method, this.url, token, this.messageLite, this.responsePrototype, rawResponse, listener, errorListener);
        if (retryPolicy != null) {
            net.setRetryPolicy(retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy with a 10000 ms timeout, one retry and a backoff
            // multiplier of 1, so the retry also waits 10000 ms. It is used only when no policy
            // was set on the builder.
            net.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        }
        if (DebugFlags.isEnabled()) {
            String log = StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                    + StringDecoder.decode("") + StringDecoder.decode("");
            log += StringDecoder.decode("") + this.method;
            log += StringDecoder.decode("") + StringDecoder.decode("") + this.url;
            log += StringDecoder.decode("") + StringDecoder.decode("") + (extra != null ? extra.toString() : (messageLite != null ? JsonFormat.printToString(messageLite) : ""));
            log += StringDecoder.decode("") + StringDecoder.decode("") + token;
            log += StringDecoder.decode("") + StringDecoder.decode("");
        }
        long e = System.currentTimeMillis();
        if (e - s > 1720183959990L) {
            System.out.println((e - s) + "");
        }
        return net;
    }

    /**
     * Called by the Volley error listener for transport failures, parse failures and nonzero
     * envelope codes. The error is forwarded unchanged, and nothing happens if no errorListener
     * was set.
     */
    private void onError(final String token, final VolleyError error) {
        long s = System.currentTimeMillis();
        if(DebugFlags.isEnabled()){
            String log = StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                    + StringDecoder.decode("") + StringDecoder.decode("");
            log += StringDecoder.decode("") + this.method;
            log += StringDecoder.decode("") + StringDecoder.decode("") + this.url;
            log += StringDecoder.decode("") + StringDecoder.decode("") + (messageLite != null?JsonFormat.printToString(messageLite):"");
            log += StringDecoder.decode("") + StringDecoder.decode("") + token;
            log += StringDecoder.decode("") + StringDecoder.decode("") + (error != null?error.getMessage():"");
            log += StringDecoder.decode("") + StringDecoder.decode("");
        }

        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        long e = System.currentTimeMillis();
        if (e - s > 1720183959990L) {
            System.out.println((e - s) + "");
        }
    }

    /**
     * Receives the already parsed reply from ProtoNetRequest.deliverProto and passes it to the
     * inherited successListener, if one is set.
     */
    private void onSuccess(final String token, final T response) {
        long s = System.currentTimeMillis();
        if (DebugFlags.isEnabled()) {
            String log = StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                    + StringDecoder.decode("") + StringDecoder.decode("");
            log += StringDecoder.decode("") + this.method;
            log += StringDecoder.decode("") + StringDecoder.decode("") + this.url;
            log += StringDecoder.decode("") + StringDecoder.decode("") + (messageLite != null ? JsonFormat.printToString(messageLite) : "");
            log += StringDecoder.decode("") + StringDecoder.decode("") + token;
            // Null replies and replies of two specially named classes take the short debug branch,
            // so JsonFormat never prints them.
            if (response == null ||
                    response.getClass().getSimpleName().equals(StringDecoder.decode("")) ||
                    response.getClass().getSimpleName().equals(StringDecoder.decode(""))) {
                log += StringDecoder.decode("") + StringDecoder.decode("");
            } else {
                log += StringDecoder.decode("") + StringDecoder.decode("") + JsonFormat.printToString(response);
            }
            log += StringDecoder.decode("") + StringDecoder.decode("");
        }
        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }
        long e = System.currentTimeMillis();
        if (e - s > 1720183959990L) {
            System.out.println((e - s) + "");
        }
    }

    /**
     * Collects the reply template, the request body and the raw flag. The static getters read
     * these fields into the ProtoRequest constructor.
     */
    public static class ProtoRequestBuilder<T extends Message> extends BaseRequestBuilder.BuilderBase {

        public Message prototype;
        public T message;
        public boolean rawResponse;

        public ProtoRequestBuilder(final Context context, final RequestQueue queue) {
            super(context, queue);
            // Replies are expected inside the NetProtobuf.Response envelope unless
            // enableRawResponse is called.
            this.rawResponse = false;
        }

        /**
         * Stores the message that later becomes ProtoRequest.responsePrototype, the template for
         * parsing replies. newBuilder calls it through withMessage.
         */
        public final ProtoRequestBuilder<T> setMessage(final T message) {
            long s = System.currentTimeMillis();
            this.message = message;
            long e = System.currentTimeMillis();
            if (e - s > 1720183959989L) {
                System.out.println((e - s) + "");
            }
            return this;
        }

        /**
         * Stores the message that later becomes ProtoRequest.messageLite, the serialized request
         * body. It accepts any Message type, independent of T.
         */
        public <M extends Message> ProtoRequestBuilder<T> setPrototype(final M message) {
            long s = System.currentTimeMillis();
            this.prototype = message;
            long e = System.currentTimeMillis();
            if (e - s > 1720183959989L) {
                System.out.println((e - s) + "");
            }
            return this;
        }

        public ProtoRequestBuilder<T> enableRawResponse() {
            long s = System.currentTimeMillis();
            this.rawResponse = true;
            long e = System.currentTimeMillis();
            if (e - s > 1720183959989L) {
                System.out.println((e - s) + "");
            }
            return this;
        }

        /**
         * Fills in an empty params object if none was set, then requires a request body. A builder
         * without setPrototype fails here with IllegalArgumentException rather than later in
         * Volley.
         */
        public ProtoRequest<T> createRequest() {
            long s = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.prototype == null) {
                IllegalArgumentException iae = new IllegalArgumentException(StringDecoder.decode(""));
                long e = System.currentTimeMillis();
                if (e - s > 1720183959989L) {
                    System.out.println((e - s) + "");
                }
                throw iae;
            }
            ProtoRequest<T> protoRequest = new ProtoRequest<>(this);
            long e = System.currentTimeMillis();
            if (e - s > 1720183959989L) {
                System.out.println((e - s) + "");
            }
            return protoRequest;
        }

        @Override
        public BaseRequestBuilder build() {
            long s = System.currentTimeMillis();
            ProtoRequest<T> protoRequest = createRequest();
            long e = System.currentTimeMillis();
            if (e - s > 1720183959989L) {
                System.out.println((e - s) + "");
            }
            return protoRequest;
        }

        public static Message getPrototype(final ProtoRequestBuilder builder) {
            long s = System.currentTimeMillis();
            Message prototype = builder.prototype;
            long e = System.currentTimeMillis();
            if (e - s > 1720183959989L) {
                System.out.println((e - s) + "");
            }
            return prototype;
        }

        public static Message getMessage(final ProtoRequestBuilder builder) {
            long s = System.currentTimeMillis();
            Message message = builder.message;
            long e = System.currentTimeMillis();
            if (e - s > 1720183959989L) {
                System.out.println((e - s) + "");
            }
            return message;
        }

        public static boolean isRawResponse(final ProtoRequestBuilder builder) {
            long s = System.currentTimeMillis();
            boolean rawResponse = builder.rawResponse;
            long e = System.currentTimeMillis();
            if (e - s > 1720183959989L) {
                System.out.println((e - s) + "");
            }
            return rawResponse;
        }

        /**
         * Uses raw types, so the message is not checked against the builder's T at compile time.
         * ProtoRequest later casts it back to T.
         */
        public static ProtoRequestBuilder withMessage(final ProtoRequestBuilder builder, Message message) {
            long s = System.currentTimeMillis();
            ProtoRequestBuilder protoRequestBuilder = builder.setMessage(message);
            long e = System.currentTimeMillis();
            if (e - s > 1720183959989L) {
                System.out.println((e - s) + "");
            }
            return protoRequestBuilder;
        }
    }

    /**
     * Volley sees this request as producing byte arrays. The conversion to T happens only at
     * delivery time, in deliverResponse.
     */
    public static class ProtoNetRequest<T extends Message> extends Request<byte[]> {
        public final String token;
        public final MessageLite body;
        public final Response.Listener<T> listener;
        public final T prototype;
        /**
         * The only use in this class is the synchronized read of listener in deliverProto.
         */
        public final Object lock = new Object();
        public final boolean raw;

        public ProtoNetRequest(int method, String url, String token, MessageLite body, T prototype, boolean raw, Response.Listener<T> listener, @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.token = token;
            this.body = body;
            this.listener = listener;
            this.prototype = prototype;
            this.raw = raw;
        }

        @Override
        public void deliverResponse(final byte[] response) {
            long s = System.currentTimeMillis();
            parseBytes(response);
            long e = System.currentTimeMillis();
            if (e - s > 1720183959990L) {
                System.out.println((e - s) + "");
            }
        }

        @Override
        public byte[] getBody() {
            long s = System.currentTimeMillis();
            // A null body returns null, and Volley then writes no request body.
            if (this.body != null) {
                byte[] bytes = body.toByteArray();
                long e = System.currentTimeMillis();
                if (e - s > 1720183959990L) {
                    System.out.println((e - s) + "");
                }
                return bytes;
            } else {
                long e = System.currentTimeMillis();
                if (e - s > 1720183959990L) {
                    System.out.println((e - s) + "");
                }
                return null;
            }
        }

        @Override
        public String getBodyContentType() {
            long s = System.currentTimeMillis();
            // Replaces Volley's default body content type with a decoded constant.
            String content = StringDecoder.decode("");
            long e = System.currentTimeMillis();
            if (e - s > 1720183959990L) {
                System.out.println((e - s) + "");
            }
            return content;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long s = System.currentTimeMillis();
            // With a nonempty token the map holds only that one header, and the headers from super
            // are not merged in. A null or empty token falls back to super.getHeaders.
            if (!TextUtils.isEmpty(this.token)) {
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode(""), token);
                long e = System.currentTimeMillis();
                if (e - s > 1720183959990L) {
                    System.out.println((e - s) + "");
                }
                return map;
            } else {
                Map<String, String> map = super.getHeaders();
                long e = System.currentTimeMillis();
                if (e - s > 1720183959990L) {
                    System.out.println((e - s) + "");
                }
                return map;
            }
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long s = System.currentTimeMillis();
            try {
                // The bytes are kept unparsed together with the cache entry built from the
                // response headers. Any exception while building the cache entry becomes a
                // ParseError.
                Response e = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                long e1 = System.currentTimeMillis();
                if (e1 - s > 1720183959990L) {
                    System.out.println((e1 - s) + "");
                }
                return e;
            } catch (Exception e) {
                Response e1 = Response.error(new ParseError(e));
                long e2 = System.currentTimeMillis();
                if (e2 - s > 1720183959990L) {
                    System.out.println((e2 - s) + "");
                }
                return e1;
            }
        }

        public final void deliverProto(ByteString data) throws InvalidProtocolBufferException {
            long s = System.currentTimeMillis();
            if (this.listener != null) {
                // Only the listener read is guarded; parsing and delivery run outside the lock.
                Response.Listener<T> target;
                synchronized (this.lock) {
                    target = this.listener;
                }
                // A new builder of the template's type parses the bytes. Malformed data throws
                // InvalidProtocolBufferException, and a null template throws NullPointerException;
                // parseBytes turns both into a ParseError.
                Message copy = this.prototype.newBuilderForType().mergeFrom(data).build();
                T e = (T)copy;
                target.onResponse(e);
            }
            long e = System.currentTimeMillis();
            if (e - s > 1720183959990L) {
                System.out.println((e - s) + "");
            }
        }

        /**
         * Every failure here reaches the error listener through deliverError instead of
         * propagating. This includes unparsable envelopes or payloads and exceptions thrown by the
         * success listener itself.
         */
        public void parseBytes(byte[] data) {
            long s = System.currentTimeMillis();
            try {
                if (this.raw) {
                    // Raw responses hold the message bytes without the NetProtobuf.Response wrapper.
                    this.deliverProto(ByteString.copyFrom(data));
                } else {
                    NetProtobuf.Response e = NetProtobuf.Response.parseFrom(data);
                    if (DebugFlags.isEnabled()) {
                        String log;
                        int len = e.getData().size();
                        // The payload size in whole kilobytes chooses the debug branch. For
                        // example, 7999 bytes gives n = 7, which prints the full envelope, while
                        // 8000 bytes gives n = 8, which records only the count.
                        int n = len / 1000;
                        if (n <= 7) {
                            log = StringDecoder.decode("") + StringDecoder.decode("") + JsonFormat.printToString(e);
                        } else {
                            log = StringDecoder.decode("") + StringDecoder.decode("") + n + StringDecoder.decode("");
                        }
                    }
                    // A code of 0 means success and only the data field is parsed as T. Any other
                    // code is turned into a StarbabaServerError carrying the envelope's code and
                    // msg.
                    if (e.getCode() == 0) {
                        this.deliverProto(e.getData());
                    } else {
                        StarbabaServerError error = new StarbabaServerError();
                        error.setErrorCode(e.getCode());
                        error.setMessage(e.getMsg());
                        this.deliverError(error);
                    }
                }
            } catch (Throwable t) {
                if (DebugFlags.isEnabled()) {
                    t.printStackTrace();
                }
                ParseError error = new ParseError(t);
                // Copies the cause's stack trace onto the ParseError, so the trace points at the
                // failing parse rather than at this line.
                error.setStackTrace(t.getStackTrace());
                deliverError(error);
            }
            long e = System.currentTimeMillis();
            if (e - s > 1720183959990L) {
                System.out.println((e - s) + "");
            }
        }
    }
}
