/*
 * Copies one layer's gravity, size and insets from one LayerDrawable to the layer at the same
 * index in another. It uses setters present only from API 23, and SeekBarDrawableHelper calls it
 * only on those versions.
 */
package unnamed;

import android.graphics.drawable.LayerDrawable;

public final class LayerDrawableCompat {
    /**
     * Both drawables must have a layer at index; each property is read from the first and set on
     * the second, with start and end insets copied alongside left and right.
     */
    public static void copyLayerProperties(final LayerDrawable layerDrawable, final LayerDrawable layerDrawable2, final int index) {
        layerDrawable2.setLayerGravity(index, layerDrawable.getLayerGravity(index));
        layerDrawable2.setLayerWidth(index, layerDrawable.getLayerWidth(index));
        layerDrawable2.setLayerHeight(index, layerDrawable.getLayerHeight(index));
        layerDrawable2.setLayerInsetLeft(index, layerDrawable.getLayerInsetLeft(index));
        layerDrawable2.setLayerInsetRight(index, layerDrawable.getLayerInsetRight(index));
        layerDrawable2.setLayerInsetTop(index, layerDrawable.getLayerInsetTop(index));
        layerDrawable2.setLayerInsetBottom(index, layerDrawable.getLayerInsetBottom(index));
        layerDrawable2.setLayerInsetStart(index, layerDrawable.getLayerInsetStart(index));
        layerDrawable2.setLayerInsetEnd(index, layerDrawable.getLayerInsetEnd(index));
    }
}
