package unnamed;

/**
 * Callbacks on one captured value, chosen by kind (LookupSource builds one). The kinds are lost
 * in this copy: every kind refuses.
 */
public final class StreamLookupTask1 implements Function22 {
    public final int kind;
    public final Object target;

    public StreamLookupTask1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
