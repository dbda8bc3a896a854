/*
 * Static forwarders that let Java code call three of Kotlin's char helpers from CharsKt.
 */
package unnamed;

import java.util.Locale;
import kotlin.text.CharsKt;

/** Char helpers of kotlin.text (CharsKt). */
public class CharUtils {
    protected CharUtils() {
    }

    public static String titlecase(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }

    /**
     * Returns radix itself when it lies in 2..36; any other radix makes Kotlin throw.
     */
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
