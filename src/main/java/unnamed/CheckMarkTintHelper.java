/*
 * Applies the stored tint list and tint mode to a checked text view's check-mark drawable. The
 * flags record which of the two values were set; applyCheckMarkTint does nothing unless the view
 * has a check mark and at least one flag is true.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.graphics.drawable.DrawableCompat;

public final class CheckMarkTintHelper {
    public final AppCompatCheckedTextView view;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public boolean hasTint = false;
    public boolean hasTintMode = false;
    public boolean pending;

    public CheckMarkTintHelper(AppCompatCheckedTextView view) {
        this.view = view;
    }

    public final void applyCheckMarkTint() {
        Drawable checkMarkDrawable = this.view.getCheckMarkDrawable();
        if (checkMarkDrawable != null && (hasTint || hasTintMode)) {
            // The drawable is wrapped and mutated so that tinting changes only this copy's state,
            // not other drawables that share the same constant state.
            Drawable mutate = DrawableCompat.wrap(checkMarkDrawable).mutate();
            if (hasTint) {
                mutate.setTintList(tintList);
            }
            if (hasTintMode) {
                mutate.setTintMode(tintMode);
            }
            // Copying the view's current drawable state lets a stateful tint list pick the right
            // colour at once, not on the next state change.
            if (mutate.isStateful()) {
                mutate.setState(this.view.getDrawableState());
            }
            this.view.setCheckMarkDrawable(mutate);
        }
    }
}
