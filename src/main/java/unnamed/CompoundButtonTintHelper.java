/*
 * Sets a compound button's drawable and tint from XML attributes, and reapplies a tint held in its
 * own public fields. loadFromAttributes picks the drawable, trying the attribute at index 1 and
 * then the one at index 0. It then hands any tint list and tint mode to the button's own setters.
 * applyButtonTint reads only the helper's fields. It tints a mutated, unwrapped copy of the
 * current drawable and sets that copy back on the button.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

public final class CompoundButtonTintHelper {
    public final CompoundButton button;
    public ColorStateList buttonTintList = null;
    public boolean tintApplied;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * applyButtonTint applies buttonTintList only when this is true, so a null list with this flag
     * set clears the tint rather than being skipped.
     */
    public boolean hasTint = false;
    public boolean hasTintMode = false;

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.button = compoundButton;
    }

    public final void applyButtonTint() {
        CompoundButton compoundButton = this.button;
        Drawable mutate;
        Drawable drawable = CompoundButtonCompat.getButtonDrawable(compoundButton);
        // With no button drawable there is nothing to tint.
        if (drawable == null) {
            return;
        }
        // With neither flag set the drawable is left untouched, not even mutated.
        if (this.hasTint || this.hasTintMode) {
            // Unwrapping removes any compat wrapper. mutate() gives this button its own drawable
            // state, so tinting does not change other views that share the same drawable.
            mutate = DrawableCompat.unwrap(drawable).mutate();
            if (this.hasTint) {
                mutate.setTintList(this.buttonTintList);
            }
            if (this.hasTintMode) {
                mutate.setTintMode(this.buttonTintMode);
            }
            // A freshly mutated drawable may not carry the button's current drawable state.
            // Copying that state in keeps the tint shown for the right state.
            if (mutate.isStateful()) {
                mutate.setState(compoundButton.getDrawableState());
            }
            // Setting the drawable back makes the button use and redraw the tinted copy.
            compoundButton.setButtonDrawable(mutate);
        }
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        CompoundButton compoundButton = this.button;
        Context context = compoundButton.getContext();
        int[] styleableAttrs = R.styleable.CompoundButton;
        // The default style resource is 0, so values come only from the XML attributes and
        // defStyleAttr.
        TintTypedArray wrapper = TintTypedArray.obtainStyledAttributes(context, attributeSet, styleableAttrs, defStyleAttr, 0);
        TypedArray array = wrapper.getWrappedTypeArray();
        // This call only records attribute data for the view. The values read below come from the
        // same wrapped array.
        ViewCompat.saveAttributeDataForStyleable(compoundButton, compoundButton.getContext(), styleableAttrs, attributeSet, wrapper.getWrappedTypeArray(), defStyleAttr, 0);
        try {
            // The labelled block lets a drawable set from index 1 break out. Index 0 is consulted
            // only when index 1 is absent, resolves to 0, or names a resource that is not found.
            setDrawable: {
                if (array.hasValue(1)) {
                    int resourceId = array.getResourceId(1, 0);
                    if (resourceId != 0) {
                        try {
                            compoundButton.setButtonDrawable(AppCompatResources.getDrawable(compoundButton.getContext(), resourceId));
                            break setDrawable;
                        } catch (Resources.NotFoundException e) {
                            // fall back to the plain button attribute below
                        }
                    }
                }
                if (array.hasValue(0)) {
                    int resourceId = array.getResourceId(0, 0);
                    if (resourceId != 0) {
                        // No catch surrounds this call, so a missing resource here propagates to
                        // the caller after the finally block runs.
                        compoundButton.setButtonDrawable(AppCompatResources.getDrawable(compoundButton.getContext(), resourceId));
                    }
                }
            }
            if (array.hasValue(2)) {
                compoundButton.setButtonTintList(wrapper.getColorStateList(2));
            }
            if (array.hasValue(3)) {
                // -1 is passed as the default when index 3 holds no int. parseTintMode returns the
                // null fallback for values it does not map.
                compoundButton.setButtonTintMode(DrawableUtils.parseTintMode(array.getInt(3, -1), null));
            }
        } finally {
            // Recycled in finally, so the array is released even when a drawable lookup throws.
            wrapper.recycle();
        }
    }
}
