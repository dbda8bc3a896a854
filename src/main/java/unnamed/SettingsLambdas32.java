package unnamed;

/**
 * Settings-row callbacks of the settings root tree (SettingsDefinitions) told apart by kind
 * (26: titles, icons, options, visibility and actions of its sections and rows). Their bodies
 * are lost in this copy, so every kind throws.
 */
public final class SettingsLambdas32 implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public SettingsLambdas32(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
