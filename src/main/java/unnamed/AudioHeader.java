package unnamed;

/**
 * The header of a block-aligned audio stream: samples per second and bytes per block.
 */
public final class AudioHeader {
    public final int sampleRate;
    public final int blockSize;

    public AudioHeader(int sampleRate, int blockSize) {
        this.sampleRate = sampleRate;
        this.blockSize = blockSize;
    }
}
