package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** One load run as the load report shows it: its sources with their progress, its phase, its log and its times. */
public final class EpgState {
    public final String id = Long.toString(System.nanoTime(), 36);
    public final CopyOnWriteArrayList<EpgProgress> sources = new CopyOnWriteArrayList<>();
    public final StringBuffer log = new StringBuffer();
    /** How the run ended; null while it runs. */
    public volatile LoadPhase status;
    /** Set while the load report dialog shows this run; the end-of-load message is then not shown. */
    public volatile boolean shown;
    public final long startMillis = System.currentTimeMillis() + Clock.offset;
    public volatile long endMillis;
    /** The result text of a provider reload (ProviderReloader.showStatus). */
    public final java.util.concurrent.atomic.AtomicReference<String> message = new java.util.concurrent.atomic.AtomicReference<>();

    /** True once the run has ended (its end time is set). */
    public final boolean hasData() {
        return this.endMillis > 0L;
    }

    /** Ends the run with the given outcome. */
    public final void setStatus(LoadPhase status) {
        this.status = status;
        this.endMillis = System.currentTimeMillis() + Clock.offset;
    }

    public final List<EpgProgress> progresses() {
        return new ArrayList<>(this.sources);
    }

    public final List<EpgProgress> getItems() {
        return progresses();
    }
}
