/*
 * Draws a rounded shape from a ShapeAppearanceModel: a filled path, then, when a stroke width and
 * stroke color are set, a stroked path inset by half the stroke. Colors are resolved against the
 * drawable state in updateColors, which caches the current fill and stroke colors and rebuilds the
 * tint filter. The setters write into the state and then either invalidate or go through
 * onStateChange, so the next draw reads the cached values.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A drawable that fills and strokes the shape of a ShapeAppearanceModel (the copied material
 * shape drawable that MaterialButtonHelper and CalendarItemStyle build their backgrounds from).
 * Every corner is drawn rounded with its corner size (the only corner treatment in this copy);
 * edges are straight. A tint list tints fill and stroke (default mode SRC_IN). The newer library's
 * state list shape appearance and corner spring are lost in this copy and refused.
 */
public class AnimatedObject extends Drawable implements ShapeableDrawable {

    /** What the drawable draws. */
    public static class ShapeState {
        public ShapeAppearanceModel shapeAppearanceModel;
        public Context context;
        public ColorStateList fillColor;
        public ColorStateList strokeColor;
        public ColorStateList tintList;
        public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
        public ColorFilter colorFilter;
        public float strokeWidth;
        public int alpha = 255;
    }

    /** The state of one drawable (MaterialButtonHelper names it so). */
    public static final class State extends ShapeState {
    }

    /**
     * Holds every drawing input; draw reads from it together with the cached colors and tint
     * filter.
     */
    public final State state = new State();
    /** Told of corner size changes; kept only, as in MaterialButtonHelper. */
    public CornerSizeChangeListener bitmapUtils;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Rebuilt by updateColors from the tint list's color for the current state; null without a
     * tint list or tint mode.
     */
    private PorterDuffColorFilter tintFilter;
    /**
     * With no fill color list set, draw still paints the fill in this opaque black.
     */
    private int fillColorValue = 0xFF000000;
    private int strokeColorValue = 0xFF000000;

    public AnimatedObject() {
        this(new ShapeAppearanceModel());
    }

    public AnimatedObject(ShapeAppearanceModel shapeAppearanceModel) {
        state.shapeAppearanceModel = shapeAppearanceModel;
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Aligns the cached colors and tint filter with the current drawable state; with every
        // color list still null it keeps the defaults and leaves no filter.
        updateColors(getState());
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        state.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    public void setShapeAppearance(ShapeAppearance shapeAppearance) {
        throw new IllegalStateException("the state list shape appearance is lost in this copy");
    }

    public void setOverlay(ShapeOverlay overlay) {
        throw new IllegalStateException("the shape corner animation is lost in this copy");
    }

    /** Keeps the context the drawable was made for. */
    public void setContext(Context context) {
        state.context = context;
        invalidateSelf();
    }

    public void setFillColor(ColorStateList fillColor) {
        if (state.fillColor != fillColor) {
            state.fillColor = fillColor;
            // The same list object is skipped; a new one is resolved against the current state,
            // and onStateChange invalidates only if something changed.
            onStateChange(getState());
        }
    }

    public void setStrokeWidth(float strokeWidth) {
        state.strokeWidth = strokeWidth;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tintList) {
        state.tintList = tintList;
        updateColors(getState());
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        if (state.tintMode != tintMode) {
            state.tintMode = tintMode;
            updateColors(getState());
            invalidateSelf();
        }
    }

    @Override
    public boolean isStateful() {
        // Stateful when any of the three color lists varies by state, so that state changes reach
        // onStateChange.
        return super.isStateful()
                || (state.fillColor != null && state.fillColor.isStateful())
                || (state.strokeColor != null && state.strokeColor.isStateful())
                || (state.tintList != null && state.tintList.isStateful());
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean changed = updateColors(stateSet);
        if (changed) {
            invalidateSelf();
        }
        return changed;
    }

    private boolean updateColors(int[] stateSet) {
        boolean changed = false;
        if (state.fillColor != null) {
            // Falls back to the list's default color when no entry matches the state.
            int color = state.fillColor.getColorForState(stateSet, state.fillColor.getDefaultColor());
            if (fillColorValue != color) {
                fillColorValue = color;
                changed = true;
            }
        }
        if (state.strokeColor != null) {
            int color = state.strokeColor.getColorForState(stateSet, state.strokeColor.getDefaultColor());
            if (strokeColorValue != color) {
                strokeColorValue = color;
                changed = true;
            }
        }
        PorterDuffColorFilter oldFilter = tintFilter;
        if (state.tintList != null && state.tintMode != null) {
            tintFilter = new PorterDuffColorFilter(
                    state.tintList.getColorForState(stateSet, state.tintList.getDefaultColor()), state.tintMode);
        } else {
            tintFilter = null;
        }
        // While a tint list is set, every call makes a new filter object, so this reports a change
        // even when the tint color is the same.
        return changed || oldFilter != tintFilter;
    }

    @Override
    public void draw(Canvas canvas) {
        ShapeAppearanceModel model = state.shapeAppearanceModel;
        rect.set(getBounds());
        // The stroke is drawn only with a positive width and a stroke color list; otherwise only
        // the fill is painted.
        float halfStroke = state.strokeWidth > 0.0f && state.strokeColor != null ? state.strokeWidth / 2.0f : 0.0f;
        // A filter given to setColorFilter takes precedence over the tint filter.
        ColorFilter filter = state.colorFilter != null ? state.colorFilter : tintFilter;

        fillPaint.setColorFilter(filter);
        fillPaint.setColor(fillColorValue);
        // setColor resets the paint alpha, so the color's own alpha is scaled by the drawable
        // alpha afterwards.
        fillPaint.setAlpha(modulateAlpha(fillColorValue >>> 24, state.alpha));
        shapePath(model, rect);
        canvas.drawPath(path, fillPaint);

        if (halfStroke > 0.0f) {
            strokePaint.setStrokeWidth(state.strokeWidth);
            strokePaint.setColorFilter(filter);
            strokePaint.setColor(strokeColorValue);
            strokePaint.setAlpha(modulateAlpha(strokeColorValue >>> 24, state.alpha));
            RectF inset = new RectF(rect);
            // The stroke straddles its path, so insetting by half its width keeps the whole stroke
            // inside the bounds.
            inset.inset(halfStroke, halfStroke);
            shapePath(model, inset);
            canvas.drawPath(path, strokePaint);
        }
    }

    /** The path of the shape in the bounds: each corner rounded by its size, edges straight. */
    private void shapePath(ShapeAppearanceModel model, RectF bounds) {
        float topLeft = model.topLeftSize.getCornerSize(bounds);
        float topRight = model.topRightSize.getCornerSize(bounds);
        float bottomRight = model.bottomRightSize.getCornerSize(bounds);
        float bottomLeft = model.bottomLeftSize.getCornerSize(bounds);
        // Radii go in x,y pairs clockwise from top left, giving each corner a circular arc of its
        // own size.
        path.rewind();
        path.addRoundRect(bounds, new float[] {
                topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
    }

    private static int modulateAlpha(int paintAlpha, int alpha) {
        // Adding alpha>>>7 maps 0..255 onto 0..256 so full alpha changes nothing: paint 200 at
        // alpha 255 gives 200*256>>>8 = 200; at alpha 128, 200*129>>>8 = 100.
        return paintAlpha * (alpha + (alpha >>> 7)) >>> 8;
    }

    @Override
    public void setAlpha(int alpha) {
        // An unchanged alpha causes no redraw.
        if (state.alpha != alpha) {
            state.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return state.alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent whatever the colors, alpha or corner sizes.
        return PixelFormat.TRANSLUCENT;
    }
}
