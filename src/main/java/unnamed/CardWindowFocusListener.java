package unnamed;

import android.view.ViewTreeObserver;

/** The programme card's window gets the focus back (after playback or a menu): the card state is loaded again, so progress and buttons are current. */
public final class CardWindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final DialogController owner;

    public CardWindowFocusListener(DialogController owner) {
        this.owner = owner;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            this.owner.postRefresh();
        }
    }
}
