/*
 * Collects the loaded entries of one category in batches. Each batch is counted, passed through
 * filterItems and added to a TreeSet ordered by TrackSortComparator with the screen's sort key. A
 * sorted snapshot is then posted through postItems, together with a progress title. The
 * BooleanField shared with the caller records whether a non-empty snapshot has reached the screen.
 * That switches later snapshots to replace mode and turns on a 700 ms throttle between updates.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public final class ResultCollector implements ListFilter<ChapterNode> {
    /**
     * Running count of entries received across all batches, counted before filtering; it drives
     * the progress text.
     */
    public int loaded;
    /**
     * Expected total reported through onLimitChanged. It stays 0 until then, which makes the
     * progress show the bare count.
     */
    public int limit;
    public long lastUpdate;
    public final VodScreen screen;
    public final ChapterNode category;
    public final BooleanField flag;
    public final String prefix;
    public final ChapterNode parent;
    public final FileScanner scanner;
    /**
     * Because this is a TreeSet, entries the comparator ranks equal are kept only once, and each
     * snapshot comes out already sorted.
     */
    public final TreeSet<ChapterNode> sortedItems;

    public ResultCollector(VodScreen screen, ChapterNode category, BooleanField flag, String prefix, ChapterNode parent, FileScanner scanner) {
        this.screen = screen;
        this.category = category;
        this.flag = flag;
        this.prefix = prefix;
        this.parent = parent;
        this.scanner = scanner;
        SortOptions settings = screen.settings;
        String sortKey = settings.sortKey;
        this.sortedItems = new TreeSet<>(new TrackSortComparator(category, settings, sortKey));
    }

    @Override
    public final boolean accept(List<ChapterNode> list) {
        VodScreen screen = this.screen;
        ChapterNode category = this.category;
        // Returning false stops collection once the screen has left this category or its host.
        if (screen.currentCategory == category && screen.isAttachedToHost()) {
            int before = this.loaded;
            this.loaded = list.size() + before;
            ArrayList filtered = screen.filterItems(category, list);
            TreeSet<ChapterNode> sorted = this.sortedItems;
            sorted.addAll(filtered);
            long uptimeMillis = SystemClock.uptimeMillis();
            BooleanField shown = this.flag;
            // throttle list updates once the first batch is on screen
            if (shown.value && uptimeMillis - this.lastUpdate < 700L) {
                // Batches skipped here are still in sortedItems, so the next snapshot that gets
                // posted includes them.
                return true;
            }
            this.lastUpdate = uptimeMillis;
            int total = this.limit;
            int count = this.loaded;
            // A percentage is used while the total is larger than the count. Example: 150 of 600
            // passes 25 and "%" to StringUtils2.format. Once the count reaches the limit, or when
            // no limit is known, the raw count is shown.
            String progress = total > count ? StringUtils2.format(count * 100 / total, "%") : String.valueOf(count);
            String title = TextJoin.join(this.prefix, " \u00b7 ", progress);
            List snapshot = CollectionUtils.toList(sorted);
            boolean wasShown = shown.value;
            // The first snapshot goes with wasShown false, so LoadItemsRunnable appends and
            // restores the selection around parent. Later snapshots go with true and replace the
            // whole list. postItems returns false for an empty snapshot, which leaves the flag
            // unset.
            shown.value = screen.postItems(category, this.parent, this.scanner, snapshot, wasShown) || shown.value;
            RecyclerView listView = screen.listView;
            long delay = -1L;
            WeakReference<RecyclerView> viewRef = new WeakReference<>(listView);
            ProgressTitleRunnable runnable = new ProgressTitleRunnable(viewRef, screen, category, title);
            if (delay <= 0L) {
                ((Handler) Clock.mainHandler.getValue()).post(runnable);
                return true;
            }
            ((Handler) Clock.mainHandler.getValue()).postDelayed(runnable, delay);
            return true;
        }
        return false;
    }

    @Override
    public final void onLimitChanged(int limit) {
        this.limit = limit;
    }

    /**
     * Shows the progress title on a single line with middle ellipsis, but only while the list is
     * attached and the category is unchanged.
     */
    public static final class ProgressTitleRunnable implements Runnable {
        public final WeakReference<RecyclerView> viewRef;
        public final VodScreen screen;
        public final ChapterNode category;
        public final String path;

        public ProgressTitleRunnable(WeakReference<RecyclerView> weakReference, VodScreen screen, ChapterNode category, String path) {
            this.viewRef = weakReference;
            this.screen = screen;
            this.category = category;
            this.path = path;
        }

        @Override
        public final void run() {
            try {
                RecyclerView recyclerView = this.viewRef.get();
                if (recyclerView != null && recyclerView.isAttachedToWindow()) {
                    VodScreen screen = this.screen;
                    if (screen.currentCategory == this.category) {
                        screen.setPathText(this.path, true);
                    }
                }
            } catch (Exception error) {
                Clock.logError(error, null);
            }
        }
    }
}
