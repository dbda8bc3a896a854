package unnamed;

import android.util.Log;
import java.io.File;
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
}
