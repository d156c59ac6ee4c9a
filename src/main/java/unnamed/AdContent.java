package unnamed;

/** A house ad made by AdFactory: a splash or a feed ad. */
public interface AdContent {
}
