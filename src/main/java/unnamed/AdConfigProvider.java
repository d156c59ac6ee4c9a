/*
 * Downloads JSON on one background thread, parses it into JindouFloatConfig and posts success or
 * failure to the main looper, so callbacks may touch views. Requests queue on the single executor
 * and run one at a time.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.component.beans.JindouFloatConfig;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Fetches the floating coin config from the app's server; answers on the main thread. */
public class AdConfigProvider {
    private static AdConfigProvider instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Synchronized lazy creation: concurrent first calls still get the same instance.
     */
    public static synchronized AdConfigProvider getInstance() {
        if (instance == null) {
            instance = new AdConfigProvider();
        }
        return instance;
    }

    public void loadConfig(DownloadCallback<JindouFloatConfig> callback) {
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(StringDecoder.decode("")).openConnection();
                StringBuilder body = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                    // Lines are joined without their line breaks, which JSON parsing tolerates.
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        body.append(line);
                    }
                } finally {
                    // Runs in finally, after try-with-resources has closed the reader, even when
                    // reading fails.
                    connection.disconnect();
                }
                JindouFloatConfig config = new JindouFloatConfig(new JSONObject(body.toString()));
                main.post(() -> callback.onSuccess(config));
            } catch (Exception e) {
                // Any failure, whether network, an HTTP error status or bad JSON, reaches onFail
                // as the exception's text.
                main.post(() -> callback.onFail(String.valueOf(e)));
            }
        });
    }
}
