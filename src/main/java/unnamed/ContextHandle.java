package unnamed;

import android.content.Context;

/** Holds the application context for the shared handle list (ResolverFunction kind 5). */
public final class ContextHandle {
    public final Context context;

    public ContextHandle(Context context) {
        this.context = context;
    }
}
