/*
 * Listener for a bottom app bar animation that, if the animation ends without being cancelled,
 * asks BottomAppBarBridge to translate the bar's action menu view. A cancel sets a flag that stops
 * this end step.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimListener extends AnimatorListenerAdapter {
    /**
     * Android calls onAnimationEnd after onAnimationCancel too, so this flag tells the two apart;
     * nothing here resets it, so one cancel skips every later end step on this instance.
     */
    public boolean cancelled;
    public final ActionMenuView menuView;
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimListener(BottomAppBar bottomAppBar, ActionMenuView menuView) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            com.google.android.material.bottomappbar.BottomAppBarBridge.translateActionMenuView(bottomAppBar, menuView, 0, false);
        }
    }
}
