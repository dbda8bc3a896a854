/*
 * Keeps a tag map, an ordered set of closeables and a volatile cleared flag; onCleared is an empty
 * hook.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class CloseableHolder {
    public final HashMap tags = new HashMap<>();
    public final LinkedHashSet closeables = new LinkedHashSet<>();
    public volatile boolean cleared = false;

    /**
     * Null and non-Closeable objects are ignored; an IOException goes to Helpers2.throwRuntime.
     */
    public static void closeQuietly(Object obj) {
        if (obj instanceof Closeable) {
            try {
                ((Closeable) obj).close();
            } catch (IOException e) {
                Helpers2.throwRuntime(e);
            }
        }
    }

    public void onCleared() {
    }
}
