package unnamed;

/**
 * Settings-row callbacks of the theme page (DefaultThemeSpec) told apart by kind (10 to 13; the
 * first commit names them OptionAction, whose one-argument meaning differs from OptionAction's).
 * Their bodies are lost in this copy, so every kind throws.
 */
public final class ThemeRowAction implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public ThemeRowAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
