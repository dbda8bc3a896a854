package unnamed;

/**
 * The format of one variant that chunks are loaded in: its picture size, frame rate, bitrate and
 * codecs.
 */
public final class ChunkFormat {
    public final int width;
    public final int height;
    public final float frameRate;
    public final int bitrate;
    public final String codecs;

    public ChunkFormat(int width, int height, float frameRate, int bitrate, String codecs) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.codecs = codecs;
    }
}
