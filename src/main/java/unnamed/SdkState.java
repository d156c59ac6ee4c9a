/*
 * Two volatile static flags, so a write on one thread is seen by reads on any other.
 */
package unnamed;

/** Whether SdkInfo has been set up, and whether the device's open-ID service is there. */
public class SdkState {
    public static volatile boolean initialized;
    public static volatile boolean enabled;
}
