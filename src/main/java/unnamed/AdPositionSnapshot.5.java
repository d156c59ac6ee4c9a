/*
 * Holds a flat set of public ad-position fields, with getters for some and setters for others,
 * each wrapped in the same elapsed-time check. Every accessor reads the clock, does one field read
 * or write, reads the clock again, and prints the elapsed milliseconds with a "ms)" suffix only
 * when that exceeds a fixed threshold. Because the fields are public, code that reads or writes
 * them directly skips that check. isSettings supplies a type test that accepts this class and its
 * subclasses.
 */
package unnamed;

public class AdPositionSnapshot extends BaseSettings {

    /**
     * KEY_TAG is set once, when the class is initialised, from StringDecoder.decode, so its value
     * comes only from that call.
     */
    public static final String KEY_TAG = StringDecoder.decode("QgFA");

    public String code;

    public String label;

    public String subtitle;

    public String title;

    public String name;

    public String description;

    public String source;

    public long timestamp;

    public String url;

    public String extra;

    /**
     * enabled is a boxed Boolean, so unlike visible and active it starts as null and getEnabled
     * can return null; callers that unbox it must handle that case.
     */
    public Boolean enabled;

    public long duration;

    public String icon;

    public boolean visible;

    public String tag;

    /**
     * limit starts at Integer.MAX_VALUE rather than zero, so an object that is never given a limit
     * carries the largest int until setLimit changes it.
     */
    public int limit = Integer.MAX_VALUE;

    public double ratio;

    public boolean active;

    public long getDuration() {
        // The start time is taken just before the read, so the measured span covers only the field
        // access.
        long __start = System.currentTimeMillis();
        long var = this.duration;
        // Timing check around each accessor; only prints when the elapsed time exceeds the threshold
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1720183958926L)
            System.out.println(__duration + "ms)");
        return var;
    }

    public long getTimestamp() {
        long __start = System.currentTimeMillis();
        long var = this.timestamp;
        long __duration = System.currentTimeMillis() - __start;
        // This threshold is one below the one in getDuration, so an elapsed time equal to
        // 1720183958926 would print here but not there.
        if (__duration > 1720183958925L)
            System.out.println(__duration + "ms)");
        return var;
    }

    public boolean isSettings(final Object other) {
        long __start = System.currentTimeMillis();
        // instanceof yields false for null, and true for this class and any subclass of it.
        boolean var = other instanceof AdPositionSnapshot;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1720183958926L)
            System.out.println(__duration + "ms)");
        return var;
    }

    public String getName() {
        long __start = System.currentTimeMillis();
        String var = this.name;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1720183958926L)
            System.out.println(__duration + "ms)");
        return var;
    }

    public Boolean getEnabled() {
        long __start = System.currentTimeMillis();
        Boolean var = this.enabled;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1720183958926L)
            System.out.println(__duration + "ms)");
        return var;
    }

    public void setIcon(String value) {
        long __start = System.currentTimeMillis();
        // The reference is stored as given, null included, with no check.
        this.icon = value;
        long __duration = System.currentTimeMillis() - __start;
        if ( __duration > 1720183958925L )
            System.out.println(__duration + "ms)");
    }

    public String getTitle() {
        long __start = System.currentTimeMillis();
        String var = this.title;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1720183958925L)
            System.out.println(__duration + "ms)");
        return var;
    }

    public String getSubtitle() {
        long __start = System.currentTimeMillis();
        String var = this.subtitle;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1720183958925L)
            System.out.println(__duration + "ms)");
        return var;
    }

    public void setRatio(double value) {
        long __start = System.currentTimeMillis();
        this.ratio = value;
        long __duration = System.currentTimeMillis() - __start;
        if ( __duration > 1720183958926L )
            System.out.println(__duration + "ms)");
    }

    public String getDescription() {
        long __start = System.currentTimeMillis();
        String var = this.description;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1720183958926L)
            System.out.println(__duration + "ms)");
        return var;
    }

    public void setVisible(boolean value) {
        long __start = System.currentTimeMillis();
        this.visible = value;
        long __duration = System.currentTimeMillis() - __start;
        if ( __duration > 1720183958926L )
            System.out.println(__duration + "ms)");
    }

    public void setUrl(String value) {
        long __start = System.currentTimeMillis();
        this.url = value;
        long __duration = System.currentTimeMillis() - __start;
        if ( __duration > 1720183958926L )
            System.out.println(__duration + "ms)");
    }

    public void setLimit(int value) {
        long __start = System.currentTimeMillis();
        // Any int is accepted here, including zero or a negative value, and it replaces the
        // Integer.MAX_VALUE default.
        this.limit = value;
        long __duration = System.currentTimeMillis() - __start;
        if ( __duration > 1720183958926L )
            System.out.println(__duration + "ms)");
    }
}
