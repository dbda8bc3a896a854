/*
 * Creates a platform Font.Builder that starts from an existing Font.
 */
package unnamed;

import android.graphics.fonts.Font;

public final class FontBuilderFactory {
    public static Font.Builder createBuilder(Font font) {
        return new Font.Builder(font);
    }
}
