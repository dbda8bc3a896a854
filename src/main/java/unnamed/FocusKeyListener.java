package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * On the hidden helper view: a key pressed while it holds focus moves focus back into the content.
 */
public final class FocusKeyListener implements View.OnKeyListener {
    public final ViewGroup contentView;
    public final View focusReceiver;
    public final Runnable restorer;
    public final int kind;

    public FocusKeyListener(ViewGroup contentView, View focusReceiver, Runnable restorer, int kind) {
        this.contentView = contentView;
        this.focusReceiver = focusReceiver;
        this.restorer = restorer;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        restorer.run();
        return true;
    }
}
