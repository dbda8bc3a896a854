package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.recording.Recording;

/**
 * The item-to-text step of CollectionUtils.joinToString. Kind 6: a recording by its title (the
 * player's list of the other recordings running now). Kind 23: an index page by its number (the
 * catalog store's list of the loaded pages).
 */
public final class LabelLambda implements Function1 {
    public final int kind;

    public LabelLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 6:
                return ((Recording) obj).title;
            case 23:
                return String.valueOf(((FileIndexCache.Page) obj).page);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
