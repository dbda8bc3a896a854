package unnamed;

/**
 * A step of the transport event store (its SQLite store's Function): takes the cursor or database
 * and returns the result. The library's interface is package-private, hence this copy.
 */
public interface StoreFunction {
    Object apply(Object input);
}
