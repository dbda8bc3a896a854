package unnamed;

/**
 * Base of the program's subtitle decoders (DvbSubtitleDecoder): one sample's bytes in, its cues
 * (DataSource3) out.
 */
public abstract class SubtitleParser {
    public final String name;

    protected SubtitleParser(String name) {
        this.name = name;
    }

    public abstract DataSource3 decode(byte[] data, int size, boolean reset);
}
