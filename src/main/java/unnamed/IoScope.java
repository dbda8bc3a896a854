package unnamed;

/** Told the key of a setting the settings dialog changed (RequestCallback kind 0). */
public final class IoScope {
    private IoScope() {
    }

    public static void submit(String key) {
        throw new IllegalStateException("IoScope.submit is lost in this copy");
    }
}
