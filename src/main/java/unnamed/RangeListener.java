package unnamed;

import android.os.Handler;

/** Told of a named span of time (from start to end), on the thread of its dispatcher's handler. */
public interface RangeListener {
    void onRange(long start, long end, String name);

    /** Hands events to a listener on a handler's thread. */
    final class Dispatcher {
        public final Handler handler;
        public final RangeListener listener;

        public Dispatcher(Handler handler, RangeListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
