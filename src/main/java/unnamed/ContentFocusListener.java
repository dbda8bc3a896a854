package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Runs the focus guard when focus is lost from the content.
 */
public final class ContentFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final ViewGroup contentView;
    public final FocusGuard guard;
    public final int kind;

    public ContentFocusListener(ViewGroup contentView, FocusGuard guard, int kind) {
        this.contentView = contentView;
        this.guard = guard;
        this.kind = kind;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (newFocus == null) {
            contentView.post(guard);
        }
    }
}
