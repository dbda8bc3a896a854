package unnamed;

/**
 * A named lookup source (LookupSource): its id and the two callbacks it was built with. What the
 * source does with them is lost in this copy; it only keeps them.
 */
public abstract class LookupSourceBase {
    public final String id;
    public final Object first;
    public final Object second;

    public LookupSourceBase(String id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }
}
