package unnamed;

/**
 * Base of the program's subtitle decoders (DvbSubtitleDecoder, Mp4WebvttParser): one sample's
 * bytes in, its cues (DataSource3) out; a malformed sample throws ZipFormatException.
 */
public abstract class SubtitleParser {
    public final String name;

    protected SubtitleParser(String name) {
        this.name = name;
    }

    public abstract DataSource3 decode(byte[] data, int size, boolean reset) throws ZipFormatException;
}
