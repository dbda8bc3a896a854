package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers of the subtitle parsers: trimming, searching, cutting and splitting.
 */
public final class StringsExt {
    private StringsExt() {}

    /** s without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence s) {
        int start = 0;
        int end = s.length() - 1;
        while (start <= end && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(s.charAt(end))) {
            end--;
        }
        return s.subSequence(start, end + 1);
    }

    /** s without the leading characters that are among chars. */
    public static String trimStart(String s, char... chars) {
        int start = 0;
        while (start < s.length() && indexOf(chars, s.charAt(start)) >= 0) {
            start++;
        }
        return s.substring(start);
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        if (ignoreCase) {
            return s.toString().toLowerCase().contains(other.toString().toLowerCase());
        }
        return s.toString().contains(other);
    }

    /** The part of s before the first delimiter, or missingDelimiterValue when there is none. */
    public static String substringBefore(char delimiter, String s, String missingDelimiterValue) {
        int index = s.indexOf(delimiter);
        return index == -1 ? missingDelimiterValue : s.substring(0, index);
    }

    /**
     * The parts of s between any of the delimiters (at most limit parts when limit is above 0).
     * mask marks the arguments a caller left at their defaults.
     */
    public static List<String> split(CharSequence s, char[] delimiters, int limit, int mask) {
        List<String> result = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            if (limit > 0 && result.size() == limit - 1) {
                break;
            }
            if (indexOf(delimiters, s.charAt(i)) >= 0) {
                result.add(s.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        result.add(s.subSequence(start, s.length()).toString());
        return result;
    }

    private static int indexOf(char[] chars, char c) {
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == c) {
                return i;
            }
        }
        return -1;
    }
}
