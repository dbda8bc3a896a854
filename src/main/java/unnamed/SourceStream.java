package unnamed;

/**
 * What an r1-era track source (TrackSource.prepare) is prepared with. Only that signature names
 * it; nothing in this copy builds one, and its members are lost.
 */
public class SourceStream {
}
