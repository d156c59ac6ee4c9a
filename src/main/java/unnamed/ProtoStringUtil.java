/*
 * Maps null to an empty string and returns any other value unchanged.
 */
package unnamed;

/** Protobuf string fields take no null. */
public class ProtoStringUtil {

    public static String toProtoString(String value) {
        return value == null ? "" : value;
    }
}
