/*
 * Handles a newly focused item: it fills or clears the description view, then, in side-by-side
 * mode, moves the presenter to page newState, rebuilds the shared group and channel pair, and
 * reports the focus through RowsPresenter.onItemFocused.
 */
package unnamed;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class PlaybackStateUpdater implements Function1 {

    public final RowsPresenter controller;
    public final int newState;

    public PlaybackStateUpdater(RowsPresenter presenter, int newState) {
        this.controller = presenter;
        this.newState = newState;
    }

    @Override
    public Object invoke(Object o) {
        final RowsPresenter presenter = controller;
        Pair pair;
        ShowDescriptionView showDescriptionView = presenter.presenter.descriptionView;
        // A null item clears the description view and any other item is bound to it; both steps
        // are skipped when no view is attached.
        if (o == null) {
            if (showDescriptionView != null) {
                showDescriptionView.clear(false);
            }
        } else {
            if (showDescriptionView != null) {
                ShowDescriptionView.bind(showDescriptionView, o, null, 14);
            }
        }
        // Outside side-by-side mode nothing further runs, not even onItemFocused.
        if (presenter.sideBySide) {
            int currentPage = presenter.currentPage;
            int newState = this.newState;
            // The pair and column widths change only when the page actually changes; onItemFocused
            // runs either way.
            if (newState != currentPage) {
                presenter.currentPage = newState;
                // Pages 3 and 4 take the group plus the item selected in page adapter 2, page 2
                // takes only the group, and any other page clears both.
                if (!(newState == 3 || newState == 4)) {
                    if (newState != 2) {
                        pair = new Pair(null, null);
                    } else {
                        ChannelGroup group;
                        // A pending group takes precedence over the group already stored in the
                        // presenter's pair.
                        ChannelGroup pendingItem = presenter.pendingItem;
                        if (pendingItem != null) {
                            group = pendingItem;
                        } else {
                            group = presenter.presenter.pair.first;
                        }
                        pair = new Pair(group, null);
                    }
                } else {
                    ChannelGroup group = presenter.pendingItem;
                    if (group == null) {
                        group = presenter.presenter.pair.first;
                    }
                    DpadListController<Object> pageAdapter = presenter.pageAdapters.get(2);
                    Object selectedChannel = pageAdapter != null ? pageAdapter.getSelectedItem() : null;
                    // A missing adapter, or a selected item that is not a Channel2, leaves the
                    // channel null.
                    pair = new Pair(group, (Channel2)(!(selectedChannel instanceof Channel2) ? null : selectedChannel));
                }
                // The new pair is stored before the column widths are applied.
                presenter.presenter.pair = new Pair3<>((ChannelGroup) pair.getFirst(), (Channel2) pair.getSecond());
                presenter.applyColumnWidths();
            }
            RowsPresenter.onItemFocused(presenter, this.newState, o);
        }
        return Unit.INSTANCE;
    }
}
