package unnamed;

/** Reloads the sources after the stored state is read again (IndexedValueFactory kind 28). */
public final class SourceReloader {
    public static final SourceReloader INSTANCE = new SourceReloader();

    private SourceReloader() {
    }

    public final void reload() {
        throw new IllegalStateException("SourceReloader.reload is lost in this copy");
    }
}
