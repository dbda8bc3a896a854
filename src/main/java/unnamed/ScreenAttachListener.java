package unnamed;

import android.view.View;

/**
 * VodScreen's attach listener: when the screen's view leaves the window (the host closes or
 * replaces it) the screen's state is saved, so the list comes back where it was left.
 */
public final class ScreenAttachListener implements View.OnAttachStateChangeListener {
    public final VodScreen screen;

    public ScreenAttachListener(VodScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.screen.saveState();
    }
}
