package unnamed;

/** What an import brings in: settings, accounts (merged or replaced) and the extra lists. */
public class ImportOptions {
    public boolean importSettings = true;
    public boolean importAccounts = true;
    public boolean mergeAccounts;
    public boolean importExtras = true;
}
