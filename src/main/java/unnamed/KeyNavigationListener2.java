/*
 * Key listener whose behavior is chosen by kind: 0 serves a VOD catalog holder, and any other
 * value moves focus across a row browser's rows. Returning true consumes the key; false leaves it
 * to the view's default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class KeyNavigationListener2 implements View.OnKeyListener {

    public final int kind;

    public final Object receiver;

    public final Object argument;

    public KeyNavigationListener2(Object obj, Object obj2, int i10) {
        this.kind = i10;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i10, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                ChannelLoader.VodCatalogHolder vodCatalogHolder = (ChannelLoader.VodCatalogHolder) this.receiver;
                ChannelLoader channelLoader = (ChannelLoader) this.argument;
                // Only ACTION_DOWN (0) is handled, so key-up events pass through.
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                // Up (19) and down (20) only flag key navigation and let the default focus move
                // run; search (84) opens search and is consumed.
                if (i10 == 19 || i10 == 20) {
                    vodCatalogHolder.keyNavigated = true;
                    return false;
                }
                if (i10 != 84) {
                    return false;
                }
                ChannelLoader.openSearch(channelLoader);
                return true;
            default:
                RowBrowser rowBrowser = (RowBrowser) this.receiver;
                Object obj = ((StringField) this.argument).value;
                RowState rowState = obj == null ? null : (RowState) obj;
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                int indexOf = rowBrowser.rows.indexOf(rowState);
                DpadListController dpadListController = rowState.listController;
                int currentPosition = dpadListController.getCurrentPosition();
                // Up goes to the previous row, or from row 0 to the header list when that list is
                // visible (0 is View.VISIBLE); the key is consumed either way.
                if (i10 == 19) {
                    if (indexOf > 0) {
                        rowBrowser.focusRow(indexOf - 1);
                    } else if (rowBrowser.headerList.recyclerView.getVisibility() == 0) {
                        rowBrowser.headerList.requestFocusWhenReady();
                    }
                    return true;
                }
                // Down is consumed and passed to focusRow even from the last row.
                if (i10 == 20) {
                    rowBrowser.focusRow(indexOf + 1);
                    return true;
                }
                // Left stays with the list unless at position 0; there only the first press
                // (repeat count 0) hands control to the hosting BrowseFragment, so a held key
                // fires it once.
                if (i10 == 21) {
                    if (currentPosition > 0) {
                        return false;
                    }
                    if (keyEvent.getRepeatCount() == 0) {
                        androidx.fragment.app.Fragment cVar = rowBrowser.hostFragment;
                        BrowseFragment browseFragment = cVar instanceof BrowseFragment ? (BrowseFragment) cVar : null;
                        if (browseFragment != null) {
                            browseFragment.onNavigateLeft();
                        }
                    }
                    return true;
                }
                // Right (22) is consumed only at the last item, which keeps focus in the row; menu
                // (82) opens the selected item's menu if there is one; other keys pass through.
                if (i10 != 22) {
                    if (i10 != 82) {
                        return false;
                    }
                    PageItem pageItem = (PageItem) dpadListController.getSelectedItem();
                    if (pageItem != null) {
                        rowBrowser.openItemMenu(pageItem);
                    }
                } else if (currentPosition < dpadListController.items.size() - 1) {
                    return false;
                }
                return true;
        }
    }
}
