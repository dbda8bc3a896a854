/*
 * Passes a loaded typeface to the font callback that TypefaceCallbackBridge finds for the target
 * adapter, and does nothing when there is none. As a Runnable, it can be posted to whatever thread
 * should receive the font.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceApplyTask implements Runnable {
    public final androidx.core.graphics.TypefaceCompat.ResourcesCallbackAdapter target;
    public final Typeface typeface;

    public TypefaceApplyTask(androidx.core.graphics.TypefaceCompat.ResourcesCallbackAdapter target, Typeface typeface) {
        this.target = target;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        androidx.core.content.res.ResourcesCompat.FontCallback listener = androidx.core.graphics.TypefaceCallbackBridge.fontCallback(this.target);
        if (listener != null) {
            listener.onFontRetrieved(this.typeface);
        }

    }
}
