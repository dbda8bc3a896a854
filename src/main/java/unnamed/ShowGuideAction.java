package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.BrowseFragment;

/** Left for the main screen by the player's guide key: opens the TV guide there when it resumes. */
public final class ShowGuideAction implements Function1 {
    public final int kind;

    public ShowGuideAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object fragment) {
        ((BrowseFragment) fragment).showPrograms();
        return Unit.INSTANCE;
    }
}
