package unnamed;

import java.io.IOException;

/**
 * Loads the time a DASH manifest's UTC timing element points at and hands ManifestHandler the
 * offset of that clock against the manifest load time; a failed load leaves the default offset.
 */
public final class UtcTimingSource implements ThreadLoader.Callback {
    public final Context2 dataSource;
    public final UtcTimingDescriptor timing;
    public final long elapsedRealtimeOffsetMs;
    public final ManifestHandler callback;
    public ThreadLoader loader;
    public DataLoader<Long> dataLoader;

    public UtcTimingSource(Context2 dataSource, UtcTimingDescriptor timing, long elapsedRealtimeOffsetMs, ManifestHandler callback) {
        this.dataSource = dataSource;
        this.timing = timing;
        this.elapsedRealtimeOffsetMs = elapsedRealtimeOffsetMs;
        this.callback = callback;
    }

    @Override
    public void onLoadCompleted(ThreadLoader.Loadable loadable) {
        loader.release();
        callback.onClockOffsetResolved(dataLoader.loadedValue - elapsedRealtimeOffsetMs);
    }

    @Override
    public void onLoadCanceled(ThreadLoader.Loadable loadable) {
        onLoadError(loadable, new IOException("Load cancelled"));
    }

    @Override
    public void onLoadError(ThreadLoader.Loadable loadable, IOException e) {
        loader.release();
        callback.useDefaultOffset();
    }
}
