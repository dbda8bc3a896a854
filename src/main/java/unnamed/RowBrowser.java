package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A page of item rows below a header list, inside a host fragment. Up and down move between the
 * rows (KeyNavigationListener2), menu opens the selected item's menu.
 */
public final class RowBrowser {
    public final Fragment hostFragment;
    public final DpadListController<?> headerList;
    public final List<RowState> rows = new ArrayList<>();
    public final Function1<PageItem, ?> onItemMenu;

    public RowBrowser(Fragment hostFragment, DpadListController<?> headerList, Function1<PageItem, ?> onItemMenu) {
        this.hostFragment = hostFragment;
        this.headerList = headerList;
        this.onItemMenu = onItemMenu;
    }

    /** Moves focus to the row at index; an index past either end is ignored. */
    public final void focusRow(int index) {
        if (index >= 0 && index < this.rows.size()) {
            this.rows.get(index).listController.requestFocusWhenReady();
        }
    }

    public final void openItemMenu(PageItem item) {
        if (this.onItemMenu != null) {
            this.onItemMenu.invoke(item);
        }
    }
}
