package unnamed;

/**
 * Settings-row actions on one row's context, told apart by kind. 0: the child-mode row's action,
 * run once the PIN gate lets it through.
 */
public final class SettingsAction implements Function0 {
    public final ActionContext context;
    public final int kind;

    public SettingsAction(ActionContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
