/*
 * Finishes a background search: cancels the scanner, then opens the found category or shows a
 * nothing-found message when there is none. The two steps have separate try blocks, so a failing
 * cancel is logged and ends the task before anything is opened.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class SearchRunnable implements Runnable {
    public final FileScanner scanner;
    public final ChapterNode result;
    public final VodScreen screen;

    public SearchRunnable(FileScanner scanner, ChapterNode result, VodScreen screen) {
        this.scanner = scanner;
        this.result = result;
        this.screen = screen;
    }

    @Override
    public final void run() {
        ChapterNode category;
        try {
            this.scanner.cancel();
            category = this.result;
        } catch (Exception error) {
            Clock.logError(error, null);
            return;
        }
        VodScreen screen = this.screen;
        try {
            if (category != null) {
                // Flags 6 include bit 2, so openCategoryDefault passes a null parent. Bit 1 is
                // clear, so the result itself is opened rather than the tree root.
                VodScreen.openCategoryDefault(screen, category, null, 6);
                return;
            }
            FragmentActivity activity = screen.getActivity();
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.error_search_nothing_found));
        } catch (Exception error) {
            Clock.logError(error, null);
        }
    }
}
