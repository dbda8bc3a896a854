/*
 * Posts the focus guard to the content view each time touch mode ends, so it runs later on the
 * view's queue rather than inside this callback.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Runs the focus guard when the content leaves touch mode.
 */
public final class ContentTouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final ViewGroup contentView;
    public final FocusGuard guard;
    public final int kind;

    public ContentTouchModeListener(ViewGroup contentView, FocusGuard guard, int kind) {
        this.contentView = contentView;
        this.guard = guard;
        this.kind = kind;
    }

    @Override
    public void onTouchModeChanged(boolean isInTouchMode) {
        // Entering touch mode does nothing; only leaving it posts the guard.
        if (!isInTouchMode) {
            contentView.post(guard);
        }
    }
}
