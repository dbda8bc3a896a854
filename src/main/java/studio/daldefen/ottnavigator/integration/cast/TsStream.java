package studio.daldefen.ottnavigator.integration.cast;

/**
 * Pairs a Mp4Boxes entry with the cast stream type chosen at construction.
 */
public final class TsStream extends Mp4Boxes {

    // region section: class properties
    public final CastStreamType streamType;
    // endregion

    // bit 4 of the mask selects the plain TS stream, otherwise HLS
    public TsStream(int mask) {
        this("video/mpeg", "ts", (mask & 4) != 0 ? CastStreamType.Ts : CastStreamType.Hls);
    }

    /**
     * streamType is fixed here and never reassigned.
     */
    public TsStream(String type, String name, CastStreamType castStreamType) {
        super(type, name);
        this.streamType = castStreamType;
    }

}
