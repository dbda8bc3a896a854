/*
 * A font callback that applies an arriving typeface to a TextPaint through the TextStyle, then
 * notifies the wrapped callback. Retrieval failures pass straight to the wrapped callback
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontCallbackWrapper extends TextAppearanceFontCallback {

    public final TextStyle applier;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback delegate;

    public FontCallbackWrapper(TextStyle applier, Context context, TextPaint textPaint, TextAppearanceFontCallback fontCallback) {
        this.applier = applier;
        this.context = context;
        this.paint = textPaint;
        this.delegate = fontCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // The font is applied before forwarding, so the delegate sees the paint already using the
        // new typeface.
        this.applier.applyFont(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
