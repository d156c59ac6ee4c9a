/*
 * Holds the SDK's HTTP client setup, its bundled certificate text and the builders for report
 * parameters and status JSON. The static initializer calls native g() and then fills certChunks
 * from native h(). loadCertificate rebuilds a certificate text from the first chunk through
 * stripPadding and parses it, and PinnedTrustManager calls it on every server check. initClient
 * assembles a ClientConfig from two interceptors and the socket factory from native c().
 * buildReportParams and buildStatusJson both draw on buildBaseInfo, the first Base64-encoding it
 * into a flat string map and the second extending it with device, store, session and metadata
 * sections.
 */
package com.zx.sdk.core;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Locale;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class ConfigStore2 {

    /**
     * Stays null until initClient completes; any failure there is caught, so callers must expect
     * null.
     */
    public static ClientConfig httpClient;
    /**
     * Set once during class initialization; loadCertificate reads only index 0, so it needs at
     * least one element.
     */
    public static final String[] certChunks;

    static {
        // g() runs before h() and its returned array is discarded, so only its side effects matter
        // here.
        g();
        certChunks = h();
    }

    /**
     * Parses the certificate anew on every call, with no caching, so each server handshake repeats
     * the text rebuild and parsing; unparsable text surfaces as CertificateException.
     */
    public static X509Certificate loadCertificate() throws CertificateException {
        String certPem = stripPadding(certChunks[0]);
        CertificateFactory certFactory = CertificateFactory.getInstance(StringDecoder.decode(""));
        // getBytes() with no argument uses the platform default charset.
        Certificate cert = certFactory.generateCertificate(new ByteArrayInputStream(certPem.getBytes()));
        return (X509Certificate) cert;
    }

    // Puts the non-blank input lines, each without its last five characters, between the decoded header and footer.
    public static String stripPadding(String input) {
        // A StringBuffer is used because appendPadding only accepts that type.
        StringBuffer result = new StringBuffer();
        // The header is five padding pieces, six decoded pieces and five padding pieces again,
        // then a newline; the footer below repeats the same shape.
        appendPadding(result);
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        appendPadding(result);
        result.append("\n");
        StringBuilder stripped = new StringBuilder();
        try {
            final BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                // Whitespace-only lines are skipped, and each kept line loses its last five
                // characters, so "ABCDEFGHIJ" contributes "ABCDE". A non-blank line shorter than
                // five characters makes substring throw, which lands in the catch below.
                if (!line.trim().equals("")) {
                    stripped.append(line.substring(0, line.length() - 5));
                }
            }
        } catch (final Exception e) {
            // After a failure the body gathered so far is still used, so the returned text may not
            // parse in loadCertificate.
            Logger2.logWarn(e);
        }
        // Kept lines are joined with no separators, making the whole body a single line.
        result.append(stripped.toString());
        result.append("\n");
        appendPadding(result);
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        appendPadding(result);
        result.append("\n");
        return result.toString();
    }

    /**
     * Appends the same decoded piece five times; stripPadding calls it four times to frame the
     * header and footer.
     */
    public static void appendPadding(StringBuffer result) {
        for (int idx = 0; idx < 5; ++idx) {
            result.append(StringDecoder.decode(""));
        }
    }

    @Java2C.Method2C
    private static native String[] h();

    @Java2C.Method2C
    private static native String[] g();

    @Java2C.Method2C
    public static native void a(HttpURLConnection conn)
            throws CertificateException, IOException, KeyStoreException,
            NoSuchAlgorithmException, KeyManagementException;

    /**
     * Interceptors are added in a fixed order: logging first, then the network check. Any
     * Throwable, including the NullPointerException raised below, is caught, logged and printed,
     * which leaves httpClient unchanged.
     */
    public static void initClient() {
        try {
            ClientConfig.Builder builder = new ClientConfig.Builder();
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor(Logger2.Holder.instance.logger, 5);
            builder.interceptors.add(loggingInterceptor);
            Interceptor2 interceptor = new Interceptor2() {
                @Override
                public Response2 intercept(Interceptor2.Chain chain) throws IOException {
                    // Throws an unchecked IllegalStateException rather than an IOException when
                    // there is no network, so the request stops before proceed is reached.
                    if (!DeviceInfo2.isNetworkAvailable(AppConfig.appContext, true)) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }

                    // The cast assumes the chain passed in is an InterceptorChain.
                    InterceptorChain chainImpl = (InterceptorChain) chain;

                    return chainImpl.proceed(chainImpl.request, chainImpl.connection);
                }
            };
            builder.interceptors.add(interceptor);
            SSLSocketFactory socketFactory = c();
            // A null factory is turned into an exception so that httpClient is never built without
            // the custom socket factory.
            if (socketFactory == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            builder.sslSocketFactory = socketFactory;
            httpClient = new ClientConfig(builder);
        } catch (Throwable e) {
            Logger2.logWarn(e);
            e.printStackTrace();
        }
    }

    @Java2C.Method2C
    private static native SSLSocketFactory c()
            throws CertificateException, IOException, KeyStoreException,
            NoSuchAlgorithmException, KeyManagementException;

    /**
     * Returns a flat string map. The signature and base entries are each JSON text, turned into
     * UTF-8 bytes, Base64-encoded with NO_WRAP (one line, no trailing newline) and added. If
     * buildSignatureInfo throws, neither encoded entry is added; if only the base step fails, the
     * signature entry remains. The last two entries are added in every case, and statusTxt is
     * stored exactly as given.
     */
    public static HashMap<String, String> buildReportParams(String statusTxt) {
        HashMap<String, String> params = new HashMap<>();
        String versionName = AppConfig.stripSuffix(AppConfig.deviceTag);
        params.put(StringDecoder.decode(""), versionName);
        String channelKey = StringDecoder.decode("");
        String channel = AppConfig.channel;
        // A missing channel is sent as an empty string, so the key is always present.
        if (channel == null) channel = "";
        params.put(channelKey, channel);
        try {
            String signatureJson = buildSignatureInfo().toString();
            String encodedSignature = new String(Base64.encode(signatureJson.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), StandardCharsets.UTF_8);
            Logger2.logVerbose(StringDecoder.decode("") + encodedSignature);
            params.put(StringDecoder.decode(""), encodedSignature);
            String baseJson = buildBaseInfo().toString();
            String encodedBase = new String(Base64.encode(baseJson.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), StandardCharsets.UTF_8);
            Logger2.logVerbose(StringDecoder.decode("") + encodedBase);
            params.put(StringDecoder.decode(""), encodedBase);
        } catch (Exception ex) {
            Logger2.logWarn(StringBuilderFactory.create(StringDecoder.decode("")).append(ex.getMessage()).toString());
        }
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), statusTxt);
        return params;
    }

    /**
     * Country and language come from the default Locale at call time. A JSONException stops
     * further puts and the partly filled object is still returned.
     */
    public static JSONObject buildAppInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), AppConfig.packageName);
            String countryKey = StringDecoder.decode("");
            PackageManager packageManager = DeviceInfo2.packageManager;
            json.put(countryKey, Locale.getDefault().getCountry());
            json.put(StringDecoder.decode(""), Locale.getDefault().getLanguage());
            json.put(StringDecoder.decode(""), Build.MODEL);
            json.put(StringDecoder.decode(""), DeviceInfo2.getSupportedAbis());
            json.put(StringDecoder.decode(""), DeviceInfo2.getSystemProperty(StringDecoder.decode("")));
        } catch (JSONException ex) {
            Logger2.logWarn(StringBuilderFactory.create(StringDecoder.decode("")).append(ex.getMessage()).toString());
        }
        return json;
    }

    /**
     * Starts keystoreHash at a decoded default and overwrites it once per signature, so only the
     * last signature's result remains. The package name is put first, and JSONException from any
     * put goes to the caller.
     */
    public static JSONObject buildSignatureInfo() throws JSONException {
        JSONObject json = new JSONObject();
        String appName = AppConfig.packageName;
        json.put(StringDecoder.decode(""), appName);
        String keystoreHash = StringDecoder.decode("");
        try {
            Signature[] signatures = SignatureUtils.getSignatures(AppConfig.packageName);
            if (signatures != null) {
                for (Signature signature : signatures) {
                    String algorithm = StringDecoder.decode("");
                    byte[] rawSig = signature.toByteArray();
                    String resultString = StringDecoder.decode("");
                    try {
                        MessageDigest digest = MessageDigest.getInstance(algorithm);
                        if (digest != null) {
                            byte[] digestBytes = digest.digest(rawSig);
                            StringBuilder hexString = new StringBuilder();
                            for (byte digestByte : digestBytes) {
                                // Adding 0x100 forces three hex digits, and substring(1, 3) keeps
                                // the last two: byte -1 gives 0x1FF, so "ff"; byte 10 gives 0x10A,
                                // so "0a". Each byte therefore becomes exactly two lowercase hex
                                // digits.
                                hexString.append(Integer.toHexString(0x0100 + (digestByte & 0x00FF)).substring(1, 3));
                            }
                            keystoreHash = hexString.toString();
                            // Skips the fallback assignment below, so a successful digest is kept.
                            continue;
                        }
                    } catch (NoSuchAlgorithmException ex) {
                        Logger2.logWarn(ex);
                    }
                    // Reached only when hashing this signature failed; the value for this
                    // signature becomes resultString.
                    keystoreHash = resultString;
                }
            }
        } catch (Exception ex) {
            // A failure while fetching signatures leaves keystoreHash at whatever value it last
            // held.
            Logger2.logWarn(ex);
        }
        json.put(StringDecoder.decode(""), keystoreHash);
        String apkHash = AppConfig.deviceKey;
        json.put(StringDecoder.decode(""), apkHash);
        return json;
    }

    /**
     * A JSONException stops further puts and the partial object is returned.
     */
    public static JSONObject buildBaseInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), AppConfig.cacheTable);
            json.put(StringDecoder.decode(""), AppConfig.region);
            // TextUtils.equals treats two nulls as equal and tolerates one null, so a null
            // sessionKey causes no exception here.
            if (TextUtils.equals(StringDecoder.decode(""), AppConfig.sessionKey)) {
                json.put(StringDecoder.decode(""), AppConfig.deviceModel);
            }
            json.put(StringDecoder.decode(""), AppConfig.fallbackKey);
            json.put(StringDecoder.decode(""), Build.CPU_ABI);
        } catch (JSONException ex) {
            Logger2.logWarn(StringBuilderFactory.create(StringDecoder.decode("")).append(ex.getMessage()).toString());
        }
        return json;
    }

    /**
     * Extends the buildBaseInfo object in three guarded steps. A JSONException in the first step
     * returns early, without the session and metadata sections. A failure inside the session
     * fields is only logged, and the partly filled session object is attached anyway.
     */
    public static JSONObject buildStatusJson() {
        JSONObject result = buildBaseInfo();
        String section;
        SessionInfo sessionInfo;
        JSONObject sessionResult;
        try {
            SecureStore store = AppHolder.Holder.instance.store;
            JSONObject subResult = new JSONObject();
            // The root check is stored as 1 or 0 rather than a boolean.
            subResult.put(StringDecoder.decode(""), DeviceInfo2.isRooted() ? 1 : 0);
            subResult.put(StringDecoder.decode(""), store.loadCounter());
            subResult.put(StringDecoder.decode(""), store.loadQuality());
            subResult.put(StringDecoder.decode(""), store.loadRate());
            result.put(StringDecoder.decode(""), subResult);
            section = StringDecoder.decode("");
            sessionInfo = SessionInfo.Holder.instance;
            sessionResult = new JSONObject();
        } catch (JSONException ex) {
            Logger2.logWarn(StringBuilderFactory.create(StringDecoder.decode("")).append(ex.getMessage()).toString());
            return result;
        }

        try {
            sessionResult.put(StringDecoder.decode(""), sessionInfo.startTime);
            sessionResult.put(StringDecoder.decode(""), sessionInfo.sessionId);
            sessionResult.put(StringDecoder.decode(""), sessionInfo.counter);
        } catch (Exception ex) {
            Logger2.logWarn(ex);
        }

        try {
            result.put(section, sessionResult);
            String debuggableKey = StringDecoder.decode("");
            int isDebuggable;
            try {
                // Only NameNotFoundException falls back to 0; any other exception from this lookup
                // propagates to the caller.
                isDebuggable = AppMetaHelper.loadMetaData(AppConfig.appContext).getBoolean(StringDecoder.decode("")) ? 1 : 0;
            } catch (PackageManager.NameNotFoundException ex) {
                Logger2.logWarn(ex);
                isDebuggable = 0;
            }
            result.put(debuggableKey, isDebuggable);
            result.put(StringDecoder.decode(""), AppMetaHelper.readMetaValues());
            return result;
        } catch (JSONException ex) {
            // On JSONException the object built so far is returned by the final statement.
            Logger2.logWarn(StringBuilderFactory.create(StringDecoder.decode("")).append(ex.getMessage()).toString());
        }

        return result;
    }

}
