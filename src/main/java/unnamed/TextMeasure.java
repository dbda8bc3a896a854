/*
 * Caches the width and ascent of a string as drawn with its TextPaint. A needsMeasure flag tells
 * the owner when the cached numbers are stale. The font callback sets that flag again and asks the
 * weakly held owner to invalidate when a font fails to load or arrives later. measure() then
 * refreshes both numbers and clears the flag.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

public final class TextMeasure {
    /**
     * Flag value 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint paint = new TextPaint(1);
    public final TextAppearanceFontCallback textListener = new TextAppearanceFontCallback() {
        @Override
        public final void onFontRetrievalFailed(int i) {
            TextMeasure.this.needsMeasure = true;
            TextMeasureOwner abstractFieldElement = TextMeasure.this.owner.get();
            if (abstractFieldElement != null) {
                abstractFieldElement.invalidate();
            }
        }

        @Override
        public final void onFontRetrieved(Typeface typeface, boolean z) {
            // A font resolved synchronously needs no redraw, so only a font that arrives later
            // marks the text stale.
            if (!z) {
                TextMeasure.this.needsMeasure = true;
                TextMeasureOwner abstractFieldElement = TextMeasure.this.owner.get();
                if (abstractFieldElement != null) {
                    abstractFieldElement.invalidate();
                }
            }
        }
    };
    public float textAscent;
    public float textWidth;
    public TextStyle style = null;
    public boolean needsMeasure = true;
    /**
     * The owner is held weakly so the callback does not keep it alive. Once the owner is
     * collected, invalidate() is simply skipped.
     */
    public WeakReference<TextMeasureOwner> owner = new WeakReference<>(null);

    public TextMeasure(TextMeasureOwner instanceToAttach) {
        this.owner = new WeakReference<>(instanceToAttach);
    }

    public final void measure(String str) {
        float f;
        TextPaint textPaint = this.paint;
        if (str == null) {
            f = 0.0f;
        } else {
            f = textPaint.measureText((CharSequence) str, 0, str.length());
        }
        this.textWidth = f;
        float f2 = 0.0f;
        if (str != null) {
            // Font ascent is negative because it lies above the baseline, so its absolute value is
            // stored. Null text gives 0 for both width and ascent.
            f2 = Math.abs(textPaint.getFontMetrics().ascent);
        }
        this.textAscent = f2;
        this.needsMeasure = false;
    }
}
