/*
 * Listens to an animator for one of two owners, chosen by the constructor used. For an
 * AnimatedDrawable (kind 0), the start of the animation tells each registered DrawableCallback
 * that the drawable is detached, and the end tells them it is attached. For a
 * BaseTransientBottomBar (kind 1), the default start behaviour is kept and the end calls the
 * bridge's onViewShown for that bar.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransientBarAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public TransientBarAnimationListener(AnimatedDrawable drawable) {
        this.kind = 0;
        this.owner = drawable;
    }

    public TransientBarAnimationListener(BaseTransientBottomBar baseTransientBottomBar, int i) {
        this.kind = 1;
        this.owner = baseTransientBottomBar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                AnimatedDrawable drawable = (AnimatedDrawable) this.owner;
                // Iterating a copy of the callback list lets a callback register or unregister
                // itself during notification without disturbing this loop.
                Iterator it = new ArrayList(drawable.callbacks).iterator();
                while (it.hasNext()) {
                    ((DrawableCallback) it.next()).onDrawableDetached(drawable);
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                AnimatedDrawable drawable = (AnimatedDrawable) this.owner;
                Iterator it = new ArrayList(drawable.callbacks).iterator();
                while (it.hasNext()) {
                    ((DrawableCallback) it.next()).onDrawableAttached(drawable);
                }
                return;
            default:
                // Only the end of the animation is forwarded for the bar, and the start falls back
                // to the adapter's default.
                com.google.android.material.snackbar.BaseTransientBottomBarBridge.onViewShown((BaseTransientBottomBar) this.owner);
                return;
        }
    }
}
