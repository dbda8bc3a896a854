/*
 * Abstract base for a track renderer driven through lifecycle calls. Subclasses must supply the
 * buffered position, duration, per-track format, track state, end and ready checks, error rethrow,
 * prepare, render and seek. enable, handleMessage, start, stop, release and reset do nothing by
 * default, and getMediaClock returns null unless a subclass overrides it.
 */
package unnamed;

import com.google.android.exoplayer.MediaFormat;

public abstract class BaseMediaTrackRenderer implements ComponentMessageHandler {

    public int state;

    public void enable(int track, long positionUs, boolean joining) throws ConfigException2 {
    }

    public PlaybackClock getMediaClock() {
        return null;
    }

    public abstract long getBufferedPosition();

    public abstract long getDurationUs();

    public abstract MediaFormat getFormat(int track);

    public abstract int getTrackState();

    @Override
    public void handleMessage(int messageType, Object message) throws ConfigException2 {
    }

    public abstract boolean isEnded();

    public abstract boolean isReady();

    public abstract void maybeThrowError() throws ConfigException2;

    public abstract boolean prepare(long i) throws ConfigException2;

    public abstract void render(long positionUs, long elapsedRealtimeUs) throws ConfigException2;

    public void release() throws ConfigException2 {
    }

    public abstract void seekToUs(long positionUs) throws ConfigException2;

    public void start() throws ConfigException2 {
    }

    public void stop() throws ConfigException2 {
    }

    public void reset() throws ConfigException2 {
    }

}
