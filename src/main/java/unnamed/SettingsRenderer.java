package unnamed;

/** Hook for an extra page at the end of the settings list: SettingsPage shows it when a supplier is set (none by default). */
public final class SettingsRenderer {
    public static volatile PageSupplier extraPageSupplier;

    private SettingsRenderer() {
    }
}
