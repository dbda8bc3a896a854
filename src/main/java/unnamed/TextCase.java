package unnamed;

import java.util.Locale;

/** Letter case of labels the VOD screens show (search text, genre names). */
public final class TextCase {
    private TextCase() {
    }

    /** The title case of c in locale; a character with no title case form stays as it is. */
    public static String titlecase(char c, Locale locale) {
        String upper = String.valueOf(c).toUpperCase(locale);
        if (upper.length() > 1) {
            // Characters that upper-case to several letters (e.g. a ligature) keep the first one
            // upper case and the rest lower case.
            return upper.charAt(0) + upper.substring(1).toLowerCase(Locale.ROOT);
        }
        return String.valueOf(Character.toTitleCase(c));
    }

    /** text trimmed, with its first letter in title case: " drama" gives "Drama". */
    public static String normalize(String text) {
        String trimmed = text.trim();
        if (trimmed.isEmpty() || !Character.isLowerCase(trimmed.charAt(0))) {
            return trimmed;
        }
        return titlecase(trimmed.charAt(0), Locale.getDefault()) + trimmed.substring(1);
    }

    /**
     * Of two spellings of one name, whether label is preferred to existing: a spelling that is not
     * all capitals wins over one that is ("Drama" over "DRAMA"); otherwise the first one stays.
     */
    public static boolean isPreferred(String label, String existing) {
        return isAllCaps(existing) && !isAllCaps(label);
    }

    private static boolean isAllCaps(String text) {
        boolean letters = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLowerCase(c)) {
                return false;
            }
            letters |= Character.isLetter(c);
        }
        return letters;
    }
}
