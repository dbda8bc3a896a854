/*
 * Constant state for FixedSizeDrawable. It keeps the wrapped drawable's constant state plus a
 * fixed width and height, and builds new FixedSizeDrawable wrappers around fresh copies of the
 * wrapped drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrapperState extends Drawable.ConstantState {
    public Drawable.ConstantState constantState;
    public final int intrinsicHeight;
    public final int intrinsicWidth;

    public WrapperState(Drawable.ConstantState constantState, int width, int height) {
        this.constantState = constantState;
        this.intrinsicWidth = width;
        this.intrinsicHeight = height;
    }

    @Override  // android.graphics.drawable.Drawable$ConstantState
    public int getChangingConfigurations() {
        Drawable.ConstantState wrappedState = this.constantState;
        // Reports 0 changing configurations when nothing is wrapped.
        return wrappedState == null ? 0 : wrappedState.getChangingConfigurations();
    }

    @Override  // android.graphics.drawable.Drawable$ConstantState
    public Drawable newDrawable() {
        // Every newDrawable variant needs constantState to be non-null.
        // FixedSizeDrawable.getConstantState only hands out this state when that holds.
        return new FixedSizeDrawable(this.constantState.newDrawable(), this.intrinsicWidth, this.intrinsicHeight);
    }

    @Override  // android.graphics.drawable.Drawable$ConstantState
    public Drawable newDrawable(Resources resources) {
        return new FixedSizeDrawable(this.constantState.newDrawable(resources), this.intrinsicWidth, this.intrinsicHeight);
    }

    @Override
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        // Resources and theme are passed straight on to the wrapped state, and the fixed sizes are
        // reused unchanged.
        return new FixedSizeDrawable(this.constantState.newDrawable(resources, theme), this.intrinsicWidth, this.intrinsicHeight);
    }
}
