package unnamed;

import kotlin.Unit;

/**
 * Tasks of the VOD folder screen by kind. Kind 1 runs when an item's details card, opened from the
 * screen's list, is closed: while the screen is shown its list is drawn again, so marks changed on
 * the card (watched, favourite) show, as the catalog screen does for its tiles (TaskDispatcher's
 * default kind). Any other kind throws.
 */
public final class VodScreenTask implements Function0 {
    public final int kind;
    public final VodScreen screen;

    public VodScreenTask(int kind, VodScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                VodScreen screen = this.screen;
                if (screen.isAdded() && screen.getView() != null) {
                    DpadListController<ChapterNode> list = screen.itemList;
                    if (list != null) {
                        list.refresh();
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
