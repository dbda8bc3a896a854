package unnamed;

/** One source a channel can load from, and whether it is the primary or the secondary one. */
public final class SourceOption {
    public final String url;
    public final SourceOptionKind kind;

    public SourceOption(String url, SourceOptionKind kind) {
        this.url = url;
        this.kind = kind;
    }
}
