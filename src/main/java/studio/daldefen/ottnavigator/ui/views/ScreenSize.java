package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;

/** The screen's size in dp. */
public final class ScreenSize {
    public final float width;
    public final float height;

    public ScreenSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** A screen whose smaller side is at least 600 dp (a tablet or TV). */
    public static boolean isLarge(Activity activity) {
        ScreenSize size = ScreenUtils.getScreenSize(activity);
        return Math.min(size.width, size.height) >= 600.0F;
    }
}
