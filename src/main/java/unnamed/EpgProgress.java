package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** How far the load of one source (a provider or an EPG source) has come: when it ran, how much it got, and how it ended. */
public final class EpgProgress {
    public final String name;
    public final SourceKind kind;
    public final AtomicInteger count;
    /** What the provider said about a load that got nothing or failed; the report quotes it. */
    public String siteName;
    public String subtitle;
    public String detail;
    public LoadKind sourceGroup;
    public volatile ProgressState state = ProgressState.QUEUED;
    /** How the load ended; null while it runs or when it ended well. */
    public volatile LoadStatus status;
    public volatile long startMillis;
    public volatile long endMillis;

    public EpgProgress(String name, SourceKind kind, int count) {
        this.name = name;
        this.kind = kind;
        this.count = new AtomicInteger(count);
    }

    public final SourceKind sourceKind() {
        return this.kind;
    }

    public final void markStarted() {
        this.startMillis = System.currentTimeMillis() + Clock.offset;
        this.state = ProgressState.RUNNING;
        this.status = null;
    }

    /** Ends the load with the given status (bit 0 of mask set: no status, the load went well). */
    public static void setStatus(EpgProgress progress, LoadStatus status, int mask) {
        progress.status = (mask & 1) != 0 ? null : status;
        progress.endMillis = System.currentTimeMillis() + Clock.offset;
        progress.state = ProgressState.DONE;
    }

    public final void fail(Throwable error) {
        this.detail = error.getMessage();
        setStatus(this, LoadStatus.ERROR, 0);
    }

    public final void reset() {
        this.count.set(0);
        this.detail = null;
        this.status = null;
        this.state = ProgressState.QUEUED;
        this.startMillis = 0L;
        this.endMillis = 0L;
    }
}
