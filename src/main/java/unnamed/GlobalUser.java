/*
 * Holds the purchase user's id and phone; userId is 0 and phone null until set.
 */
package unnamed;

/** The purchase server's user: its id and bound phone. */
public class GlobalUser {
    private long userId;
    private String phone;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
