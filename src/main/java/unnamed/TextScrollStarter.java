package unnamed;

import studio.daldefen.ottnavigator.ui.views.ScrollingTextView;

// Starts the scheduled scroll of a ScrollingTextView: down by distance pixels in duration ms.
// The view's tick then sees a finished, unscheduled scroll and plans the pause before the next one.
public final class TextScrollStarter implements Runnable {
    public final ScrollingTextView view;
    public final int distance;
    public final int duration;
    public final int kind;

    public TextScrollStarter(final ScrollingTextView view, final int distance, final int duration, final int kind) {
        this.view = view;
        this.distance = distance;
        this.duration = duration;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final ScrollingTextView view = this.view;
        if (!view.isAttachedToWindow()) {
            return;
        }
        view.scrollStarted = false;
        view.scroller.startScroll(0, 0, 0, this.distance, this.duration);
        view.invalidate();
    }
}
