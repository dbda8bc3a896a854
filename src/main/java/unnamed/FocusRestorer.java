package unnamed;

import android.view.View;
import android.view.ViewGroup;

import studio.daldefen.ottnavigator.MainActivity;

/**
 * Moves focus from the hidden helper view back into the content.
 */
public final class FocusRestorer implements Runnable {
    public final View focusReceiver;
    public final ViewGroup contentView;
    public final int kind;

    public FocusRestorer(View focusReceiver, ViewGroup contentView, int kind) {
        this.focusReceiver = focusReceiver;
        this.contentView = contentView;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (focusReceiver.hasFocus()) {
            MainActivity.restoreFocus(contentView, focusReceiver);
        }
    }
}
