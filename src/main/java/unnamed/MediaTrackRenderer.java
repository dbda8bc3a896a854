package unnamed;

import com.google.android.exoplayer.MediaFormat;

import java.io.IOException;
import java.util.Arrays;

/**
 * Base class for renderers that take their input from one or more {@link SampleSource}s.
 */
public abstract class MediaTrackRenderer extends BaseMediaTrackRenderer {

    public final SampleSource[] sampleSources;

    public long durationUs;
    public int[] selectedTrackGroupIndices;
    public int[] selectedTrackIndices;

    public int currentTrackIndex;
    public SampleSource currentSampleSource;

    public MediaTrackRenderer(ValueSource... sampleSources) {
        this.sampleSources = new SampleSource[sampleSources.length];
        for (int i = 0; i < sampleSources.length; i++) {
            this.sampleSources[i] = sampleSources[i].getValue();
        }
    }

    /**
     * Checks whether the {@link SampleSource}s are ready. If not, they are prepared.
     * <p>
     * If the {@link SampleSource}s are prepared then the renderer selects the tracks that it can
     * handle.
     *
     * @param positionUs The playback position in microseconds.
     * @return True if the sources are ready. False otherwise.
     * @throws ConfigException2 If checking a track's format fails.
     */
    @Override
    public final boolean prepare(long positionUs) throws ConfigException2 {
        boolean sourcesPrepared = true;
        for (int i = 0; i < sampleSources.length; i++) {
            sourcesPrepared &= sampleSources[i].prepare(positionUs);
        }
        if (!sourcesPrepared) {
            return false;
        }

        int totalTrackCount = 0;
        for (int i = 0; i < sampleSources.length; i++) {
            totalTrackCount += sampleSources[i].getTrackCount();
        }
        int[] trackGroupIndices = new int[totalTrackCount];
        int[] trackIndices = new int[totalTrackCount];
        int selectedTrackCount = 0;
        long durationUs = 0;
        for (int groupIndex = 0; groupIndex < sampleSources.length; groupIndex++) {
            SampleSource source = sampleSources[groupIndex];
            int trackCount = source.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = source.getFormat(i);
                boolean canHandle = false;
                try {
                    canHandle = supportsFormat(format);
                } catch (RendererError e) {
                    throw new ConfigException2(e);
                }
                if (canHandle) {
                    trackGroupIndices[selectedTrackCount] = groupIndex;
                    trackIndices[selectedTrackCount] = i;
                    selectedTrackCount++;
                    if (durationUs != -1) {
                        if (format.f == -1) {
                            durationUs = -1;
                        } else if (format.f != -2) {
                            durationUs = Math.max(durationUs, format.f);
                        }
                    }
                }
            }
        }
        this.durationUs = durationUs;
        this.selectedTrackGroupIndices = Arrays.copyOf(trackGroupIndices, selectedTrackCount);
        this.selectedTrackIndices = Arrays.copyOf(trackIndices, selectedTrackCount);
        return true;
    }

    /**
     * Determines whether this renderer can support a given {@link MediaFormat}.
     * <p>
     * This method is called after all {@link SampleSource}s have been prepared, and hence the set
     * of available tracks is known.
     *
     * @param mediaFormat The {@link MediaFormat}.
     * @return True if the renderer can support the {@link MediaFormat}.
     * @throws RendererError
     */
    public abstract boolean supportsFormat(MediaFormat mediaFormat) throws RendererError;

    /**
     * Called when a discontinuity was read from a sample stream.
     *
     * @param timeUs The new media time in microseconds.
     */
    public abstract void onDiscontinuity(long timeUs) throws ConfigException2;

    @Override
    public final void maybeThrowError() throws ConfigException2 {
        for (SampleSource source : sampleSources) {
            source.release();
        }
    }

    @Override
    public final void seekToUs(long timeUs) throws ConfigException2 {
        currentSampleSource.seekToUs(timeUs);
        timeUs = currentSampleSource.readDiscontinuity(currentTrackIndex);
        if (timeUs != Long.MIN_VALUE) {
            onDiscontinuity(timeUs);
        }
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final int getTrackState() {
        return selectedTrackIndices.length;
    }

    @Override
    public final MediaFormat getFormat(int track) {
        int groupIndex = selectedTrackGroupIndices[track];
        return sampleSources[groupIndex].getFormat(selectedTrackIndices[track]);
    }

    @Override
    public void enable(int track, long timeUs, boolean joining) throws ConfigException2 {
        int groupIndex = selectedTrackGroupIndices[track];
        currentSampleSource = sampleSources[groupIndex];
        currentTrackIndex = selectedTrackIndices[track];
        currentSampleSource.enable(currentTrackIndex, timeUs);
        onDiscontinuity(timeUs);
    }

    @Override
    public void stop() throws ConfigException2 {
        currentSampleSource.disable(currentTrackIndex);
        currentSampleSource = null;
    }

    @Override
    public final void start() throws ConfigException2 {
        if (currentSampleSource != null) {
            try {
                currentSampleSource.maybeThrowError();
            } catch (IOException e) {
                throw new ConfigException2(e);
            }
        } else {
            for (SampleSource source : sampleSources) {
                try {
                    source.maybeThrowError();
                } catch (IOException e) {
                    throw new ConfigException2(e);
                }
            }
        }
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) throws ConfigException2 {
        boolean sourceIsReady = currentSampleSource.isReady(currentTrackIndex, positionUs);
        long discontinuityPositionUs = currentSampleSource.readDiscontinuity(currentTrackIndex);
        if (discontinuityPositionUs != Long.MIN_VALUE) {
            onDiscontinuity(discontinuityPositionUs);
        } else {
            discontinuityPositionUs = positionUs;
        }
        doRender(discontinuityPositionUs, elapsedRealtimeUs, sourceIsReady);
    }

    @Override
    public long getBufferedPosition() {
        return currentSampleSource.getBufferedPositionUs();
    }

    /**
     * Invoked by {@link #render(long, long)} to perform the real rendering work.
     *
     * @param positionUs        The current media time in microseconds.
     * @param elapsedRealtimeUs The elapsed realtime passed to {@link #render(long, long)}.
     * @param sourceIsReady     Whether the current source reported that it is ready.
     * @throws ConfigException2 If an error occurs during rendering.
     */
    public abstract void doRender(long positionUs, long elapsedRealtimeUs, boolean sourceIsReady)
            throws ConfigException2;

}
