package unnamed;

/**
 * The settings migration of installs older than version 1070102 (MigrationTasks' first entry, built by
 * ProviderFactory kind 15). What it changed is not in this copy, so preparing it throws.
 */
public final class SettingsCache extends PreferenceCleaner {
    @Override
    public final void prepare() {
        throw new IllegalStateException("migration to 1070102: body not in this copy");
    }
}
