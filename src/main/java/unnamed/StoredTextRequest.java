package unnamed;

/** A request for the stored text at path (DispatchRunnable3 kind 4); its decoded bytes go back with it. */
public final class StoredTextRequest {
    public final String path;

    public StoredTextRequest(String path) {
        this.path = path;
    }
}
