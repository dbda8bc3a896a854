package unnamed;

/**
 * The playlist offered when no account is set up yet: its address is the setting
 * default_playlist_url, its account name default_playlist_name. Nothing is set by default, so
 * no playlist is looked up until one is given.
 */
public final class PlaylistDefaults {
    public static final Settings2<String> urlSetting = new Settings2<>("default_playlist_url", "");
    public static final Settings2<String> nameSetting = new Settings2<>("default_playlist_name", "");

    public static final Logger5<String> defaultPlaylistUrl = new Logger5<>(() -> urlSetting.get(true));
    public static final Logger5<String> defaultPlaylistName = new Logger5<>(() -> nameSetting.get(true));

    private PlaylistDefaults() {
    }
}
