package unnamed;

/** Test settings used while the debug switch is on (AbTestHelper). */
public class DeviceInfo2 {
    public static String testChannel;

    public static String getTestChannel() {
        return testChannel;
    }
}
