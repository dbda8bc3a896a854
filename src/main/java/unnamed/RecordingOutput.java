package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Where a recording's files are written (SegmentSource2 over a file store and a recording
 * folder): the media files, the index and the parts, and the largest size a file may reach.
 */
public interface RecordingOutput {
    long getTotalDuration();

    OutputStream openWriter(int index, String name, String format) throws IOException;

    OutputStream openStream(String name) throws IOException;

    OutputStream openStreamFor(int index, String name) throws IOException;
}
