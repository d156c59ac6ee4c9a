/*
 * Ties an app-download listener to the ad loader whose ad started the download.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Hears the app downloads a CSJ ad of the loader starts. */
public class AppDownloadListener implements TTAppDownloadListener {
    /**
     * The loader the downloads belong to, fixed at construction.
     */
    private final AdLoader loader;

    public AppDownloadListener(AdLoader loader) {
        this.loader = loader;
    }
}
