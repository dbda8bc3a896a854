package unnamed;

/**
 * A one-time loader that InitHolder's static initializer runs before its constant is read. What it
 * loads is not in this copy, so ensureLoaded throws.
 */
public final class Initializer2 {
    public static final Initializer2 INSTANCE = new Initializer2();

    private Initializer2() {
    }

    public final void ensureLoaded() {
        throw new IllegalStateException("Initializer2.ensureLoaded is lost in this copy");
    }
}
