/*
 * Pairs an int index with a name.
 */
package unnamed;

public final class IndexedName {
    public final int index;
    public final String name;

    public IndexedName(int index, String name) {
        this.index = index;
        this.name = name;
    }
}
