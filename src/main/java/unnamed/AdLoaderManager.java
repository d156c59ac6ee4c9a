/*
 * Builds a config id and params pair whose fields cannot change after build, and load records it
 * as the process-wide current instance. load then fires the success callback on the calling
 * thread. getInstance returns a fresh Builder, not a shared manager, so callers chain withConfigId
 * and withParams and then call build.
 */
package unnamed;

import android.content.Context;

/** The house-ad SDK's start: its config id and params, kept once the SDK is loaded (meteorSource). */
public class AdLoaderManager {
    private static AdLoaderManager current;

    private final String configId;
    private final Object params;

    private AdLoaderManager(Builder builder) {
        this.configId = builder.configId;
        this.params = builder.params;
    }

    public static Builder getInstance() {
        return new Builder();
    }

    /**
     * Synchronized, so concurrent loads replace current one at a time and the last call wins. A
     * null callback is allowed and simply skipped.
     */
    public static synchronized void load(Context context, AdLoaderManager manager, SuccessCallback callback) {
        current = manager;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static class Builder {
        private String configId;
        private Object params;

        public Builder withConfigId(String configId) {
            this.configId = configId;
            return this;
        }

        public Builder withParams(Object params) {
            this.params = params;
            return this;
        }

        public AdLoaderManager build() {
            return new AdLoaderManager(this);
        }
    }
}
