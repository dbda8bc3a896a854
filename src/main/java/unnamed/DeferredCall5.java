/*
 * Runnable that replays one of two captured calls: kind 0 sets a typeface and style on a TextView,
 * and any other kind passes a MediaRouteSelector and an int to SessionFactory.updateRoute. The
 * arguments are fixed at construction, so the call can be posted now and run later.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class DeferredCall5 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final int value;

    public DeferredCall5(Object target, Object argument, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TextView) this.target).setTypeface((Typeface) this.argument, this.value);
                return;
            default:
                SessionFactory factory = (SessionFactory) this.target;
                // Holding factory.lock makes the update wait for, and exclude, other code that
                // locks the same object.
                synchronized (factory.lock) {
                    factory.updateRoute((androidx.mediarouter.media.MediaRouteSelector) this.argument, this.value);
                }
                return;
        }
    }
}
