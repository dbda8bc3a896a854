package unnamed;

import android.view.View;

/**
 * Posted when a message screen's message comes to need scrolling or stops needing it (kind 0):
 * the scroll view is focusable only while there is something to scroll, so the keys reach the
 * buttons otherwise.
 */
public final class MessageScrollUpdate implements Runnable {
    public final int kind;
    public final MessageScreen screen;
    public final boolean scrollable;

    public MessageScrollUpdate(MessageScreen screen, boolean scrollable, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.scrollable = scrollable;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        View scrollView = this.screen.scrollView;
        if (scrollView != null) {
            scrollView.setFocusable(this.scrollable);
        }
    }
}
