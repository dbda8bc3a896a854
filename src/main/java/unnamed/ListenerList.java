package unnamed;

import com.google.android.exoplayer2.util.ExoFlags;

/** A set of listeners that events are sent to in order; each listener sits in a Holder. */
public final class ListenerList {
    /** One listener, the events it was sent since the last iteration finished, and whether it was released. */
    public static final class Holder<T> {
        public final T listener;
        public ExoFlags.Builder eventFlags = new ExoFlags.Builder();
        public boolean notified;
        public boolean released;

        public Holder(T listener) {
            this.listener = listener;
        }
    }
}
