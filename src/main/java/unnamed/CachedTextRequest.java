package unnamed;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * One text fetch through the day-long text cache (CachedContentLoader variant 1): the file that
 * holds the time stamp of the text's source, the callbacks waiting for the text, and whether the
 * fetch was called off.
 */
public final class CachedTextRequest {
    public final File timestampFile;
    public final ArrayList<Function1> pending = new ArrayList<>();
    public volatile boolean cancelled;
    public long timestamp;

    public CachedTextRequest(File timestampFile) {
        this.timestampFile = timestampFile;
    }

    public File file() {
        return this.timestampFile;
    }

    /** Hands the text to every waiting callback, once. */
    public void deliver(String text) {
        ArrayList<Function1> callbacks = new ArrayList<>(this.pending);
        this.pending.clear();
        for (Function1 callback : callbacks) {
            callback.invoke(text);
        }
    }
}
