/*
 * Reads a seek bar's indeterminate and progress drawables from its styled attributes. It replaces
 * them with versions in which each bitmap is drawn as a tiled, rounded shape. applyFromAttributes
 * rebuilds animation frames and passes each drawable to wrapDrawable. wrapDrawable descends
 * through wrapped drawables and layer lists and converts the bitmaps it finds. The first bitmap it
 * meets is kept in cachedBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.AbsSeekBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class SeekBarDrawableHelper {
    /**
     * Index 0 is read as the indeterminate drawable and index 1 as the progress drawable.
     */
    public static final int[] DRAWABLE_ATTRS;
    /**
     * Set from the first BitmapDrawable that wrapDrawable converts, then left unchanged.
     */
    public Bitmap cachedBitmap;
    public final AbsSeekBar view;

    public SeekBarDrawableHelper(final AbsSeekBar view) {
        super();
        this.view = view;
    }

    public void applyFromAttributes(final AttributeSet set, final int defStyleAttr) {
        final TintTypedArray attrs = TintTypedArray.obtainStyledAttributes(this.view.getContext(), set, SeekBarDrawableHelper.DRAWABLE_ATTRS, defStyleAttr, 0);
        final Drawable wrapDrawable = attrs.getDrawable(0);
        if (wrapDrawable != null) {
            Object o;
            // Each frame is wrapped with clipping, and the one-shot setting and frame durations
            // are kept.
            if (wrapDrawable instanceof AnimationDrawable) {
                final AnimationDrawable animationDrawable = (AnimationDrawable)wrapDrawable;
                final int numberOfFrames = animationDrawable.getNumberOfFrames();
                o = new AnimationDrawable();
                ((AnimationDrawable)o).setOneShot(animationDrawable.isOneShot());
                for (int i = 0; i < numberOfFrames; ++i) {
                    final Drawable wrapDrawable2 = this.wrapDrawable(animationDrawable.getFrame(i), true);
                    // 10000 is the highest drawable level, so a clipped frame shows in full.
                    wrapDrawable2.setLevel(10000);
                    ((AnimationDrawable)o).addFrame(wrapDrawable2, animationDrawable.getDuration(i));
                }
                ((AnimationDrawable)o).setLevel(10000);
            }
            else {
                // Any other indeterminate drawable is set without conversion.
                o = wrapDrawable;
            }
            this.view.setIndeterminateDrawable((Drawable)o);
        }
        final Drawable drawable = attrs.getDrawable(1);
        if (drawable != null) {
            // The top level is not clipped; clipping comes only from progress and
            // secondaryProgress layers inside it.
            this.view.setProgressDrawable(this.wrapDrawable(drawable, false));
        }
        attrs.recycle();
    }

    public final Drawable wrapDrawable(Drawable wrapDrawable, final boolean clip) {
        if (wrapDrawable instanceof WrappedDrawable) {
            Drawable wrapped;
            // A wrapper has its inner drawable converted and is returned itself; a wrapper with
            // nothing inside falls through and is returned unchanged.
            if ((wrapped = ((WrappedDrawable)wrapDrawable).getWrappedDrawable()) != null) {
                wrapped = this.wrapDrawable(wrapped, clip);
                ((WrappedDrawable)wrapDrawable).setWrappedDrawable(wrapped);
                return wrapDrawable;
            }
        }
        else if (wrapDrawable instanceof LayerDrawable) {
            final LayerDrawable layerDrawable = (LayerDrawable)wrapDrawable;
            final int numberOfLayers = layerDrawable.getNumberOfLayers();
            final Drawable[] array = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; ++i) {
                final int id = layerDrawable.getId(i);
                // Only the progress and secondaryProgress layers get clipped, so a background
                // layer stays full width.
                array[i] = this.wrapDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            final LayerDrawable layerDrawable2 = new LayerDrawable(array);
            for (int j = 0; j < numberOfLayers; ++j) {
                layerDrawable2.setId(j, layerDrawable.getId(j));
                // Ids are copied on every version; layer geometry is copied only where the API 23
                // setters exist.
                if (Build.VERSION.SDK_INT >= 23) {
                    LayerDrawableCompat.copyLayerProperties(layerDrawable, layerDrawable2, j);
                }
            }
            return (Drawable)layerDrawable2;
        }
        else if (wrapDrawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable)wrapDrawable;
            final Bitmap bitmap = bitmapDrawable.getBitmap();
            if (this.cachedBitmap == null) {
                this.cachedBitmap = bitmap;
            }
            // Eight radii of 5 round every corner equally, with no inner rectangle.
            final ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[] { 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f }, null, null));
            // The bitmap tiles horizontally, and its edge pixels extend vertically.
            shapeDrawable.getPaint().setShader((Shader)new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            // Keeps any tint that was applied to the source bitmap.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (clip) {
                // Gravity 3 is Gravity.LEFT and orientation 1 is ClipDrawable.HORIZONTAL, so the
                // bar fills from the left: level 5000 shows the left half.
                wrapDrawable = new ClipDrawable((Drawable)shapeDrawable, 3, 1);
            }
            else {
                wrapDrawable = (Drawable)shapeDrawable;
            }
            return wrapDrawable;
        }
        // Drawables of any other type are returned as they are.
        return wrapDrawable;
    }

    static {
        DRAWABLE_ATTRS = new int[] { android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable };
    }
}
