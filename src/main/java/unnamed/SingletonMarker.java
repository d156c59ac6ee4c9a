package unnamed;

/** Marks a class that stands as one shared instance. */
public interface SingletonMarker {
}
