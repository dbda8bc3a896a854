package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The handles registered for the whole process (ResolverFunction kind 5 registers the context's). */
public final class SharedHandles {
    public static final SharedHandles shared = new SharedHandles();
    public final CopyOnWriteArrayList<Object> handles = new CopyOnWriteArrayList<>();

    /** Keeps the handle and gives it back. */
    public final Object register(Object handle) {
        this.handles.add(handle);
        return handle;
    }
}
