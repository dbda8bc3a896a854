package unnamed;

/** The owner of a text store that DispatchRunnable3 kind 4 reads a stored Base64 text from. */
public final class StoredTextSource {
    public final TextStorage storage;

    public StoredTextSource(TextStorage storage) {
        this.storage = storage;
    }
}
