/*
 * Relays a bottom app bar's mode animation start and end to the bar through
 * BottomAppBarModeBridge. On end it also clears the bar's stored mode animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarModeBridge;

public final class BottomBarAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomBarAnimationListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        BottomAppBarModeBridge.dispatchAnimationEnd(this.bottomAppBar);
        BottomAppBarModeBridge.clearModeAnimator(this.bottomAppBar);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        BottomAppBarModeBridge.dispatchAnimationStart(this.bottomAppBar);
    }
}
