package unnamed;

/**
 * The session whose settings SessionInitializer touches before it builds its string helper. What
 * the session held besides its settings is lost in this copy.
 */
public class SessionSettingsOwner {
    public Settings settings;

    /** The session's settings: the entry that heads its chain. */
    public static class Settings {
        public SettingsEntry entry;
    }
}
