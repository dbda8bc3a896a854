package unnamed;

/** Gives the item id stored for a row rank of an {@link IntPairList}. */
public interface IdResolver {
    long resolve(int rank);
}
