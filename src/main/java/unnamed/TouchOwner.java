package unnamed;

import android.view.ViewTreeObserver;

/**
 * A view part that follows the window's touch mode (AttachStateListener2 registers its listener on
 * attach and removes it on detach); after attaching it refreshes its drawable state and jumps it to
 * the current state.
 */
public abstract class TouchOwner {
    public ViewTreeObserver.OnTouchModeChangeListener touchModeListener;

    public abstract void refreshState();

    public abstract void jumpToCurrentState();
}
