package unnamed;

/**
 * A sort key of the VOD home rows: kind 4 is a row's rank, its place in the order the providers
 * gave the rows (the key after the user's own order).
 */
public final class ValueComparator implements ValueFunction {
    public final int kind;

    public ValueComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 4) {
            return Integer.valueOf(((RankedSection) value).rank);
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
