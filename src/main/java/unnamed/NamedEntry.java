/*
 * Immutable pair of a name string and a Function0 value, both stored as given.
 */
package unnamed;

public final class NamedEntry {
    public final String name;
    public final Function0 value;

    public NamedEntry(String str, Function0 entryValue) {
        this.name = str;
        this.value = entryValue;
    }

}
