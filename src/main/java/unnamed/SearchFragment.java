/*
 * Search screen hosted inside a BrowseFragment. onViewCreated starts an Analytics3 session and
 * builds a SearchController from the one-shot pendingItems and autoFocus values. Closing the panel
 * first tries to jump back to the section the search came from and otherwise steps the parent
 * back. onDestroy drops the panel and tears down the shared session state once the active count
 * reaches zero.
 */
package unnamed;

import android.view.View;

import java.util.List;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.R;

// Fragment for search screens
public final class SearchFragment extends BaseFragment implements BackHandler {
    /**
     * Set before the view is created; used once and cleared in onViewCreated.
     */
    public List<String> pendingItems;
    public boolean autoFocus = false;
    public SearchController panel;
    /**
     * Section the search was opened from, which decides where back navigation goes; null means no
     * section jump.
     */
    public ScreenType section;

    @Override
    public final int getLayoutResId() {
        return R.layout.search_panel;
    }

    @Override
    public final String getLogTag() {
        return "search";
    }

    /**
     * Performs the navigation as well as reporting it. For the listed section ordinals it tells
     * the parent to show that screen and returns true. A null section, a parent that is not a
     * BrowseFragment, or any other ordinal returns false without navigating.
     */
    @Override
    public final boolean usesBackStack() {
        var section = this.section;
        if (section == null) return false;

        var browse = (getParentFragment() instanceof BrowseFragment) ? (BrowseFragment) getParentFragment() : null;
        if (browse == null) return false;

        switch (section.ordinal()) {
            case 1:
                browse.showFavorites();
                return true;
            case 3:
                browse.showPrograms();
                return true;
            case 4:
            case 5:
            case 6:
                // These three ordinals share one channel-screen call with mostly null arguments
                // and the value 15.
                BrowseFragment.showChannel(browse, null, null, false, null, 15);
                return true;
            case 7:
                browse.showRecordings();
                return true;
            case 8:
                browse.showHistory();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean shouldRequestFocusOnResume() {
        return false;
    }

    @Override
    public final ScreenType getScreenType() {
        return ScreenType.Search;
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        var browse = (getParentFragment() instanceof BrowseFragment) ? (BrowseFragment) getParentFragment() : null;

        Analytics3.startSession();

        // Build the search panel with the pending items
        var panel = new SearchController(
                requireContext(),
                view,
                pendingItems,
                autoFocus,
                null,
                null,
                new ChannelCheckTask(browse, 1),
                this::close,
                96
        );
        this.panel = panel;

        // Cleared so a recreated view does not reuse the same items or focus request.
        pendingItems = null;
        autoFocus = false;
    }

    /** The panel was dismissed: back to the section search was opened from, else one screen back. */
    public final Object close() {
        if (!usesBackStack()) {
            var browse = (getParentFragment() instanceof BrowseFragment) ? (BrowseFragment) getParentFragment() : null;
            if (browse != null) browse.navigateBack();
        }
        // Returns Unit because the panel receives close as a Kotlin function reference.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final boolean requestFocus() {
        var p = panel;
        // Returns false before the view exists or after destroy.
        if (p == null) return false;
        var searchPanel = p.panel;
        // With results shown it returns true without moving focus; otherwise it reports whether
        // the query field took focus.
        return searchPanel.hasResults() || searchPanel.queryField.requestFocus();
    }

    @Override
    public final void onDestroy() {
        var p = panel;
        // Bumps the panel's version counter, then drops the reference, so requestFocus returns
        // false afterwards.
        if (p != null) p.version.incrementAndGet();
        panel = null;

        // The last open search releases the shared session state
        if (Analytics3.activeCount.decrementAndGet() <= 0) {
            EventBus.unregister(Analytics3.listener);
            Analytics3.generation.incrementAndGet();
            Analytics3.store.reset();
        }

        super.onDestroy();
    }
}
