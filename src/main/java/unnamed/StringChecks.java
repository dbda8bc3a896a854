/*
 * Thin wrappers over kotlin.text: a whitespace-only test and a case-insensitive equality check.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Prefix/suffix/blank checks of kotlin.text. */
public final class StringChecks extends StringAffixes {
    private StringChecks() {
    }

    public static boolean isBlank(String s) {
        return StringsKt.isBlank(s);
    }

    /**
     * Passing true as ignoreCase makes "Name" and "NAME" match.
     */
    public static boolean matchesName(String a, String b) {
        return StringsKt.equals(a, b, true);
    }
}
