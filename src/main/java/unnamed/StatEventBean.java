package unnamed;

/** A statistics event; the report hub sends the fields its own class declares. */
public class StatEventBean {
}
