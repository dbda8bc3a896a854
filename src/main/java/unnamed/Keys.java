/*
 * Joins two or three strings with Java concatenation, where a null argument becomes the text
 * "null". It also sets a window's display-cutout layout mode, but only on platforms that have it.
 */
package unnamed;

import android.view.WindowManager;

import android.os.Build;

/** String building helpers (Kotlin string templates). */
public final class Keys {
    private Keys() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat2(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String join2(String a, String b) {
        return a + b;
    }

    public static String join3(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending: concat(5, "ch",
     * "!") holds "ch5!". A null prefix makes the StringBuilder constructor throw
     * NullPointerException.
     */
    public static StringBuilder concat(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static String concatWith(String a, String b) {
        return a + b;
    }

    /** Sets how the window is laid out around a display cutout (LayoutParams.layoutInDisplayCutoutMode, API 28+). */
    public static void setCutoutMode(WindowManager.LayoutParams attrs, int mode) {
        // Below API 28 the field does not exist, so older devices leave attrs unchanged.
        if (Build.VERSION.SDK_INT >= 28) {
            attrs.layoutInDisplayCutoutMode = mode;
        }
    }
}
