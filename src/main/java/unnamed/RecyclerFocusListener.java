/*
 * Calls onFocusLost once when focus moves from inside the DpadRecyclerView to a view whose nearest
 * RecyclerView ancestor is some other view, or none. After firing it stops watching until a later
 * focus change finds the recycler focused again. Focus is judged only by each view's nearest
 * RecyclerView ancestor, so focus entering a RecyclerView nested inside this one counts as
 * leaving.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class RecyclerFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final DpadRecyclerView recyclerView;
    public final ObfuscatedTask onFocusLost;
    public boolean hadFocus;

    public RecyclerFocusListener(DpadRecyclerView recyclerView, ObfuscatedTask onFocusLost) {
        this.recyclerView = recyclerView;
        this.onFocusLost = onFocusLost;
        // Seeded from the recycler's focus state at construction, so a listener added while the
        // recycler is unfocused waits for it to gain focus first.
        this.hadFocus = recyclerView.hasFocus();
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        View recyclerView;
        // Loss is checked only while hadFocus is set; otherwise the change just refreshes the
        // flag, so the event that gives the recycler focus never fires the callback.
        if (this.hadFocus) {
            boolean containsOld = false;
            loop: {
                recyclerView = this.recyclerView;
                ViewParent parent = null;
                if (oldFocus != null) {
                    parent = oldFocus.getParent();
                    while (parent != null) {
                        if (parent instanceof RecyclerView) {
                            break;
                        } else {
                            parent = parent.getParent();
                        }
                    }
                }
                // The old view must sit directly under this recycler, with no nearer RecyclerView
                // in between; otherwise the change is ignored and hadFocus stays set.
                if (parent != recyclerView) {
                    break loop;
                } else {
                    parent = null;
                    if (newFocus != null) {
                        ViewParent vp = newFocus.getParent();
                        while (vp != null) {
                            if (vp instanceof RecyclerView) {
                                parent = (RecyclerView) vp;
                                break;
                            } else {
                                vp = vp.getParent();
                            }
                        }
                    }
                    // The new view's nearest RecyclerView ancestor is compared by identity; a null
                    // result, as when newFocus is null or outside any RecyclerView, also counts as
                    // leaving.
                    if (parent != recyclerView) {
                        containsOld = true;
                    }
                    break loop;
                }
            }
            // hadFocus is cleared right after the callback, so further changes outside the
            // recycler do not repeat it.
            if (containsOld) {
                this.onFocusLost.invoke();
                this.hadFocus = false;
            }
        } else {
            this.hadFocus = this.recyclerView.hasFocus();
        }
    }
}
