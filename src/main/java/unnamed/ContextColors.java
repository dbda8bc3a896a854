package unnamed;

import android.content.Context;

/** A color resource of the context's theme (as ContextCompat.getColor, arguments the other way round). */
public final class ContextColors {
    private ContextColors() {
    }

    public static int getColor(int colorRes, Context context) {
        return androidx.core.content.ContextCompat.getColor(context, colorRes);
    }
}
