package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 19: the selection moved in a VOD screen's item list (position, item count). The item list
 * now holds the selection (VodScreen.dirMode off), the counters follow it and the background
 * shows the selected item.
 */
public final class ItemSelectionListener implements Function2<Integer, Integer, Unit> {
    public final int kind;
    public final VodScreen screen;

    public ItemSelectionListener(int kind, VodScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Unit invoke(Integer position, Integer count) {
        switch (kind) {
            case 19: {
                VodScreen screen = this.screen;
                screen.dirMode = false;
                screen.updateCounter();
                ChapterNode item = (ChapterNode) CollectionUtils.getOrNull(position, screen.itemList.items);
                if (item != null) {
                    screen.backgroundHolder.bindItem(item, screen.currentCategory);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
