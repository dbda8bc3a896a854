package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Reads window insets and keeps a view's content clear of them. */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    /** The insets a listener was handed, as the compat type the insets helpers take. */
    public static WindowInsetsCompat read(WindowInsetsCompat insets) {
        return insets;
    }

    /** Pads the view by the insets on each side. */
    public static void apply(View view, Insets insets) {
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
    }
}
