package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The items of one catalog source by rank, loaded in batches as the screen asks for them.
 * loader(ranks, done) loads the items of the ranks and calls done with them in the same order (null
 * where one is missing); scheduler defers the start of a batch so that ranks asked for together go in
 * one batch; poster brings the loaded items back to the main thread. listener gets the ranks of each
 * batch once its items are stored.
 */
public final class ItemCache {
    private static final int BATCH_SIZE = 100;

    public final Function2 loader;
    public final Function1 scheduler;
    public final Function1 poster;
    public Function1 listener;

    private final HashMap<Integer, ChapterNode> items = new HashMap<>();
    private final LinkedHashSet<Integer> queued = new LinkedHashSet<>();
    private final HashMap<Integer, List<Function1>> waiting = new HashMap<>();
    private Function1 keep;
    private boolean scheduled;
    private boolean loading;
    private boolean cancelled;

    public ItemCache(Function2 loader, Function1 scheduler, Function1 poster) {
        this.loader = loader;
        this.scheduler = scheduler;
        this.poster = poster;
    }

    public final ChapterNode get(int rank) {
        return items.get(rank);
    }

    /** Calls callback with the item of rank, at once when it is stored, else after its batch (null if it did not load). */
    public final void load(int rank, Function1 callback) {
        if (cancelled) {
            return;
        }
        ChapterNode item = items.get(rank);
        if (item != null) {
            callback.invoke(item);
            return;
        }
        List<Function1> callbacks = waiting.get(rank);
        if (callbacks == null) {
            callbacks = new ArrayList<>();
            waiting.put(rank, callbacks);
        }
        callbacks.add(callback);
        queued.add(rank);
        schedule();
    }

    /** Queues the ranks not stored yet. Before a batch starts, keep(rank) drops the queued ranks that are no longer wanted. */
    public final void prefetch(int[] ranks, Function1 keep) {
        if (cancelled) {
            return;
        }
        this.keep = keep;
        for (int rank : ranks) {
            if (!items.containsKey(rank)) {
                queued.add(rank);
            }
        }
        schedule();
    }

    /** Stops loading: queued ranks are dropped and batches still running are ignored when they end. */
    public final void cancel() {
        cancelled = true;
        queued.clear();
        waiting.clear();
    }

    private void schedule() {
        if (scheduled || loading || queued.isEmpty()) {
            return;
        }
        scheduled = true;
        scheduler.invoke(new Function0() {
            @Override
            public Object invoke() {
                scheduled = false;
                startBatch();
                return Unit.INSTANCE;
            }
        });
    }

    private void startBatch() {
        if (cancelled || loading) {
            return;
        }
        ArrayList<Integer> batch = new ArrayList<>();
        Function1 keep = this.keep;
        for (Integer rank : new ArrayList<>(queued)) {
            if (batch.size() >= BATCH_SIZE) {
                break;
            }
            queued.remove(rank);
            // Ranks someone waits for are always loaded; prefetched ones only while still wanted.
            if (waiting.containsKey(rank) || keep == null || (Boolean) keep.invoke(rank)) {
                batch.add(rank);
            }
        }
        if (batch.isEmpty()) {
            return;
        }
        final int[] ranks = new int[batch.size()];
        for (int i = 0; i < ranks.length; i++) {
            ranks[i] = batch.get(i);
        }
        loading = true;
        loader.invoke(ranks, new Function1() {
            @Override
            public Object invoke(final Object loaded) {
                poster.invoke(new Function0() {
                    @Override
                    public Object invoke() {
                        onLoaded(ranks, (List) loaded);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    private void onLoaded(int[] ranks, List loaded) {
        loading = false;
        if (cancelled) {
            return;
        }
        for (int i = 0; i < ranks.length; i++) {
            ChapterNode item = loaded != null && i < loaded.size() ? (ChapterNode) loaded.get(i) : null;
            if (item != null) {
                items.put(ranks[i], item);
            }
            List<Function1> callbacks = waiting.remove(ranks[i]);
            if (callbacks != null) {
                for (Function1 callback : callbacks) {
                    callback.invoke(item);
                }
            }
        }
        Function1 listener = this.listener;
        if (listener != null) {
            listener.invoke(ranks);
        }
        schedule();
    }
}
