/*
 * One callback carrying an int reason code.
 */
package unnamed;

/** Told by the statistics cache that events wait for upload. */
public interface StatListener {
    void requestUpload(int reason);
}
