package unnamed;

import javax.annotation.CheckForNull;

// The state of a future that the atomic helpers update: its value, its listeners and its waiting threads.
public abstract class PendingFuture<V> {
    @CheckForNull
    public volatile Object value;
    @CheckForNull
    public volatile ListenerNode listeners;
    @CheckForNull
    public volatile WaiterNode waiters;
}
