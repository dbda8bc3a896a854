/*
 * Declares a Drawable that is also its own Drawable.Callback. One object therefore supplies the
 * drawing entry points (draw, opacity, alpha and color filter) and also receives invalidate,
 * schedule and unschedule requests from the drawables it is registered with.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public final class DrawableCallbackHolder extends Drawable implements Drawable.Callback {
    @Override
    public void draw(Canvas canvas) {
        throw null;
    }

    @Override
    public int getOpacity() {
        throw null;
    }

    @Override
    public void setAlpha(int i) {
        throw null;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw null;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        throw null;
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        throw null;
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        throw null;
    }
}
