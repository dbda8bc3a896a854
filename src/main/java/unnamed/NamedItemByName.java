package unnamed;

/** An entry that SortComparator5 kind 5 orders by its name, ignoring case; nothing in this copy makes one. */
public final class NamedItemByName {
    public final String name;

    public NamedItemByName(String name) {
        this.name = name;
    }
}
