package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * A drawable that wraps another one and shares its constant state (a TintedDrawableState) with the
 * copies made from it.
 */
public class TintedDrawable extends DrawableWrapper {
    public ConstantState constantState;

    public TintedDrawable() {
        super(null);
    }

    public void setWrappedDrawable(Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public ConstantState getConstantState() {
        return this.constantState;
    }
}
