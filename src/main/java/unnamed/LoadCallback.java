/*
 * Receives the result of a tile image request and posts an ApplyBindTask carrying the fragment,
 * the tile and that result to the shared Handler, so it runs on that handler's looper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.os.Handler;

public final class LoadCallback implements Function1<Object, Unit> {
    public final VodHomeFragment fragment;
    public final TileItem item;

    public LoadCallback(VodHomeFragment fragment, TileItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Unit invoke(Object obj) {
        Logger5 clock = Clock.handler;
        long millis = Integer.valueOf(-1).longValue();
        ApplyBindTask task = new ApplyBindTask(fragment, item, obj);
        // With millis fixed at -1, this branch is always taken.
        if (millis <= 0L) {
            ((Handler) Clock.handler.getValue()).post(task);
        } else {
            ((Handler) Clock.handler.getValue()).postDelayed(task, millis);
        }
        return Unit.INSTANCE;
    }
}
