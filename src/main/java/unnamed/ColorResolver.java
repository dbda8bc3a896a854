package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/** Color attributes of the copied material calendar code, on the served library's resource helpers. */
public final class ColorResolver {

    private ColorResolver() {
    }

    /** The color state list at the index (a color, a color state list or a theme reference), or null. */
    public static ColorStateList resolveColor(Context context, TypedArray attributes, int index) {
        return com.google.android.material.resources.MaterialResources.getColorStateList(context, attributes, index);
    }
}
