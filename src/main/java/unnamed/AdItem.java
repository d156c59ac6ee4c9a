/*
 * Pairs a network name with a priority. It is built directly, from a loader's source type and
 * priority, or from a loaded response.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** One configured ad of a position: its network and priority. */
public class AdItem {
    public final String platform;
    public final int priority;

    public AdItem(String platform, int priority) {
        this.platform = platform;
        this.priority = priority;
    }

    public AdItem(AdLoader loader) {
        this(loader.getSourceType(), loader.getPriority());
    }

    /** A loaded ad of a pool position (AdPoolManager's listeners). */
    public AdItem(AdResponse response, int kind, int priority) {
        // A null response gives a null platform, and kind is not stored.
        this(response == null ? null : response.getPlatform(), priority);
    }
}
