/*
 * Describes one loading step; loading and spinning start false and duration 0 until set, and the
 * title cannot change.
 */
package unnamed;

/** One loading step of a function page: its title, and whether it is loading and spinning, for how long. */
public class FunctionItem {
    private final String title;
    private boolean loading;
    private boolean spinning;
    private long duration;

    public FunctionItem(String title) {
        this.title = title;
    }

    public String title() {
        return title;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isSpinning() {
        return spinning;
    }

    public void setSpinning(boolean spinning) {
        this.spinning = spinning;
    }

    /**
     * Reads spinning, the same field as isSpinning, so the two always agree.
     */
    public boolean isAnimating() {
        return spinning;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Same field as getDuration; both return 0 until setDuration runs.
     */
    public long duration() {
        return duration;
    }
}
