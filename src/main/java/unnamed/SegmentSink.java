package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Where a SegmentLoader writes: numbered part files of a plain stream, numbered files of a track
 * ("v" video, "a" audio) of a segmented stream, and the track's index (see SegmentEntry).
 */
public abstract class SegmentSink {
    /** Part file number (from 1) of a plain stream, with its extension. */
    public abstract OutputStream openSegmentStream(int number, String ext) throws IOException;

    /** File number (from 1) of a track of a segmented stream. */
    public abstract OutputStream openTrackStream(int number, String track, String ext) throws IOException;

    /** The index of a track; written from the start. */
    public abstract OutputStream openIndexStream(String track) throws IOException;

    /** Free bytes where the files go, or -1 when unknown. */
    public abstract long availableBytes();
}
