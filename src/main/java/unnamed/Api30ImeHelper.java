/*
 * Hides and shows the soft keyboard through the window's WindowInsetsController, and falls back to
 * the base InputMethodManager and focus behaviour. It acts on view2, which the constructor leaves
 * unset and ImeHelper assigns right after construction. While view2 is null, hideKeyboard takes
 * the base path and focusView runs only the base focus logic.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Api30ImeHelper extends BaseImeHelper {
    public View view2;

    public Api30ImeHelper(View view) {
        super(view);
    }

    @Override
    public final void hideKeyboard() {
        View view = view2;
        final WindowInsetsController controller = view != null ? view.getWindowInsetsController() : null;
        if (controller != null) {
            // Records whether the controllable-insets listener runs during registration; if it has
            // not run by the time addOnControllableInsetsChangedListener returns, the keyboard is
            // also hidden through InputMethodManager.
            final AtomicBoolean called = new AtomicBoolean(false);
            WindowInsetsController.OnControllableInsetsChangedListener listener = 
                    new WindowInsetsController.OnControllableInsetsChangedListener() {
                        @Override
                        public final void onControllableInsetsChanged(
                                WindowInsetsController controller, int typeMask) {
                            called.set(true);
                        }
                    };
            controller.addOnControllableInsetsChangedListener(listener);
            if (!called.get() && view != null) {
                ((InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is removed before hide() is called, so it never sees the change that
            // hide causes.
            controller.removeOnControllableInsetsChangedListener(listener);
            controller.hide(WindowInsets.Type.ime());
        } else {
            super.hideKeyboard();
        }
    }

    @Override
    public final void focusView() {
        if (view2 != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager)view2.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .isActive();
        }
        View view = view2;
        WindowInsetsController controller = view != null ? view.getWindowInsetsController() : null;
        if (controller != null) {
            // Requests the IME inset before the base focus logic posts its own keyboard task.
            controller.show(WindowInsets.Type.ime());
        }
        super.focusView();
    }
}
