package unnamed;

/** The end of a settings change that rebuilds groups and categories; onComplete runs after. */
public final class SettingsResult {
    public final Function0 onComplete;

    public SettingsResult(Function0 onComplete) {
        this.onComplete = onComplete;
    }
}
