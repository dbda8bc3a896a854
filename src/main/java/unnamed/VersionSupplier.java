package unnamed;

/**
 * A migration step's cleaner, chosen by kind (MigrationTasks builds one per version step). The
 * kinds' cleaners are not known and throw; the step runs only when upgrading from an older
 * version.
 */
public final class VersionSupplier implements Function0 {
    public final int kind;

    public VersionSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
