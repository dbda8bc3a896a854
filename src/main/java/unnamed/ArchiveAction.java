package unnamed;

import kotlin.Unit;

/**
 * Dialog item actions that take two captured values; kind picks the body. Kind 22 is the
 * "archive" choice of the recent-archive offer (PlaybackGuard): like the "live" choice (ActionJob
 * kind 17) it expires the pending offers for the same programme, then runs the archive playback.
 */
public final class ArchiveAction implements Function0 {
    public final Object first;
    public final Object second;
    public final int kind;

    public ArchiveAction(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 22:
                RequestCancelHelper.expireEntriesFor((TrackedEntry) this.first, (Function0) this.second);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
