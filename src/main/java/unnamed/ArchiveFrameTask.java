package unnamed;

import kotlin.Unit;

/** Sets a frame's file time to its refreshed access time, so eviction after a restart keeps it. */
public final class ArchiveFrameTask implements Function0 {
    public final FrameStore store;
    public final long timestampMilli;

    public ArchiveFrameTask(FrameStore store, long timestampMilli) {
        this.store = store;
        this.timestampMilli = timestampMilli;
    }

    @Override
    public final Object invoke() {
        store.fileFor(timestampMilli).setLastModified(((Number) store.clock.invoke()).longValue());
        return Unit.INSTANCE;
    }
}
