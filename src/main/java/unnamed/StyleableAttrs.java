package unnamed;

import androidx.appcompat.R;

/** Styleable attribute sets read by StateHolder. */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    /**
     * AppCompatTextView's attributes as StateHolder.applyStyleAttributes reads them: emojiCompatEnabled
     * at index 14. The served appcompat has more attributes before it, so this takes the first 14 of
     * its (id-sorted) set and then emojiCompatEnabled, which keeps the set sorted.
     */
    public static final int[] textViewAttrs = textViewAttrs();

    private static int[] textViewAttrs() {
        int[] attrs = new int[15];
        System.arraycopy(R.styleable.AppCompatTextView, 0, attrs, 0, 14);
        attrs[14] = R.styleable.AppCompatTextView[R.styleable.AppCompatTextView_emojiCompatEnabled];
        return attrs;
    }
}
