package unnamed;

import kotlin.Unit;

/**
 * Kind 1: an action of a VOD item's menu is done; the screen opens its current category again, so
 * the list shows the item's new state.
 */
public final class ContextMenuHandler implements Function0<Unit> {
    public final VodScreen screen;
    public final ChapterNode item;
    public final int kind;

    public ContextMenuHandler(VodScreen screen, ChapterNode item, int kind) {
        this.screen = screen;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 1:
                if (screen.isAdded()) {
                    screen.restoreSelf(true);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
