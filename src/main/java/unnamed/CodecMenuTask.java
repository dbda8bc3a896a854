package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.VodPlayMenu;

/**
 * Player menu rows, by kind. Kind 3 (the VOD player's "switch decoder" row): the current item is
 * opened again through the navigator with the player choice (flags 56), as the channel menu's
 * row of the same name does.
 */
public final class CodecMenuTask implements Function0 {
    public final int kind;
    public final Object target;

    public CodecMenuTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3: {
                VodPlayMenu menu = (VodPlayMenu) this.target;
                ChapterNode item = menu.player.playData.currentItem;
                if (item != null) {
                    TreeIndex.open(AppState2.navigator, menu.activity, item, false, 56);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
