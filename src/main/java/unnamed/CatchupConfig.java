package unnamed;

/** The catch-up (archive) setting's default (IndexedValueFactory kind 8). */
public final class CatchupConfig {
    private CatchupConfig() {
    }

    public static Object resolve() {
        throw new IllegalStateException("CatchupConfig.resolve is lost in this copy");
    }
}
