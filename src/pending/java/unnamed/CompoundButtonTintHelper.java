package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Stores tint settings for a compound button; hasTint and hasTintMode record which ones were set,
 * so unset values never overwrite the drawable's own tint.
 */
public final class CompoundButtonTintHelper {
    public final CompoundButton button;
    public ColorStateList buttonTintList = null;
    public boolean tintApplied;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasTint = false;
    public boolean hasTintMode = false;

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.button = compoundButton;
    }

    public final void applyButtonTint() {
        CompoundButton compoundButton = this.button;
        Drawable mutate;
        // With no button drawable there is nothing to tint.
        Drawable drawable = ButtonDrawables.getButtonDrawable(compoundButton);
        if (drawable == null) {
            return;
        }
        if (this.hasTint || this.hasTintMode) {
            // The drawable is mutated so the tint does not spread to other drawables that share
            // its constant state.
            mutate = DrawableHelper.unwrap(drawable).mutate();
            if (this.hasTint) {
                mutate.setTintList(this.buttonTintList);
            }
            if (this.hasTintMode) {
                mutate.setTintMode(this.buttonTintMode);
            }
            // A stateful drawable gets the button's current state so the new tint list resolves
            // for it at once.
            if (mutate.isStateful()) {
                mutate.setState(compoundButton.getDrawableState());
            }
            // Reassigned so the button draws the tinted copy.
            compoundButton.setButtonDrawable(mutate);
        }
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        CompoundButton compoundButton = this.button;
        Context context = compoundButton.getContext();
        int[] styleableAttrs = StyleableAttrs.COMPOUND_BUTTON;
        // The wrapper must be recycled; the finally block does so even when loading throws.
        TypedArrayWrapper wrapper = TypedArrayWrapper.obtain(context, attributeSet, styleableAttrs, defStyleAttr);
        TypedArray array = wrapper.array;
        ViewHelper.recordAttributes(compoundButton, compoundButton.getContext(), styleableAttrs, attributeSet, wrapper.array, defStyleAttr);
        try {
            setDrawable: {
                // Index 1 takes precedence; once it loads, the break skips index 0.
                if (array.hasValue(1)) {
                    int resourceId = array.getResourceId(1, 0);
                    if (resourceId != 0) {
                        try {
                            compoundButton.setButtonDrawable(DrawableLoader.getDrawable(resourceId, compoundButton.getContext()));
                            break setDrawable;
                        } catch (Resources.NotFoundException e) {
                            // fall back to the plain button attribute below
                        }
                    }
                }
                if (array.hasValue(0)) {
                    int resourceId = array.getResourceId(0, 0);
                    if (resourceId != 0) {
                        compoundButton.setButtonDrawable(DrawableLoader.getDrawable(resourceId, compoundButton.getContext()));
                    }
                }
            }
            if (array.hasValue(2)) {
                compoundButton.setButtonTintList(wrapper.getColorStateList(2));
            }
            if (array.hasValue(3)) {
                // -1 is the default for a missing value, and null is the fallback mode handed to
                // toMode.
                compoundButton.setButtonTintMode(TintModeUtils.toMode(array.getInt(3, -1), null));
            }
        } finally {
            wrapper.recycle();
        }
    }
}
