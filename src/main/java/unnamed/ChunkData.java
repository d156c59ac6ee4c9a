package unnamed;

/**
 * Empty class with no fields or methods; it is only a type.
 */
public class ChunkData {
}
