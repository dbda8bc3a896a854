package unnamed;

/**
 * Receives an exception a media component reports (EventDispatchRunnable kind 0 hands it on from
 * the dispatcher's thread).
 */
public interface MediaEventListener {
    void onException(Exception exception);

    /** Holds the listener that the exception is handed to. */
    final class Dispatcher {
        public final MediaEventListener listener;

        public Dispatcher(MediaEventListener listener) {
            this.listener = listener;
        }
    }
}
