package unnamed;

import android.view.MotionEvent;
import android.view.View;

import studio.daldefen.ottnavigator.VodPlayPresenter;

/**
 * With the secondary touch mode on, the player surface feeds both listeners: the portrait panel's
 * (secondary) and the player's own (main). The event counts as handled when either takes it.
 */
public final class DualTouchListener implements View.OnTouchListener {
    public final GestureTouchListener secondary;
    public final GestureTouchListener main;
    public final VodPlayPresenter presenter;

    public DualTouchListener(GestureTouchListener secondary, GestureTouchListener main, VodPlayPresenter presenter) {
        this.secondary = secondary;
        this.main = main;
        this.presenter = presenter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = secondary.onTouch(view, event);
        return main.onTouch(view, event) || handled;
    }
}
