/*
 * Converts between byte positions and microseconds for a constant bitrate in bits per second; an
 * input length of -1 leaves duration at -1, and the map is then not seekable.
 */
package unnamed;

public final class ConstantBitrateSeekMap4 implements PositionSeeker {
    public final long durationUs;
    public final int bitrate;
    public final long startPosition;

    public ConstantBitrateSeekMap4(int bitrate, long startPosition, long inputLength) {
        this.startPosition = startPosition;
        this.bitrate = bitrate;
        this.durationUs = inputLength == -1 ? -1 : getTimeUs(inputLength);
    }

    @Override
    public final long getTimeUs(long position) {
        // At bitrate 128000, startPosition 100 and position 16100: 16000 bytes times 8000000, over
        // 128000, gives 1000000 µs.
        return ((Math.max(0, position - this.startPosition) * 8000000) / this.bitrate);
    }

    @Override
    public final boolean isSeekable() {
        return this.durationUs != -1;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getPosition(long timeUs) {
        if (this.durationUs == -1) {
            return 0;
        }
        return this.startPosition + ((timeUs * this.bitrate) / 8000000);
    }
}
