/*
 * Holds one name string, set once at construction.
 */
package unnamed;

public final class NamedItem {
    public final String name;

    public NamedItem(String str) {
        this.name = str;
    }
}
