package unnamed;

/** One configured ad of a position: its network and priority. */
public class AdItem {
    public final String platform;
    public final int priority;

    public AdItem(String platform, int priority) {
        this.platform = platform;
        this.priority = priority;
    }
}
