/*
 * Links a TextView to androidx emoji2's EmojiTextViewHelper. Input filters, all-caps and the
 * enabled state are passed straight through to that helper. loadFromAttributes reads the
 * AppCompatTextView emojiCompatEnabled attribute, so emoji support can be turned off in layout or
 * style attributes.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public final class TextViewHelper {
    public final TextView textView;
    public final EmojiTextViewHelper emojiSupport;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
        // A single helper is created per TextView and reused by every later call, so all the
        // settings apply to that one view.
        this.emojiSupport = new EmojiTextViewHelper(textView);
    }

    /**
     * Returns the filter array from the emoji helper for the given filters; the caller installs
     * the result on the view.
     */
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return this.emojiSupport.getFilters(inputFilterArr);
    }

    /**
     * emojiCompatEnabled defaults to true when absent. The TypedArray is recycled in finally,
     * before setEnabled, so it is released even if reading throws.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        // Attributes resolve from the XML set, then from the default style attribute i; 0 means no
        // fallback style resource.
        TypedArray typedArray = this.textView.getContext().obtainStyledAttributes(attributeSet, R.styleable.AppCompatTextView, i, 0);
        boolean z;
        try {
            if (typedArray.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                z = typedArray.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            } else {
                z = true;
            }
        } finally {
            typedArray.recycle();
        }
        setEnabled(z);
    }

    public final void setAllCaps(boolean z) {
        this.emojiSupport.setAllCaps(z);
    }

    /**
     * Turns emoji processing on or off for the wrapped view.
     */
    public final void setEnabled(boolean z) {
        this.emojiSupport.setEnabled(z);
    }
}
