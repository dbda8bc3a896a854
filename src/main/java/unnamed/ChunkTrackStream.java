package unnamed;

/**
 * A media chunk already queued for a track (the list TrackSource.readData looks at). Only that
 * signature names it; nothing in this copy builds one, and its members are lost.
 */
public class ChunkTrackStream {
}
