package unnamed;

import kotlin.text.StringsKt;

/** Compares names the way track and language lists match them: equal when case is ignored. */
public final class TextMatch {
    private TextMatch() {
    }

    public static boolean same(String a, String b) {
        return StringsKt.equals(a, b, true);
    }
}
