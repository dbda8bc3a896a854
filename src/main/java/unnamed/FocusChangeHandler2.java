/*
 * Listens for focus moving anywhere in a view tree and acts in one of two ways, chosen by kind. It
 * either posts a runnable when focus is lost entirely, or records the previously focused view when
 * focus enters a RecyclerView from outside it. The second check walks up the view hierarchy
 * through getParent and stops when a parent is not a View.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;

/**
 * kind 0 expects a ViewGroup and a Runnable. Any other kind expects a BrowseFragment and a
 * RecyclerView.
 */
public final class FocusChangeHandler2 implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final Object owner;
    public final Object payload;
    /**
     * 0 selects posting the runnable when focus is lost; any other value selects tracking focus as
     * it enters the RecyclerView.
     */
    public final int kind;

    public FocusChangeHandler2(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        int kind = this.kind;
        Object owner = this.owner;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ViewGroup viewGroup = (ViewGroup) owner;
                Runnable focusRunnable = (Runnable) payload;
                Logger5 lazy = MainActivity.enabledFlag;
                // A null newFocus means nothing in the tree holds focus; post queues the runnable
                // on the view's thread instead of running it inside the focus change.
                if (newFocus == null) {
                    viewGroup.post(focusRunnable);
                    return;
                }
                return;
            default:
                BrowseFragment browseFragment = (BrowseFragment) owner;
                RecyclerView recyclerView = (RecyclerView) payload;
                // Needs both ends of the move, so gaining focus from nothing or losing it to
                // nothing records nothing.
                if (oldFocus != null && newFocus != null) {
                    View newAncestor = newFocus;
                    while (newAncestor != null) {
                        if (newAncestor == recyclerView) {
                            View oldAncestor = oldFocus;
                            // Once newFocus is known to be inside the list, an old focus also
                            // inside it means a move within the list, and the saved view stays
                            // unchanged.
                            while (oldAncestor != null) {
                                if (oldAncestor == recyclerView) {
                                    return;
                                }
                                ViewParent parent = oldAncestor.getParent();
                                if (parent instanceof View) {
                                    oldAncestor = (View) parent;
                                } else {
                                    oldAncestor = null;
                                }
                            }
                            // Focus entered the list from outside: remember where it came from.
                            browseFragment.lastFocusedView = new WeakReference<>(oldFocus);
                            return;
                        }
                        ViewParent newParent = newAncestor.getParent();
                        if (newParent instanceof View) {
                            newAncestor = (View) newParent;
                        } else {
                            newAncestor = null;
                        }
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
