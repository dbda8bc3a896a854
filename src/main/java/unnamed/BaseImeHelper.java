/*
 * Shows and hides the soft keyboard for one view using InputMethodManager. hideKeyboard dismisses
 * it for the view's window, while focusView picks a view to focus and posts a ShowImeTask on it. A
 * null view makes both calls do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class BaseImeHelper {
    public final View view;
    public BaseImeHelper(View view) {
        this.view = view;
    }

    public void hideKeyboard() {
        View target = view;
        if (target != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)target
                    .getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public void focusView() {
        View target = view;
        if (target == null) {
            return;
        }
        View focus;
        // A text editor view, or any view shown in a layout editor, takes focus itself; otherwise
        // the view that currently has focus in the same hierarchy is used.
        if (target.isInEditMode() || target.onCheckIsTextEditor()) {
            target.requestFocus();
            focus = target;
        } else {
            focus = target.getRootView().findFocus();
        }
        // Fall back to the content root when nothing has focus
        if (focus == null) {
            focus = target.getRootView().findViewById(android.R.id.content);
        }
        // The task is posted only when the chosen view's window holds focus.
        if (focus != null && focus.hasWindowFocus()) {
            focus.post(new ShowImeTask(focus));
        }
    }
}
