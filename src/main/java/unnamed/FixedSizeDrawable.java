/*
 * Wraps another drawable but reports a fixed intrinsic width and height, which it keeps in a
 * WrapperState. That state also holds the wrapped drawable's constant state, so the wrapper can be
 * recreated at the same size. mutate gives the wrapper its own state once, and setDrawable
 * refreshes the stored constant state.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class FixedSizeDrawable extends androidx.appcompat.graphics.drawable.DrawableWrapperCompat {
    public WrapperState state;
    public boolean mutated;

    public FixedSizeDrawable(Drawable drawable, int width, int height) {
        super(drawable);
        this.state = new WrapperState((drawable == null ? null : drawable.getConstantState()), width, height);
    }

    @Override
    public void setDrawable(Drawable drawable) {
        super.setDrawable(drawable);
        WrapperState currentState = this.state;
        // state is null if this runs before the constructor assigns it; the check skips the update
        // in that case.
        if(currentState != null) {
            currentState.constantState = drawable == null ? null : drawable.getConstantState();
            // A new wrapped drawable clears the mutated flag, so a later mutate builds fresh state
            // for it.
            this.mutated = false;
        }
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        WrapperState currentState = this.state;
        // Returns null when the wrapped drawable has no constant state, so callers get no state
        // that could not rebuild it.
        return currentState.constantState == null ? null : currentState;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.state.intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.state.intrinsicWidth;
    }

    @Override
    public Drawable mutate() {
        // Work happens only once and only when super.mutate() returns this wrapper itself.
        if(!this.mutated && super.mutate() == this) {
            Drawable drawable = getDrawable();
            if(drawable != null) {
                drawable.mutate();
            }
            // A fresh WrapperState keeps the same sizes but stops sharing state with drawables
            // made from the old one.
            this.state = new WrapperState((drawable == null ? null : drawable.getConstantState()), this.state.intrinsicWidth, this.state.intrinsicHeight);
            this.mutated = true;
        }
        return this;
    }
}
