/*
 * Converts byte positions to stream time in microseconds for a constant bitrate, and reports no
 * known limit.
 */
package unnamed;

public final class ConstantBitrateSeekMap3 extends ConstantBitrateSeekMap2 implements LongSource {
    @Override
    public final long sample(long position) {
        // Positions before the first frame clamp to 0. For example, 16,000 bytes past it at
        // 128,000 bits per second gives 1,000,000.
        return Math.max(0L, position - this.firstFramePosition) * 8000000L / this.bitrate;
    }

    @Override
    public final long limit() {
        return -1L;
    }

    public ConstantBitrateSeekMap3(long inputLength, long firstFramePosition, int bitrate, int frameSize) {
        super(inputLength, firstFramePosition, bitrate, frameSize);
    }
}
