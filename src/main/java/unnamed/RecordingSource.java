package unnamed;

/** A recording folder the local HTTP server hands out: its store and the folder name in it. */
public final class RecordingSource {
    public final FileStore files;
    public final String dir;

    public RecordingSource(FileStore files, String dir) {
        this.files = files;
        this.dir = dir;
    }
}
