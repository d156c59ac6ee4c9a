package unnamed;

/** What a reward callback hands on. */
public class AdData2 {
}
