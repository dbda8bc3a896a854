package unnamed;

/**
 * Opens a screen with the current default settings; one of the meanings ActivityOpener had.
 * What it opens is not known: open throws.
 */
public final class SettingsOpener {
    public Object settings;

    public final void open() {
        throw new IllegalStateException("SettingsOpener.open");
    }
}
