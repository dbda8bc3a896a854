/*
 * Wraps Handler.createAsync, which returns a handler on the given looper whose messages are
 * asynchronous, so synchronization barriers do not hold them back.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
