package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Context wrapper with no base context; the constructor passes null to ContextWrapper.
 */
public final class AppContextWrapper extends ContextWrapper {

    public static final Object SENTINEL = null;

    /**
     * The inner block runs only for contexts that are neither this wrapper nor backed by
     * WrappedResources.
     */
    public static void checkContext(Context ctx) {
        if (!(ctx instanceof AppContextWrapper) && !(ctx.getResources() instanceof WrappedResources)) {
            ctx.getResources();
            int i = ResourceFlags.NONE;
        }
    }

    protected AppContextWrapper() {
        super(null);
    }

}
