/*
 * Shows the empty state of a category after loading found nothing, and runs on the main thread. It
 * cancels the scanner whenever the view is still attached, then acts only if the screen still
 * shows that category. A search group gets a nothing-found message; other categories fill the
 * empty text view. Focus is then placed for D-pad use, the genre filter is hidden and the host is
 * notified.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class EmptyStateRunnable implements Runnable {
    public final WeakReference<View> viewRef;
    public final FileScanner scanner;
    public final VodScreen screen;
    public final ChapterNode category;

    public EmptyStateRunnable(WeakReference<View> weakReference, FileScanner scanner, VodScreen screen, ChapterNode category) {
        this.viewRef = weakReference;
        this.scanner = scanner;
        this.screen = screen;
        this.category = category;
    }

    @Override
    public final void run() {
        VodScreen screen = this.screen;
        try {
            View view = this.viewRef.get();
            if (view != null && view.isAttachedToWindow()) {
                // The cancel comes before the category check, so the scanner is stopped even when
                // the user has already moved to another category.
                this.scanner.cancel();
                ChapterNode current = screen.currentCategory;
                ChapterNode category = this.category;
                if (current == category) {
                    EntryKind kind = category.kind;
                    if (kind == EntryKind.SearchGroup) {
                        FragmentActivity activity = screen.getActivity();
                        UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.error_search_nothing_found));
                    } else {
                        TextView emptyView = screen.emptyView;
                        // Favorites get their own empty text; every other kind shares the generic
                        // catalog message.
                        int messageId = kind == EntryKind.Favorite ? R.string.vod_catalog_favorites_empty : R.string.vod_catalog_empty;
                        emptyView.setText(App.appContext.getString(messageId));
                        screen.emptyView.setVisibility(0);
                    }
                    StreamHost host = StreamUtils.getHostAs(screen);
                    // Focus is moved only when there is no host or the host is active, and never
                    // in touch mode. An embedded screen lets the host focus its content; a
                    // standalone screen focuses the folder name so the D-pad has a starting point.
                    if (host == null || host.isActive()) {
                        View root = screen.getView();
                        if (root != null && !root.isInTouchMode()) {
                            if (screen.isAttachedToHost()) {
                                StreamHost focusHost = StreamUtils.getHostAs(screen);
                                if (focusHost != null) {
                                    focusHost.focusContent();
                                }
                            } else {
                                screen.dirNameView.requestFocus();
                            }
                        }
                    }
                    screen.filterGenresButton.setVisibility(View.GONE);
                    StreamHost changedHost = StreamUtils.getHostAs(screen);
                    if (changedHost != null) {
                        changedHost.notifyChanged();
                    }
                }
            }
        } catch (Exception error) {
            Clock.logError(error, null);
        }
    }
}
