/*
 * Pairs a key with the exact IndexEntry that a removal should apply to.
 */
package unnamed;

public final class PendingRemoval {
    public final String key;
    public final IndexEntry entry;

    public PendingRemoval(String key, IndexEntry entry) {
        this.key = key;
        this.entry = entry;
    }
}
