/*
 * isEnabled is the negation of isAllowed. isAllowed is true when AppInfo marks the user as new or
 * VIP.
 */
package unnamed;

/**
 * Whether the new-user insert ads may show: a user the app spares ads (a new user, a VIP, as the
 * main screen spares them) is allowed to go without them.
 */
public class NewUserGate {

    public static boolean isAllowed() {
        return AppInfo.isNewUser() || AppInfo.isVip();
    }

    public static boolean isEnabled() {
        return !isAllowed();
    }
}
