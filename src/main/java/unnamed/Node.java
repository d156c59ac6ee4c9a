package unnamed;

/** What a {@link Handle} points to. */
public class Node {
}
