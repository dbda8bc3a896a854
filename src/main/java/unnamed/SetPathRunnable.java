/*
 * Sets the folder title from a posted task, only while the view is attached and the screen still
 * shows the category the title belongs to.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class SetPathRunnable implements Runnable {
    public final WeakReference<View> viewRef;
    public final VodScreen screen;
    public final ChapterNode category;
    public final String path;

    public SetPathRunnable(WeakReference<View> weakReference, VodScreen screen, ChapterNode category, String path) {
        this.viewRef = weakReference;
        this.screen = screen;
        this.category = category;
        this.path = path;
    }

    @Override
    public final void run() {
        try {
            View view = this.viewRef.get();
            if (view != null && view.isAttachedToWindow()) {
                VodScreen screen = this.screen;
                if (screen.currentCategory == this.category) {
                    // False lets the title wrap over several lines with no ellipsis, unlike the
                    // single-line progress title that ResultCollector posts.
                    screen.setPathText(this.path, false);
                }
            }
        } catch (Exception error) {
            Clock.logError(error, null);
        }
    }
}
