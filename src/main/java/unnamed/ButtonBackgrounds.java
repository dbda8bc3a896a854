package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/** Backgrounds of the light buttons on dark cards (the programme card's action buttons). */
public final class ButtonBackgrounds {
    private ButtonBackgrounds() {
    }

    /**
     * A rounded white fill at alpha (0 to 255), and at focusedAlpha while focused or pressed;
     * oval gives a round button instead of a rounded rectangle.
     */
    public static Drawable create(Context context, int alpha, boolean oval, int focusedAlpha) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_focused}, fill(oval, focusedAlpha));
        states.addState(new int[]{android.R.attr.state_pressed}, fill(oval, focusedAlpha));
        states.addState(new int[0], fill(oval, alpha));
        return states;
    }

    private static GradientDrawable fill(boolean oval, int alpha) {
        GradientDrawable drawable = RoundedDrawables.rounded(6, 0xFFFFFF, alpha);
        if (oval) {
            drawable.setShape(GradientDrawable.OVAL);
        }
        return drawable;
    }
}
