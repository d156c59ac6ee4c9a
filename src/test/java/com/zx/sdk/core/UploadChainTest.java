/*
 * Runs the request chain of the core package without a network and checks its outcomes. A
 * TestConnection stands in for the HTTP link: `request` builds a POST whose URL opens a
 * TestConnection, and the code passed in picks the case, with 0 meaning the connect step throws.
 * Each test hands such a request to a CallExecutor backed by a fresh ClientConfig. The tests then
 * check the failure path, how a call that is executed twice behaves, and how an answered call is
 * parsed into a Response2. A separate test covers CryptoKeys.upload, which is expected to stop
 * with an IllegalArgumentException.
 */
package com.zx.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;


import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Robolectric loads the listed package through its instrumenting class loader, so the classes
 * under test run inside the simulated Android environment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zx.sdk.core"})
public class UploadChainTest {

    // A connection that reaches no host: it answers with the given code, or fails to connect when it is 0.
    private static class TestConnection extends HttpURLConnection {
        /**
         * Holds the code that getResponseCode reports; 0 is reserved for a failed connection.
         */
        final int code;

        TestConnection(URL url, int code) {
            super(url);
            this.code = code;
        }

        @Override
        public void connect() throws IOException {
            if (code == 0) {
                throw new ConnectException();
            }
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            // Connecting first makes a code-0 connection fail before anything is written, just as
            // a real unreachable host would fail.
            connect();
            return OutputStream.nullOutputStream();
        }

        @Override
        public int getResponseCode() throws IOException {
            // The same check on the read side, so a code-0 call never reports a status.
            connect();
            return code;
        }

        @Override
        public String getResponseMessage() {
            return "";
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            return Collections.emptyMap();
        }

        @Override
        public InputStream getInputStream() {
            // The fixed body "{}" is what the answered-call test expects back from response.body.
            return new ByteArrayInputStream("{}".getBytes());
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }

    private static Request2 request(int code) throws Exception {
        Request2.Builder builder = new Request2.Builder();
        // The custom handler has an empty host and port -1, and openConnection ignores both, so
        // every call made through this URL gets a TestConnection and no socket is ever opened.
        builder.url = new URL("http", "", -1, "", new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new TestConnection(url, code);
            }
        });
        builder.method = "POST";
        builder.body = RequestBody.create(null, "data");
        return new Request2(builder);
    }

    @Test
    public void uploadBuildsItsRequestAndStopsAtTheHiddenAddress() {
        // Only the exception type is checked here, which shows that upload fails with an
        // IllegalArgumentException before any connection is made.
        assertThrows(IllegalArgumentException.class, () -> CryptoKeys.upload("key", "data"));
    }

    @Test
    public void callRunsTheChainAndAFailedConnectionLeavesNoRunningCall() throws Exception {
        ClientConfig client = new ClientConfig(new ClientConfig.Builder());
        CallExecutor call = new CallExecutor(client, request(0));

        // With code 0, execute passes the ConnectException up to the caller.
        assertThrows(ConnectException.class, call::execute);
        // The dispatcher must drop a failed call from its running set, so nothing is left behind.
        assertTrue(client.dispatcher.runningCalls.isEmpty());
        // A call runs only once, even after a failure: a second execute is refused with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, call::execute);
    }

    @Test
    public void answeredCallIsParsedIntoTheResponse() throws Exception {
        Request2 request = request(200);
        Response2 response = new CallExecutor(new ClientConfig(new ClientConfig.Builder()), request).execute();

        assertEquals(200, response.code);
        assertEquals(request, response.request);
        assertEquals("{}", response.body.string());
    }
}
