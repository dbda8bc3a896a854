package unnamed;

import kotlin.text.StringsKt;

/** Number conversions NumberParser's callers reach through it: kotlin's parses in a given radix, null when not a number. */
public class NumberConversionsBase {
    protected NumberConversionsBase() {
    }

    public static Integer toIntOrNull(int radix, String str) {
        return StringsKt.toIntOrNull(str, radix);
    }

    public static Long toLongOrNull(int radix, String str) {
        return StringsKt.toLongOrNull(str, radix);
    }
}
