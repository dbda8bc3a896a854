package unnamed;

import studio.daldefen.ottnavigator.App;

/**
 * The task StartupTask2 schedules 30 s after launch while PlayerFlags is on (kind 13, with the
 * App). Its body is lost: it throws.
 */
public final class PlayerStartupTask implements Function0 {
    public final int kind;
    public final App app;

    public PlayerStartupTask(int kind, App app) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
