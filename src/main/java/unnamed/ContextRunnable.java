package unnamed;

import android.content.Context;

/** Work on the app context, picked by kind (kind 1: the first connectivity broadcast). */
public final class ContextRunnable implements Runnable {
    public final int kind;
    public final Context context;

    public ContextRunnable(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("ContextRunnable kind " + this.kind + " is lost in this copy");
    }
}
