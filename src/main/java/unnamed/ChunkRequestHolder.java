package unnamed;

/**
 * Where TrackSource.readData puts the next chunk to load. Only that signature names it; nothing
 * in this copy builds one, and its members are lost.
 */
public class ChunkRequestHolder {
}
