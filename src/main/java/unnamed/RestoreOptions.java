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

    /** Kotlin-style constructor: the bits name the options left at their defaults. */
    public RestoreOptions(int defaults) {
    }
}
