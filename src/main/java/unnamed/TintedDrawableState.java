/*
 * Shareable state behind TintedDrawableImpl instances: it merges its own configuration mask with
 * the wrapped drawable's state, and each newDrawable call creates a drawable that points back at
 * this same state object and, when there is a wrapped state, wraps a new drawable made from it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Constant state for TintedDrawable.
 */
public final class TintedDrawableState extends Drawable.ConstantState {
    public int changingConfigurations;
    public Drawable.ConstantState drawableState;
    public ColorStateList tint;
    public PorterDuff.Mode tintMode;

    @Override
    public final int getChangingConfigurations() {
        int changingConfigurations = this.changingConfigurations;
        final Drawable.ConstantState drawableState = this.drawableState;
        // A missing wrapped state adds 0, so only this object's own mask is reported.
        return changingConfigurations | (drawableState != null ? drawableState.getChangingConfigurations() : 0);
    }

    @Override
    public final Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public final Drawable newDrawable(final Resources resources) {
        TintedDrawable instance = new TintedDrawableImpl();
        instance.constantState = this;
        final Drawable.ConstantState constantState = this.drawableState;
        if (constantState != null) {
            instance.setWrappedDrawable(constantState.newDrawable(resources));
        }
        TintedDrawableImpl.initState();
        return instance;
    }
}
