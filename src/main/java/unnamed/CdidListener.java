/*
 * Carries a validity flag and the user name under which the ID was saved.
 */
package unnamed;

/** Told whether the device-ID SDK gave a usable ID (cdid), with the ID saved as the user name. */
public interface CdidListener {
    void onResult(boolean valid, String userName);
}
