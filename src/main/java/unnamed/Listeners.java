package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners registered by AppStd.registerListeners; copy-on-write so iterating threads keep their
 * snapshot.
 */
public final class Listeners {
    public static final CopyOnWriteArrayList<AppListener> all = new CopyOnWriteArrayList<>();
}
