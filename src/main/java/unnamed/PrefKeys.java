package unnamed;

/** Preference keys of the provider list: AccountManager stores its accounts under "providers", where the backup restore reads them. */
public final class PrefKeys {
    public static final Logger5<String> accountsKey = new Logger5<>(() -> "providers");

    /**
     * Preference keys looked up by number; their table is lost. Only key 3 is read (SyncTask 0,
     * the seconds timestamp of the 12-hour check) and got a plain key of its own here.
     */
    public static String byId(int id) {
        if (id == 3) {
            return "last_12h_check";
        }
        throw new IllegalStateException("preference key " + id);
    }
}
