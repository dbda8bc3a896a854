package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

// Global focus listeners, by kind. Kind 2 (SearchPanel): the result list shows its focus
// highlight only while the focus is inside it.
public final class FocusChangeDispatcher implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        switch (this.kind) {
            default: {
                SearchPanel panel = (SearchPanel) this.target;
                panel.adapter.updateFocusHighlight(newFocus != null && HostFragment.isInside(newFocus, panel.resultsList));
                break;
            }
        }
    }
}
