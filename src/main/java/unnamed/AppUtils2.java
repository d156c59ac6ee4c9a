/*
 * A shared, initially empty set of channel names; isInWhitelist is false until code adds to it.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The channels the app treats apart (their push shows follow the lock-screen limits). */
public class AppUtils2 {
    public static final Set<String> whitelist = new HashSet<>();

    public static boolean isInWhitelist(String channel) {
        return whitelist.contains(channel);
    }
}
