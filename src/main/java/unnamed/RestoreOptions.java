package unnamed;

/**
 * Options of a restore from a backup: what is imported, the password of an encrypted backup
 * and what is reset afterwards.
 */
public final class RestoreOptions extends ImportOptions {
    public String password;
    public boolean resetAll = true;
    public boolean flushSession = true;
    public boolean clearPrefs;
    /**
     * The outcome the restore leaves for its result action (SwitchAction2 kind 4): applied once
     * the backup was imported; pending or locked when the import still waits or was refused.
     * A restart follows only an applied restore that is neither.
     */
    public boolean applied;
    public boolean pending;
    public boolean locked;

    /**
     * Kotlin-style constructor: the bits name the options left at their defaults, and the ones the
     * call gave are on. The restore menu's calls show the order: accounts (bit 0, "providers"),
     * settings (bit 1, "settings"), extras (bit 2, "channels"), merge accounts (bit 3, "providers
     * (merge)"); "all" and the file restore give the first three.
     */
    public RestoreOptions(int defaults) {
        importAccounts = (defaults & 1) == 0;
        importSettings = (defaults & 2) == 0;
        importExtras = (defaults & 4) == 0;
        mergeAccounts = (defaults & 8) == 0;
    }
}
