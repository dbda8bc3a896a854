/*
 * Cancels the scanner and reloads a category from a posted task. Unlike the other posted tasks
 * here, it checks neither the view nor the current category; loadCategory itself returns early
 * when the fragment has no activity.
 */
package unnamed;

public final class ReloadRunnable implements Runnable {
    public final FileScanner scanner;
    public final VodScreen screen;
    public final ChapterNode category;
    public final ChapterNode parent;

    public ReloadRunnable(FileScanner scanner, VodScreen screen, ChapterNode category, ChapterNode parent) {
        this.scanner = scanner;
        this.screen = screen;
        this.category = category;
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            this.scanner.cancel();
            this.screen.loadCategory(this.category, this.parent);
        } catch (Exception error) {
            Clock.logError(error, null);
        }
    }
}
