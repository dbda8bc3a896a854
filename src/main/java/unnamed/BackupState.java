package unnamed;

/**
 * A backup request being prepared from the backup menu (PasswordPromptTask asks for its password,
 * ResultCallback2 stores what the user typed in name and hands it to BackupMenu, which runs the
 * request again with its options).
 */
public final class BackupState {
    public String name;
    /** The options of the request that asked for the password (RequestTask); they are run again. */
    public RestoreOptions options;
}
