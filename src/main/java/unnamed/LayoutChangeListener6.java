/*
 * Posts a deferred action to the owner's root view whenever a layout pass changes the observed
 * view's width.
 */
package unnamed;

import android.view.View;

public final class LayoutChangeListener6 implements View.OnLayoutChangeListener {
    public final SearchController owner;
    public final SearchPanel listener;

    public LayoutChangeListener6(SearchPanel listener, SearchController owner) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override  // android.view.View$OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only the width is compared, so changes to height or position alone post nothing.
        if(right - left != oldRight - oldLeft) {
            this.owner.rootView.post(new DeferredAction12(9, this.listener));
        }
    }
}
