/*
 * Each time the window gains focus, the guard is queued on the content view; losing focus does
 * nothing.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Runs the focus guard when the window gains focus.
 */
public final class ContentWindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final ViewGroup contentView;
    public final FocusGuard guard;

    public ContentWindowFocusListener(ViewGroup contentView, FocusGuard guard) {
        this.contentView = contentView;
        this.guard = guard;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Posting queues the guard to run later on the view's thread, not inside this focus
            // callback.
            contentView.post(guard);
        }
    }
}
