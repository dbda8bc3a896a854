// Stand-in for the reading side of ExoPlayer r1's sample sources (ChunkSampleSource, HlsSampleSource,
// ExtractorSampleSource), which no registry serves: it loads nothing and offers no track.
package unnamed;

import com.google.android.exoplayer.MediaFormat;

public abstract class EmptySourceReader implements ValueSource, SampleSource {
    @Override
    public SampleSource getValue() {
        return this;
    }

    @Override
    public boolean prepare(long positionUs) {
        // Reports itself prepared at once, where the real sources return false until their chunk
        // source or first load is ready.
        return true;
    }

    @Override
    public int getTrackCount() {
        return 0;
    }

    @Override
    public MediaFormat getFormat(int track) {
        throw new IndexOutOfBoundsException("no track " + track);
    }

    @Override
    public void enable(int track, long positionUs) {
        throw new IndexOutOfBoundsException("no track " + track);
    }

    @Override
    public void disable(int track) {
    }

    @Override
    public boolean isReady(int track, long positionUs) {
        return false;
    }

    @Override
    public long readDiscontinuity(int track) {
        return Long.MIN_VALUE;
    }

    @Override
    public int readData(int track, long positionUs, MediaFormatHolder formatHolder, DecoderBuffer sampleBuffer) {
        throw new IndexOutOfBoundsException("no track " + track);
    }

    @Override
    public void seekToUs(long positionUs) {
    }

    @Override
    public long getBufferedPositionUs() {
        return -3;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public void release() {
    }
}
