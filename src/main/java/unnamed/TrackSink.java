package unnamed;

/**
 * Receives the variants a track selector picks from a master playlist. HlsChunkSource is the one
 * sink: VideoTrackSelector adds its picks to the source's playlistVariants.
 */
public interface TrackSink {
}
