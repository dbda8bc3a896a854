package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Forwards input filters, all-caps and the enabled flag to the emoji support of one TextView.
 */
public final class TextViewHelper {
    public final TextView textView;
    public final EmojiSupport emojiSupport;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
        this.emojiSupport = new EmojiSupport(textView);
    }

    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return this.emojiSupport.impl.getFilters(inputFilterArr);
    }

    /**
     * Attribute index 14 defaults to true when absent. The TypedArray is recycled in finally,
     * before setEnabled, so it is released even if reading throws.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        TypedArray typedArray = this.textView.getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.ATTRS, i, 0);
        boolean z;
        try {
            if (typedArray.hasValue(14)) {
                z = typedArray.getBoolean(14, true);
            } else {
                z = true;
            }
        } finally {
            typedArray.recycle();
        }
        setEnabled(z);
    }

    public final void setAllCaps(boolean z) {
        this.emojiSupport.impl.setAllCaps(z);
    }

    public final void setEnabled(boolean z) {
        this.emojiSupport.impl.setEnabled(z);
    }
}
