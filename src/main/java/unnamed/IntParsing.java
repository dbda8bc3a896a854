package unnamed;

import kotlin.text.StringsKt;

/** Int parsing that gives null for text that isn't a number (as kotlin.text toIntOrNull). */
public final class IntParsing {
    private IntParsing() {
    }

    public static Integer parseOrNull(int radix, String s) {
        return StringsKt.toIntOrNull(s, radix);
    }
}
