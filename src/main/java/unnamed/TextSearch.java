package unnamed;

import kotlin.text.StringsKt;

/** Character searches in text (as kotlin.text). */
public final class TextSearch {
    private TextSearch() {
    }

    /** The index of the first of chars at or after startIndex, or -1. */
    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }
}
