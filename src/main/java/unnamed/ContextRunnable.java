package unnamed;

import android.content.Context;

/** Work on the app context run on a one-thread pool (DispatchRunnable16 kind 8), picked by kind. */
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
