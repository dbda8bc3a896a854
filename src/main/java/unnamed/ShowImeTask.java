package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Asks the input method to show the keyboard for a view (posted by BaseImeHelper.focusView). */
public final class ShowImeTask implements Runnable {
    public final View view;

    public ShowImeTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.view, 0);
    }
}
