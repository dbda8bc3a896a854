package unnamed;

/**
 * Kind 19: gives back the value it was made with (the first element of a ChainSequence). Any other
 * kind is not in this copy.
 */
public final class SeedSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public SeedSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 19) {
            return this.value;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
