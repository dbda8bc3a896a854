package unnamed;

import android.graphics.Typeface;

/**
 * Marks the style's typeface as loaded on both success and failure, then forwards the event to the
 * wrapper.
 */
public final class FontLoadCallback extends CastStreamType {
    public final TextStyle textStyle;
    public final FontCallbackWrapper wrapper;

    public FontLoadCallback(TextStyle textStyle, FontCallbackWrapper wrapper) {
        this.textStyle = textStyle;
        this.wrapper = wrapper;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        TextStyle textStyle = this.textStyle;
        // The flag is set before the wrapper is notified, so code run from the callback already
        // sees the load as finished.
        textStyle.typefaceLoaded = true;
        this.wrapper.onFontRetrievalFailed(i);
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface) {
        TextStyle textStyle = this.textStyle;
        // Applies the style's own style value to the retrieved family before storing it.
        textStyle.typeface = Typeface.create(typeface, textStyle.style);
        textStyle.typefaceLoaded = true;
        this.wrapper.onTypefaceRetrieved(textStyle.typeface, false);
    }
}
