package unnamed;

/** A house ad made by AdFactory (a splash or a feed ad), or a full-screen video. */
public interface AdContent extends AdCoreAd<AdEventListener2> {
}
