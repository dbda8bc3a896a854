package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 23: the selection moved in a VOD screen's folder list (position, folder count). The folder
 * list now holds the selection (VodScreen.dirMode on), the counters follow and the background
 * shows the selected folder.
 */
public final class DirSelectionListener implements Function2<Integer, Integer, Unit> {
    public final int kind;
    public final VodScreen screen;

    public DirSelectionListener(int kind, VodScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Unit invoke(Integer position, Integer count) {
        switch (kind) {
            case 23: {
                VodScreen screen = this.screen;
                DpadListController<ChapterNode> dirs = screen.dirAdapter;
                screen.dirMode = true;
                screen.updateCounter();
                ChapterNode item = dirs != null ? (ChapterNode) CollectionUtils.getOrNull(position, dirs.items) : null;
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
