package unnamed;

/** An order's status as the purchase server answers it (read as JSON). */
public class OrderStatus {
}
