/*
 * Records in a shared AtomicBoolean whether the IME inset is currently controllable.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsChangedListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean flag;

    public InsetsChangedListener(AtomicBoolean result) {
        flag = result;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // 8 is the IME inset type
        flag.set((typeMask & 8) != 0);
    }
}
