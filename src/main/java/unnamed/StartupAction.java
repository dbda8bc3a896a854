package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;

/**
 * The task StartupTask2 posts on AppState2 right after the launch analytics (kind 13, with the
 * App). Which work it did is not known from its one caller: it does nothing, so the launch goes on.
 */
public final class StartupAction implements Function0 {
    public final int kind;
    public final App app;

    public StartupAction(int kind, App app) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
