package unnamed;

/**
 * A main-thread action keyed by a setting's "key=value" text (SettingsItemProvider kind 10
 * dispatches it with the playlist-change setting; no caller builds that case). What its kinds
 * did is lost in this copy, so every kind throws.
 */
public final class KeyedAction implements Function0 {
    public final String key;
    public final int kind;

    public KeyedAction(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
