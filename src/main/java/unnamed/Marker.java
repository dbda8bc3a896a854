package unnamed;

/**
 * Marks a holder (EmptyHolder keeps the one no-op instance).
 */
public interface Marker {
}
