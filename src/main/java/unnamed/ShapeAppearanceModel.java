/*
 * Holds a shape's four corner treatments, four corner sizes and four edge treatments, and creates
 * builders from theme styles. builderFromAttributes reads the style and overlay ids from view
 * attributes and passes them to builderFromStyle. builderFromStyle resolves each corner's family
 * and size, falling back to the shared values. toBuilder and transformSizes derive new models
 * through ShapeAppearanceBuilder, leaving this one unchanged. isRoundRect tests the shape's
 * corners, sizes and edges against given bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModel {

    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftSize;
    public CornerSize topRightSize;
    public CornerSize bottomRightSize;
    public CornerSize bottomLeftSize;
    public EdgeTreatment topLeftEdge;
    public EdgeTreatment topRightEdge;
    public EdgeTreatment bottomRightEdge;
    public EdgeTreatment bottomLeftEdge;

    /**
     * A missing value or one of another type yields defaultSize. A dimension becomes whole pixels
     * through the display metrics.
     */
    public static CornerSize readSize(TypedArray a, int index, CornerSize defaultSize) {
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return defaultSize;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return new FixedCornerSize(
                    TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
        } else if (value.type == TypedValue.TYPE_FRACTION) {
            // Both bases are 1, so "50%" and "50%p" each give 0.5.
            return new PercentCornerSize(value.getFraction(1.0F, 1.0F));
        } else {
            return defaultSize;
        }
    }

    /**
     * Defaults match ShapeAppearanceBuilder's: ArcShapeEffect corners, zero FixedCornerSize sizes
     * and plain EdgeTreatment edges.
     */
    public ShapeAppearanceModel() {
        topLeftCorner = new ArcShapeEffect();
        topRightCorner = new ArcShapeEffect();
        bottomRightCorner = new ArcShapeEffect();
        bottomLeftCorner = new ArcShapeEffect();

        topLeftSize = new FixedCornerSize(0);
        topRightSize = new FixedCornerSize(0);
        bottomRightSize = new FixedCornerSize(0);
        bottomLeftSize = new FixedCornerSize(0);

        topLeftEdge = new EdgeTreatment();
        topRightEdge = new EdgeTreatment();
        bottomRightEdge = new EdgeTreatment();
        bottomLeftEdge = new EdgeTreatment();
    }

    public static ShapeAppearanceBuilder builderFromStyle(
            Context context,
            int shapeAppearanceResId,
            int shapeAppearanceOverlayResId,
            FixedCornerSize defaultCornerSize) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, shapeAppearanceResId);
        if (shapeAppearanceOverlayResId != 0) {
            // The overlay is applied over the base style with force set, so its values win; 0
            // means no overlay.
            contextThemeWrapper.getTheme().applyStyle(shapeAppearanceOverlayResId, true);
        }
        TypedArray a =
                contextThemeWrapper.obtainStyledAttributes(Styleables.SHAPE_APPEARANCE);
        try {
            // A corner's family falls back to cornerFamily, which falls back to 0.
            int cornerFamily = a.getInt(com.google.android.material.R.styleable.ShapeAppearance_cornerFamily, 0);
            int topLeftCornerType = a.getInt(com.google.android.material.R.styleable.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
            int topRightCornerType = a.getInt(com.google.android.material.R.styleable.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
            int bottomRightCornerType = a.getInt(com.google.android.material.R.styleable.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
            int bottomLeftCornerType = a.getInt(com.google.android.material.R.styleable.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);
            // Sizes cascade the same way. For example, cornerSize 8dp with cornerSizeTopLeft 50%
            // gives a 0.5 percent size at top left and 8dp in pixels at the other three corners.
            // With neither set, every corner gets defaultCornerSize.
            CornerSize cornerSize = readSize(a, com.google.android.material.R.styleable.ShapeAppearance_cornerSize, defaultCornerSize);
            CornerSize tlSize = readSize(a, com.google.android.material.R.styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
            CornerSize trSize = readSize(a, com.google.android.material.R.styleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
            CornerSize brSize = readSize(a, com.google.android.material.R.styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
            CornerSize blSize = readSize(a, com.google.android.material.R.styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);
            // Edges keep the builder's plain EdgeTreatment defaults; the style sets only corners
            // and sizes.
            ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
            builder.topLeftCorner = CornerFamilies.cornerType(topLeftCornerType);
            builder.topLeftSize = tlSize;
            builder.topRightCorner = CornerFamilies.cornerType(topRightCornerType);
            builder.topRightSize = trSize;
            builder.bottomRightCorner = CornerFamilies.cornerType(bottomRightCornerType);
            builder.bottomRightSize = brSize;
            builder.bottomLeftCorner = CornerFamilies.cornerType(bottomLeftCornerType);
            builder.bottomLeftSize = blSize;
            return builder;
        } finally {
            // Recycled in finally, so the TypedArray is released even when a read throws.
            a.recycle();
        }
    }

    public static ShapeAppearanceBuilder builderFromAttributes(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        FixedCornerSize cornerSize = new FixedCornerSize(0);
        TypedArray a =
                context.obtainStyledAttributes(attrs, Styleables.SHAPE_ATTRS, defStyleAttr, defStyleRes);
        // Index 0 holds the shape style and index 1 the overlay; 0 means the attribute is absent.
        int shapeAppearanceResId = a.getResourceId(0, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(1, 0);
        // Recycled before builderFromStyle, which obtains its own TypedArray.
        a.recycle();
        return builderFromStyle(context, shapeAppearanceResId, shapeAppearanceOverlayResId, cornerSize);
    }

    public final boolean hasRoundedCorners() {
        // Uses instanceof, so subclasses of ArcShapeEffect also count.
        return topRightCorner instanceof ArcShapeEffect
                && topLeftCorner instanceof ArcShapeEffect
                && bottomRightCorner instanceof ArcShapeEffect
                && bottomLeftCorner instanceof ArcShapeEffect;
    }

    public final boolean isRoundRect(RectF bounds) {
        // Edges must be exactly EdgeTreatment; a subclass fails this test.
        boolean hasEdges = bottomLeftEdge.getClass().equals(EdgeTreatment.class)
                && topRightEdge.getClass().equals(EdgeTreatment.class)
                && topLeftEdge.getClass().equals(EdgeTreatment.class)
                && bottomRightEdge.getClass().equals(EdgeTreatment.class);
        // Each size is resolved against the bounds and compared with exact float equality to the
        // top-left size.
        float cornerSize = topLeftSize.getCornerSize(bounds);
        boolean cornerSizesEqual = topRightSize.getCornerSize(bounds) == cornerSize
                && bottomLeftSize.getCornerSize(bounds) == cornerSize
                && bottomRightSize.getCornerSize(bounds) == cornerSize;
        return hasEdges && cornerSizesEqual && hasRoundedCorners();
    }

    public final ShapeAppearanceBuilder toBuilder() {
        // The builder constructor that sets no fields is used. All twelve fields end up holding
        // this model's own objects.
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
        builder.topLeftCorner = new ArcShapeEffect();
        builder.topRightCorner = new ArcShapeEffect();
        builder.bottomRightCorner = new ArcShapeEffect();
        builder.bottomLeftCorner = new ArcShapeEffect();
        builder.topLeftSize = new FixedCornerSize(0);
        builder.topRightSize = new FixedCornerSize(0);
        builder.bottomRightSize = new FixedCornerSize(0);
        builder.bottomLeftSize = new FixedCornerSize(0);
        builder.topLeftEdge = new EdgeTreatment();
        builder.topRightEdge = new EdgeTreatment();
        builder.bottomRightEdge = new EdgeTreatment();
        new EdgeTreatment();
        builder.topLeftCorner = topLeftCorner;
        builder.topRightCorner = topRightCorner;
        builder.bottomRightCorner = bottomRightCorner;
        builder.bottomLeftCorner = bottomLeftCorner;
        builder.topLeftSize = topLeftSize;
        builder.topRightSize = topRightSize;
        builder.bottomRightSize = bottomRightSize;
        builder.bottomLeftSize = bottomLeftSize;
        builder.topLeftEdge = topLeftEdge;
        builder.topRightEdge = topRightEdge;
        builder.bottomRightEdge = bottomRightEdge;
        builder.bottomLeftEdge = bottomLeftEdge;
        return builder;
    }

    public final ShapeAppearanceModel transformSizes(
            CornerSizeOperator sizeChange) {
        // Only the four sizes pass through the operator; treatments and edges carry over, and the
        // new model is returned without changing this one.
        ShapeAppearanceBuilder builder = toBuilder();
        builder.topLeftSize = sizeChange.transform(topLeftSize);
        builder.topRightSize = sizeChange.transform(topRightSize);
        builder.bottomLeftSize = sizeChange.transform(bottomLeftSize);
        builder.bottomRightSize = sizeChange.transform(bottomRightSize);
        return builder.build();
    }

    @Override
    public final String toString() {
        // Lists only the sizes, in the order top left, top right, bottom right, bottom left.
        return "["
                + topLeftSize
                + ", "
                + topRightSize
                + ", "
                + bottomRightSize
                + ", "
                + bottomLeftSize
                + "]";
    }

    /**
     * Leaves every field null; build assigns all twelve right after calling it.
     */
    public ShapeAppearanceModel(int ignored) {
    }
}
