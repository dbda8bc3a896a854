/*
 * ContextWrapper subclass built with a null base context; a static check reads a context's
 * resources and SDK level unless it is this wrapper or uses tint-enabled resources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public final class AppContextWrapper extends ContextWrapper {

    public static final Object SENTINEL = null;

    public static void checkContext(Context ctx) {
        if (!(ctx instanceof AppContextWrapper) && !(ctx.getResources() instanceof androidx.appcompat.widget.VectorEnabledTintResources)) {
            ctx.getResources();
            int i = android.os.Build.VERSION.SDK_INT;
        }
    }

    protected AppContextWrapper() {
        super(null);
    }

}
