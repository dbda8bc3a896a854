package unnamed;

/** Precomputed data kept with a curve point. */
public interface Countable {
}
