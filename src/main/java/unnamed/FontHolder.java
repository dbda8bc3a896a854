package unnamed;

import android.graphics.Typeface;

public final class FontHolder {
    /**
     * Stays null until assigned, so readers must handle null.
     */
    public static Typeface typeface = null;
}
