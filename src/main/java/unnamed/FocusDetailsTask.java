package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Posted 350 ms after a catalog tile takes the focus (CatalogViews.setFocusedItem). When the view
 * still lives and the tile is still the focused one but its entry was not at hand, the entry is
 * loaded and the description and background show it.
 */
public final class FocusDetailsTask implements Runnable {
    public final WeakReference<View> reference;
    public final SortableCatalogScreen screen;
    public final VodRow row;
    public final SortableCatalogScreen.CatalogViews views;

    public FocusDetailsTask(WeakReference<View> reference, SortableCatalogScreen screen, VodRow row,
            SortableCatalogScreen.CatalogViews views) {
        this.reference = reference;
        this.screen = screen;
        this.row = row;
        this.views = views;
    }

    @Override
    public final void run() {
        try {
            View root = reference != null ? reference.get() : null;
            if (root == null || !root.isAttachedToWindow()) {
                return;
            }
            final SortableCatalogScreen screen = this.screen;
            if (!ObjectUtils.areEqual(screen.focusedItem, row) || screen.focusedChapter != null) {
                return;
            }
            screen.withItem(row, new Function1<ChapterNode, Unit>() {
                @Override
                public Unit invoke(ChapterNode chapter) {
                    if (ObjectUtils.areEqual(screen.focusedItem, row)) {
                        screen.focusedChapter = chapter;
                        views.showDetails(row, chapter);
                        screen.backgroundHelper.bindItem(chapter, null);
                    }
                    return Unit.INSTANCE;
                }
            });
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
