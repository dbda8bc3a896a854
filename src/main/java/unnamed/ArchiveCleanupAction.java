package unnamed;

import kotlin.Unit;

/** Scheduled once per created frame store: reads its index and drops the frames beyond capacity. */
public final class ArchiveCleanupAction implements Function0 {
    public final int kind;
    public final FrameStore store;

    public ArchiveCleanupAction(int kind, FrameStore store) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        store.clear();
        store.trim();
        return Unit.INSTANCE;
    }
}
