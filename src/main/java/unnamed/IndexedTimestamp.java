/*
 * Pairs an int index with a position that Assertions.f requires to be non-negative.
 */
package unnamed;

public final class IndexedTimestamp {
    public final int index;
    public final long positionUs;

    public IndexedTimestamp(int i, long j) {
        Assertions.f(j >= 0);
        index = i;
        positionUs = j;
    }
}
