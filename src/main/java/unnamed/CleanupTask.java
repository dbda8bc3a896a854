package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The cleanup tasks; the kind picks the task. Kind 1 is ArchiveCleaner's full cleanup, kind 3
 * the daily cleanup asked for after a provider update. The task made without arguments is not
 * known and throws.
 */
public final class CleanupTask implements Function0, Runnable {
    public final Object first;
    public final boolean aggressive;
    public final int kind;

    public CleanupTask() {
        this(null, false, -1);
    }

    public CleanupTask(int kind) {
        this(null, false, kind);
    }

    public CleanupTask(Object first, boolean aggressive, int kind) {
        this.first = first;
        this.aggressive = aggressive;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                ArchiveCleaner cleaner = (ArchiveCleaner) this.first;
                // Each known channel keeps its guide days from the day before its archive starts;
                // the days of channels no longer known are dropped from yesterday back, or all of
                // them in an aggressive run. A running guide load stops the removal.
                List channels = ChannelRepository.collectChannels(AppState2.repository, null, false, true, false, false, 51);
                ArrayList ids = new ArrayList<>(channels.size());
                HashMap<String, Long> starts = new HashMap<>();
                for (Object item : channels) {
                    Channel2 channel = (Channel2) item;
                    ids.add(channel.id);
                    starts.put(channel.id, channel.getExpiryMillis());
                }
                Function1<String, Long> startOf = starts::get;
                Function0 loading = () -> AppState2.epg.threadHolder.get() != null;
                Long unknownStart = this.aggressive ? null : System.currentTimeMillis() + Clock.offset;
                AppState2.guide.cache().updateRecords(ids, startOf, loading, unknownStart);
                if (cleaner.cleanupTrigger != null) {
                    cleaner.cleanupTrigger.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3:
                new ArchiveCleaner(null).cleanOldFrames(false);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public final void run() {
        invoke();
    }
}
