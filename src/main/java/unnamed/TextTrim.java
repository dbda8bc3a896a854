package unnamed;

import kotlin.text.StringsKt;

/** Trims white space from both ends of a text (as kotlin.text). */
public final class TextTrim {
    private TextTrim() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
