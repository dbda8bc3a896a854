package unnamed;

/** The provider playlist in use; null until one is loaded and after sign-out. */
public final class CurrentPlaylist {
    public static ProviderPlaylist playlist;

    private CurrentPlaylist() {
    }
}
