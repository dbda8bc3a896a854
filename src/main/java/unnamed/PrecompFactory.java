package unnamed;

/** Makes (or keeps) the precomputed data of a curve point. */
public interface PrecompFactory {
    Countable apply(Countable existing);
}
