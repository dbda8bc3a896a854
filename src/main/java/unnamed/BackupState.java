package unnamed;

/**
 * A backup request being prepared from the backup menu (PasswordPromptTask asks for its password,
 * ResultCallback2 stores what the user typed in name and hands it to BackupMenu).
 */
public final class BackupState {
    public String name;
}
