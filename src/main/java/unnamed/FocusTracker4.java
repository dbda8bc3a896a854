/*
 * Tracks which of two lists holds focus. On each global focus change it walks up from the newly
 * focused view through its parents to find whether that view sits inside the tile list or the
 * category list. It marks each list active or inactive to match, and sets the owner's touchMode
 * flag from the list that gained focus.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusTracker4 implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final SortableCatalogScreen owner;

    public FocusTracker4(SortableCatalogScreen searchScreen) {
        this.owner = searchScreen;
    }

    @Override
    public final void onGlobalFocusChanged(View view, View view2) {
        // Nothing happens until the screen's views exist.
        SortableCatalogScreen.CatalogViews catalogViews = this.owner.views;
        if (catalogViews != null) {
            RecyclerView recyclerView = catalogViews.tileRecycler;
            boolean z = false;
            // A null new focus leaves both flags false, so both lists become inactive.
            if (view2 != null) {
                View view3 = view2;
                while (true) {
                    if (view3 == null) {
                        z = false;
                        break;
                    } else if (view3 == recyclerView) {
                        z = true;
                        break;
                    } else {
                        // A parent that is not a View, such as the view root, ends the walk with
                        // no match.
                        ViewParent parent = view3.getParent();
                        view3 = parent instanceof View ? (View) parent : null;
                    }
                }
            }
            RecyclerView recyclerView2 = catalogViews.categoryRecycler;
            boolean z2 = false;
            if (view2 != null) {
                View view4 = view2;
                while (true) {
                    if (view4 == null) {
                        break;
                    } else if (view4 == recyclerView2) {
                        z2 = true;
                        break;
                    } else {
                        ViewParent parent2 = view4.getParent();
                        view4 = parent2 instanceof View ? (View) parent2 : null;
                    }
                }
            }
            catalogViews.tileList.setActive(z);
            catalogViews.categoryList.setActive(z2);
            // When focus lands in neither list, touchMode keeps its last value.
            if (z) {
                this.owner.touchMode = false;
            } else if (z2) {
                this.owner.touchMode = true;
            }
        }
    }
}
