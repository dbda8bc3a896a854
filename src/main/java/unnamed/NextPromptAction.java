package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.VodPlayPresenter;

/**
 * Cancel of the next-episode prompt raised near the end of an item: the item is marked so the
 * prompt does not come back for it, and its end closes the screen instead of playing on.
 */
public final class NextPromptAction implements Function0<Unit> {
    public final ExoPlayerWrapper player;
    public final VodPlayPresenter presenter;
    public final ChapterNode item;
    public final int kind;

    public NextPromptAction(ExoPlayerWrapper player, VodPlayPresenter presenter, ChapterNode item, int kind) {
        this.player = player;
        this.presenter = presenter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        VodPlayPresenter presenter = this.presenter;
        if (presenter.nextPromptItem == item) {
            presenter.nextPromptItem = null;
        }
        presenter.queuedNextItem = item;
        return Unit.INSTANCE;
    }
}
