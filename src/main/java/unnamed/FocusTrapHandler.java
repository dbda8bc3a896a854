package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A VOD screen list's new first item (DpadListController.onFirstItemChanged). Kind 0 is the
 * folder list, kind 1 the item list: while that list holds the focus, the background shows the
 * item that now comes first.
 */
public final class FocusTrapHandler implements Function1 {
    public final VodScreen screen;
    public final int kind;

    public FocusTrapHandler(VodScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        DpadListController<ChapterNode> list;
        switch (kind) {
            case 0:
                list = screen.dirAdapter;
                break;
            case 1:
                list = screen.itemList;
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
        if (list != null && list.recyclerView.hasFocus()) {
            screen.backgroundHolder.bindItem((ChapterNode) item, screen.currentCategory);
        }
        return Unit.INSTANCE;
    }
}
