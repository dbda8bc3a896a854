package unnamed;

/**
 * Produces loaders for playlists, either from given playlists or with defaults.
 */
public interface RequestFactory {
    Base64Codec<PlaylistBase> loadWith(MultivariantPlaylist subRegions, MediaPlaylist config);

    Base64Codec<PlaylistBase> loadDefault();
}
