/*
 * Reads a calendar item style resource into insets, colors, a stroke width and a shape, then
 * applies them to a TextView. from reads every attribute from one TypedArray before recycling it
 * and hands the results to the constructor, which rejects negative insets. apply sets the text
 * color and builds the background. That background is a shaped drawable with fill and stroke, plus
 * a second drawable of the same shape as the ripple mask, inside a ripple tinted from the text
 * color, inside an inset wrapper.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

public final class CalendarItemStyle {
    public final Rect insets;
    public final ColorStateList textColor;
    public final ColorStateList fillColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ShapeAppearanceModel shapeAppearance;

    public CalendarItemStyle(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeAppearanceModel shapeAppearance, Rect insets) {
        // Each inset side must be zero or more, and the checks run before any field is set.
        Checks.checkNonNegative(insets.left);
        Checks.checkNonNegative(insets.top);
        Checks.checkNonNegative(insets.right);
        Checks.checkNonNegative(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearance = shapeAppearance;
    }

    public static CalendarItemStyle from(int i, Context context) {
        // A style id of 0 is refused because it names no resource to read.
        Checks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", i != 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, Styleables.CalendarItem);
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        // Rect takes left, top, right, bottom, so attribute index 0 is the left inset, 2 the top,
        // 1 the right and 3 the bottom.
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        ColorStateList resolveColor = ColorResolver.resolveColor(context, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList resolveColor2 = ColorResolver.resolveColor(context, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList resolveColor3 = ColorResolver.resolveColor(context, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemStrokeColor);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(com.google.android.material.R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        ShapeAppearanceModel build = ShapeAppearanceModel.builderFromStyle(context, obtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendarItem_itemShapeAppearance, 0), obtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0), new FixedCornerSize(0.0f)).build();
        // Recycle only after the last read from the array, since the array must not be read once
        // it is released.
        obtainStyledAttributes.recycle();
        return new CalendarItemStyle(resolveColor, resolveColor2, resolveColor3, dimensionPixelSize, build, rect);
    }

    public final void apply(TextView textView) {
        AnimatedObject animatedObject = new AnimatedObject();
        AnimatedObject animatedObject2 = new AnimatedObject();
        animatedObject.setShapeAppearanceModel(this.shapeAppearance);
        animatedObject2.setShapeAppearanceModel(this.shapeAppearance);
        animatedObject.setFillColor(this.fillColor);
        AnimatedObject.ShapeState shapeState = animatedObject.state;
        // The stroke width is written straight into the drawable state, so invalidateSelf is
        // called to redraw with it.
        float f = this.strokeWidth;
        shapeState.strokeWidth = f;
        animatedObject.invalidateSelf();
        ColorStateList colorStateList = animatedObject.state.strokeColor;
        ColorStateList colorStateList2 = this.strokeColor;
        // The colors are compared by reference, and only a different list is stored; the state
        // change is then re-run so the drawable picks the color for its current state.
        if (colorStateList != colorStateList2) {
            animatedObject.state.strokeColor = colorStateList2;
            animatedObject.onStateChange(animatedObject.getState());
        }
        ColorStateList colorStateList3 = this.textColor;
        textView.setTextColor(colorStateList3);
        // The ripple uses the text color at alpha 30 of 255 (about 12%), so textColor must be
        // non-null here. The second drawable is the mask, so the ripple is clipped to the item
        // shape.
        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList3.withAlpha(30), animatedObject, animatedObject2);
        Rect rect = this.insets;
        textView.setBackground(new InsetDrawable(rippleDrawable, rect.left, rect.top, rect.right, rect.bottom));
    }
}
