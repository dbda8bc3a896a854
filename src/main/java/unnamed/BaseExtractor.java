package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads one elementary stream of a transport stream packet by packet and writes its samples to
 * the track output it was given.
 */
public abstract class BaseExtractor {
    public final int type;
    public final Object output;

    public BaseExtractor(int type, Object output) {
        this.type = type;
        this.output = output;
    }

    public abstract void consume(ParsableByteArray data);

    public void packetStarted(long timeUs, boolean isKeyframe) {
    }

    public void packetFinished() {
    }

    public void seek() {
    }

    public void seek(long timeUs, boolean synchronizeFrame) {
    }

    public void reset() {
    }

    public void release() {
    }
}
