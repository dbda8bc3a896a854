package unnamed;

/**
 * The attribute set TextStyle reads its letter spacing and font variation settings from: the
 * material text appearance attributes of the copied version, in ascending id order so the
 * positions TextStyle reads are fixed (0 android:letterSpacing, 1 android:fontVariationSettings,
 * 2 android:lineHeight, 3 the app fontVariationSettings). The served material library's
 * R.styleable.MaterialTextAppearance has no font variation settings.
 */
public final class TextAppearanceAttributes {
    public static final int[] MATERIAL_TEXT_APPEARANCE = {
            android.R.attr.letterSpacing,
            android.R.attr.fontVariationSettings,
            android.R.attr.lineHeight,
            com.google.android.material.R.attr.fontVariationSettings,
    };

    private TextAppearanceAttributes() {
    }
}
