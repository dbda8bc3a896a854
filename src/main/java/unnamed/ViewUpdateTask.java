package unnamed;

import java.lang.ref.WeakReference;

/**
 * Restores a VOD screen that sits in a host once the catalogue root was sorted (DeferredAction10
 * kind 17): while the screen's list is still there, it opens the saved category, else the root's
 * only folder (firstChild), else the root itself.
 */
public final class ViewUpdateTask implements Runnable {
    public final WeakReference viewRef;
    public final VodScreen screen;
    public final ChapterNode firstChild;
    public final ChapterNode root;
    public final ChapterNode target;
    public final VodScreenState state;

    public ViewUpdateTask(WeakReference viewRef, VodScreen screen, ChapterNode firstChild, ChapterNode root, ChapterNode target,
            VodScreenState state) {
        this.viewRef = viewRef;
        this.screen = screen;
        this.firstChild = firstChild;
        this.root = root;
        this.target = target;
        this.state = state;
    }

    @Override
    public final void run() {
        if (this.viewRef.get() == null) {
            return;
        }
        ChapterNode category = this.target;
        if (category == null) {
            category = this.firstChild != null ? this.firstChild : this.root;
        }
        VodScreen.openCategoryDefault(this.screen, category, null, 4);
    }
}
