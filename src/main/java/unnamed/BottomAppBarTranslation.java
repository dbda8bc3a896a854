/*
 * Runnable that, when run, sets the ActionMenuView's horizontal translation to the value
 * BottomAppBarBridge.getActionMenuViewTranslationX computes from the stored bar, menu view and
 * offset, with false as its last argument.
 */
package unnamed;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarTranslation implements Runnable {
    public final BottomAppBar bar;
    public final int offset;
    public final ActionMenuView menuView;

    public BottomAppBarTranslation(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int menuViewOffset) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.offset = menuViewOffset;
    }

    @Override
    public final void run() {
        BottomAppBar appBar = this.bar;
        int targetOffset = this.offset;
        ActionMenuView menu = this.menuView;
        // The translation is computed at run time, so it reflects the bar's state then, not when
        // the task was built.
        menu.setTranslationX(com.google.android.material.bottomappbar.BottomAppBarBridge.getActionMenuViewTranslationX(appBar, menu, targetOffset, false));
    }
}
