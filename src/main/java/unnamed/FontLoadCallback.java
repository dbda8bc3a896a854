/*
 * Receives the outcome of an asynchronous font load, records it on the shared TextStyle, and then
 * forwards it to the wrapper callback. The style is always updated before the wrapper hears of the
 * result.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class FontLoadCallback extends ResourcesCompat.FontCallback {
    public final TextStyle textStyle;
    public final FontCallbackWrapper wrapper;

    public FontLoadCallback(TextStyle textStyle, FontCallbackWrapper wrapper) {
        this.textStyle = textStyle;
        this.wrapper = wrapper;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        TextStyle textStyle = this.textStyle;
        // The loaded flag is set even on failure, so it marks that the load finished rather than
        // that it succeeded.
        textStyle.typefaceLoaded = true;
        this.wrapper.onFontRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextStyle textStyle = this.textStyle;
        // The style bits held in textStyle are applied to the retrieved family.
        textStyle.typeface = Typeface.create(typeface, textStyle.textStyle);
        textStyle.typefaceLoaded = true;
        this.wrapper.onFontRetrieved(textStyle.typeface, false);
    }
}
