package unnamed;

/**
 * The check state of the backup menu's "settings" row (kind 2): whether the settings go into the
 * backup. TaskDispatcher kind 5 flips the same flag.
 */
public final class OptionSelector implements Function0 {
    public final int kind;
    public final KeyOptions options;

    public OptionSelector(int kind, KeyOptions options) {
        this.kind = kind;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        return this.options.visible;
    }
}
