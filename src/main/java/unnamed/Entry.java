/*
 * Immutable key-value pair, as MapCache hands out entries; toString prints it as key=value.
 */
package unnamed;

public final class Entry {
    public final Object key;
    public final Object value;

    public Entry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
