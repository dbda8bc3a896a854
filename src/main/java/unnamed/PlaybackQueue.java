package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The channel queued to play next: a pair of its launch options ({@link Entry}) and the channel.
 * The player's timer (PlaybackTimerTask) starts it; clearing it tells the notifier's listeners.
 * Nothing in this copy queues a channel, so the queue stays empty.
 */
public final class PlaybackQueue {
    /** The queued pair (Entry, Channel2), or null when nothing is queued. */
    public volatile Pair3 pending;
    public final Notifier notifier = new Notifier();

    /** The queued pair without taking it, or null. */
    public final Pair3 peekNext() {
        return this.pending;
    }

    /** How a queued channel is started. */
    public static final class Entry {
        /** Start with the default launch (the channel's group and name) instead of the launcher's. */
        public final boolean useDefault;

        public Entry(boolean useDefault) {
            this.useDefault = useDefault;
        }
    }

    /** Runs its listeners when the queue changes. */
    public static final class Notifier {
        public final List<Runnable> listeners = new CopyOnWriteArrayList<>();

        public final void notifyChanged() {
            for (Runnable listener : this.listeners) {
                listener.run();
            }
        }
    }
}
