/*
 * Maps seek times to byte positions, and positions back to times, for a stream read at a fixed
 * bitrate. Positions are snapped down to whole frames and offset by the first frame's position.
 * When the input length is unknown, the map reports itself as unseekable and gives only the first
 * frame as a seek point.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;

/**
 * A simple SeekMap for constant bitrate streams.
 * <p>
 * Seek positions are derived from the bitrate and rounded down to whole frames.
 */
public class ConstantBitrateSeekMap2 implements SeekMap {
    public final long inputLength;
    public final int bitrate;
    public final int bytesPerFrame;
    public final long firstFramePosition;
    public final long dataSize;
    public final long durationUs;

    public ConstantBitrateSeekMap2(long inputLength, long firstFramePosition, int bitrate, int frameSize) {
        this.inputLength = inputLength;
        this.firstFramePosition = firstFramePosition;
        // A frame size of -1 means byte granularity, so rounding to frames leaves positions
        // unchanged.
        this.bytesPerFrame = (frameSize == -1) ? 1 : frameSize;
        this.bitrate = bitrate;
        // With no known length there is no data size. The duration is the sentinel Long.MIN_VALUE
        // + 1.
        if (inputLength == -1L) {
            dataSize = -1L;
            durationUs = -9223372036854775807L;
        } else {
            dataSize = inputLength - firstFramePosition;
            durationUs = getTimeUsAtPosition(inputLength);
        }
    }

    @Override
    public final boolean isSeekable() {
        // Seeking is possible only when the input length was known at construction.
        return dataSize != -1L;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        if (dataSize == -1L) {
            // Unseekable streams always restart at the first frame with time 0, whatever time was
            // asked for.
            SeekPoint seekPoint = new SeekPoint(0, firstFramePosition);
            return new SeekPoints(seekPoint, seekPoint);
        }
        // bitrate is in bits per second and timeUs in microseconds, so dividing by 8,000,000 gives
        // bytes. Example: 128000 bit/s at 1,000,000 us gives 16000 bytes; with 417-byte frames
        // this rounds down to 15846, and with the first frame at 100 the position becomes 15946.
        long targetPosition = (bitrate * timeUs) / 8000000L;
        // Round down to nearest frame
        targetPosition = (targetPosition / bytesPerFrame) * bytesPerFrame;
        // Clamp into stream
        targetPosition = Defaults.constrain(targetPosition, 0, dataSize - bytesPerFrame);
        targetPosition += firstFramePosition;

        long targetTimeUs = getTimeUsAtPosition(targetPosition);
        SeekPoint seekPoint = new SeekPoint(targetTimeUs, targetPosition);
        // A second point is added only when the snapped position falls before the wanted time and
        // another whole frame fits before the input's end. In the example, 15946 maps to 990375
        // us, so a second point at 16363 (1016437 us) brackets the target.
        if (targetTimeUs < timeUs && targetPosition + bytesPerFrame < inputLength) {
            long secondPosition = targetPosition + bytesPerFrame;
            long secondTimeUs = getTimeUsAtPosition(secondPosition);
            SeekPoint secondSeekPoint = new SeekPoint(secondTimeUs, secondPosition);
            return new SeekPoints(seekPoint, secondSeekPoint);
        } else {
            return new SeekPoints(seekPoint, seekPoint);
        }
    }

    private long getTimeUsAtPosition(long position) {
        // Bytes before the first frame count as zero. Example: 16000 data bytes at 128000 bit/s
        // gives 16000 * 8,000,000 / 128000 = 1,000,000 us.
        return (Math.max(0L, position - firstFramePosition) * 8000000L) / bitrate;
    }
}
