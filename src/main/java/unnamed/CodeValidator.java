package unnamed;

import android.util.Log;
import java.io.File;
import java.util.List;
import kotlin.io.FilesKt;

/** Checks of entered codes (all digits), lenient int parsing, and the warning/error log lines of the media code. */
public final class CodeValidator {
    private CodeValidator() {
    }

    public static boolean isDigits(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return !s.isEmpty();
    }

    public static boolean isValid(String s) {
        return isDigits(s);
    }

    public static boolean isNumeric(String s) {
        return isDigits(s);
    }

    public static int parseInt(int defaultValue, String s) {
        return StringUtils2.parseInt(defaultValue, s);
    }

    public static int toIntOrDefault(int defaultValue, String s) {
        return StringUtils2.parseInt(defaultValue, s);
    }

    public static int parseIntAt(int defaultValue, String s) {
        return StringUtils2.parseInt(defaultValue, s);
    }

    public static String normalize(String s) {
        return StringUtils2.nullIfBlank(s);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logW(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logWarning(Throwable error, String tag, String message) {
        Log.w(tag, message, error);
    }

    public static void logException(Throwable error, String tag, String message) {
        Log.e(tag, message, error);
    }

    public static void logError(Throwable error, String tag, String message) {
        Log.e(tag, message, error);
    }

    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }

    public static void requirePositive(int value) {
        if (value < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + value);
        }
    }

    public static void checkParallelism(int value) {
        requirePositive(value);
    }

    public static int smear(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }

    /**
     * Splits a title at its brackets: parts gets the text outside any ( ) or [ ] first, then the
     * text inside each bracket pair, in order ("Name (2019) [HD]" gives "Name ", "2019", "HD").
     */
    public static void split(String title, List<String> parts) {
        StringBuilder outside = new StringBuilder(title.length());
        parts.add("");
        int depth = 0;
        StringBuilder inside = new StringBuilder();
        for (int i = 0; i < title.length(); i++) {
            char c = title.charAt(i);
            if (c == '(' || c == '[') {
                if (depth++ == 0) {
                    inside.setLength(0);
                    continue;
                }
            } else if ((c == ')' || c == ']') && depth > 0) {
                if (--depth == 0) {
                    parts.add(inside.toString().trim());
                    continue;
                }
            }
            (depth > 0 ? inside : outside).append(c);
        }
        parts.set(0, outside.toString());
    }

    /** Adds the words of text (split at white space, empty ones skipped) to words. */
    public static void splitWords(String text, List<String> words) {
        for (String word : text.split("\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
    }

    /**
     * The visible airings of the archive that show the record eventId, in index order. A title
     * record (keyIndex 0 or more) narrowed the matches in a way lost in this copy, so it throws;
     * the programme card passes none (-1).
     */
    public static int[] findMatches(FilteredIndex index, int eventId, int keyIndex) {
        if (keyIndex >= 0) {
            throw new IllegalStateException("findMatches with a title record is lost in this copy");
        }
        Playlist playlist = index.index;
        int count = 0;
        int[] found = new int[playlist.airingCount];
        for (int i = 0; i < playlist.airingCount; i++) {
            if (playlist.recordOf(i) == eventId && index.isVisible(i)) {
                found[count++] = i;
            }
        }
        return java.util.Arrays.copyOf(found, count);
    }
}
