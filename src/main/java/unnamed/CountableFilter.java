package unnamed;

/** Makes or updates the precomputed data of a point from what is stored. */
public interface CountableFilter {
    Countable filter(Countable existing);
}
