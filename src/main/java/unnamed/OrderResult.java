/*
 * Carries one order id, which stays null until setOrderId runs.
 */
package unnamed;

/** A paid order. */
public class OrderResult {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
