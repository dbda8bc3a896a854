/*
 * Computes one of two values on demand, chosen by kind. Kind 0 returns the app cache directory
 * after creating it, or null, with a log line, when the context has none. Any other kind returns
 * the cached color for the fg_normal attribute.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import studio.daldefen.ottnavigator.R;

public final class LazyValueProvider implements Function0 {
    public final int kind;

    public final Context context;

    public LazyValueProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override 
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Bitmap.Config[] configs = BitmapConfigHolder.configs;
                File cacheDir = this.context.getCacheDir();
                if (cacheDir != null) {
                    cacheDir.mkdirs();
                } else {
                    Clock.log("cacheDir == null");
                    cacheDir = null;
                }
                return cacheDir;
            default:
                return UiHelper.getCachedColor(R.attr.fg_normal, this.context);
        }
    }
}
