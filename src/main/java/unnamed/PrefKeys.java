package unnamed;

/** Preference keys of the provider list: AccountManager stores its accounts under "providers", where the backup restore reads them. */
public final class PrefKeys {
    public static final Logger5<String> accountsKey = new Logger5<>(() -> "providers");
}
