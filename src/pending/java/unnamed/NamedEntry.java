package unnamed;

public final class NamedEntry {
    public final String name;
    public final EntryValue value;

    public NamedEntry(String str, EntryValue entryValue) {
        this.name = str;
        this.value = entryValue;
    }

}
