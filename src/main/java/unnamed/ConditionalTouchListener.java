/*
 * Routes each touch on a view to one of two delegate listeners and always reports the event as
 * consumed. The delegate is chosen per event by whether the presenter's activity UI manager says
 * its overlay is shown.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import studio.daldefen.ottnavigator.VodPlayPresenter;

public final class ConditionalTouchListener implements View.OnTouchListener {
    public final View.OnTouchListener enabledListener;
    public final View.OnTouchListener disabledListener;
    public final VodPlayPresenter settings;

    public ConditionalTouchListener(View.OnTouchListener enabledListener, View.OnTouchListener disabledListener, VodPlayPresenter settings) {
        this.enabledListener = enabledListener;
        this.disabledListener = disabledListener;

        this.settings = settings;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The overlay state is read on every event, so a change in overlay visibility takes effect
        // on the next touch without registering the listener again.
        View.OnTouchListener listener = this.settings.activity.uiManager.isOverlayShown() ? this.enabledListener : null;
        if (listener == null) {
            listener = this.disabledListener;
        }
        listener.onTouch(view, motionEvent);
        // The delegate's own return value is ignored, so the view never passes the event on.
        return true;
    }
}
