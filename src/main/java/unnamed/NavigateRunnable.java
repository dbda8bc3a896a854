/*
 * Opens a target category from a posted task after background work finishes, cancelling the
 * scanner first. It acts only while the view is attached and the screen still shows the category
 * it expected, so a late result does not replace a category the user has since moved to.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class NavigateRunnable implements Runnable {
    public final WeakReference<View> viewRef;
    public final FileScanner scanner;
    public final VodScreen screen;
    public final ChapterNode expected;
    public final ChapterNode target;
    public final ChapterNode parent;

    public NavigateRunnable(WeakReference<View> weakReference, FileScanner scanner, VodScreen screen, ChapterNode expected, ChapterNode target, ChapterNode parent) {
        this.viewRef = weakReference;
        this.scanner = scanner;
        this.screen = screen;
        this.expected = expected;
        this.target = target;
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            View view = this.viewRef.get();
            if (view != null && view.isAttachedToWindow()) {
                this.scanner.cancel();
                VodScreen screen = this.screen;
                if (screen.currentCategory == this.expected) {
                    // Flags 4 set neither bit 1 nor bit 2 in openCategoryDefault, so target and
                    // parent are passed on unchanged.
                    VodScreen.openCategoryDefault(screen, this.target, this.parent, 4);
                }
            }
        } catch (Exception error) {
            Clock.logError(error, null);
        }
    }
}
