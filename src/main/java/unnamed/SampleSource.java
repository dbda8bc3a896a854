package unnamed;

import com.google.android.exoplayer.MediaFormat;

import java.io.IOException;

/**
 * The reading side of a source of media samples, as the renderers drive it: prepared once, then
 * tracks are enabled, polled and disabled.
 */
public interface SampleSource {
    /** True once the source knows its tracks. */
    boolean prepare(long positionUs);

    int getTrackCount();

    MediaFormat getFormat(int track);

    void enable(int track, long positionUs);

    void disable(int track);

    /** True when samples of the track are available at the position. */
    boolean isReady(int track, long positionUs);

    /** The position to continue from after a discontinuity; Long.MIN_VALUE when there was none. */
    long readDiscontinuity(int track);

    /**
     * Reads the next format or sample of the track at the position into the holder or buffer:
     * -4 a format was read, -3 a sample, -2 nothing, -1 the end of the stream.
     */
    int readData(int track, long positionUs, MediaFormatHolder formatHolder, DecoderBuffer sampleBuffer);

    void seekToUs(long positionUs);

    long getBufferedPositionUs();

    void maybeThrowError() throws IOException;

    void release();
}
