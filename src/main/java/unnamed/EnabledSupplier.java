package unnamed;

/**
 * The condition of a migration step, chosen by kind. The kinds' conditions are not known and
 * throw; they are asked only when upgrading from an older version.
 */
public final class EnabledSupplier implements Function0 {
    public final int kind;

    public EnabledSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
