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

    void seekToUs(long positionUs);

    long getBufferedPositionUs();

    void maybeThrowError() throws IOException;

    void release();
}
