/*
 * Caches strings from NativeBridge by integer id, in a separate SparseArray for each thread. A
 * string is fetched again on a miss or while sInvalidated is set.
 */
package unnamed;

import android.util.SparseArray;

public final class StringResourceCache {
    public static final ThreadLocalHolder<SparseArray<String>> sCache = new ThreadLocalHolder<>(() -> new SparseArray<>());
    public static volatile boolean sInvalidated;

    // Cached strings are loaded again once the cache is invalidated.
    public static String getString(int i) {
        // Calling getClass() on INSTANCE makes a null bridge fail here with NullPointerException.
        NativeBridge.INSTANCE.getClass();
        SparseArray<String> lazy = sCache.local.get();
        String string = lazy.get(i);
        // While sInvalidated stays true, every call fetches again; nothing in this class clears
        // the flag.
        if (sInvalidated || string == null) {
            string = NativeBridge.getString(i);
            lazy.put(i, string);
        }
        return string;
    }
}
