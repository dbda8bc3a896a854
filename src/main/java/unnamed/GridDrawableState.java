/*
 * Constant state holding only the grid color; newDrawable builds a fresh GridDrawable from it, and
 * it reports no changing configurations.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class GridDrawableState extends Drawable.ConstantState {
    public final int color;

    public GridDrawableState(int color) {
        this.color = color;
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }

    @Override
    public Drawable newDrawable() {

        return new GridDrawable(this.color);
    }
}
