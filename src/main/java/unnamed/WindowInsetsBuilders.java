/*
 * Wraps a WindowInsets in a new WindowInsets.Builder seeded from its values.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsBuilders {
    public static WindowInsets.Builder create(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
