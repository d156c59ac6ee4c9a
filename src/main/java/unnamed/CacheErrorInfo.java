/*
 * A StatEventBean with public text fields describing one failed cache operation.
 */
package unnamed;

/** A config cache read or write that failed, as reported. */
public class CacheErrorInfo extends StatEventBean {
    public String message;
    public String info;
    public String json;
    public String extra;
    public String key;
}
