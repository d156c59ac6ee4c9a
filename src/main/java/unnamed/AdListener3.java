package unnamed;

/** The listener an ad handler, its chain and its loaders call back. */
public interface AdListener3 extends AdListener {
}
