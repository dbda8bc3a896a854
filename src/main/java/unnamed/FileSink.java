/*
 * Maps each stream a SegmentSink asks for to a file in the one folder dir of store. RecordingFiles
 * names the files: a part file per segment number, a media file per segment and track, and an
 * index file per track.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import studio.daldefen.ottnavigator.recording.RecordingFiles;

/** Writes a recording's files into its folder of a FileStore, under RecordingFiles' names. */
public final class FileSink extends SegmentSink {
    public final FileStore store;
    public final String dir;

    public FileSink(FileStore store, String dir) {
        this.store = store;
        this.dir = dir;
    }

    @Override
    public OutputStream openSegmentStream(int number, String ext) throws IOException {
        return store.openOutput(dir, RecordingFiles.partFileName(number, ext));
    }

    @Override
    public OutputStream openTrackStream(int number, String track, String ext) throws IOException {
        return store.openOutput(dir, RecordingFiles.mediaFileName(number, track, ext));
    }

    @Override
    public OutputStream openIndexStream(String track) throws IOException {
        return store.openOutput(dir, RecordingFiles.indexFileName(track));
    }

    @Override
    public long availableBytes() {
        // The store's own figure is passed through, which FileStore gives as -1 when the free
        // space is unknown.
        return store.availableBytes();
    }
}
