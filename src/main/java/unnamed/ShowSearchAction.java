package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.BrowseFragment;

/** Left for the main screen by the player's search key: opens the search there when it resumes. */
public final class ShowSearchAction implements Function1 {
    public final int kind;

    public ShowSearchAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object fragment) {
        BrowseFragment.openSearch((BrowseFragment) fragment, null, 0);
        return Unit.INSTANCE;
    }
}
