package unnamed;

/**
 * Marks a type (NullMarker is the empty one).
 */
public interface TypeMarker {
}
