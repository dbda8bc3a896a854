package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;

/**
 * The check the post-launch sequence (StartupTask2 kind 1) schedules 5 s after it runs. Its body
 * is lost in this copy; like the other lost tasks the start schedules, kind 0 does nothing, so
 * that the start does not fail. Any other kind throws.
 */
public final class StartupCheckTask implements Function0 {
    public final App app;
    public final int kind;

    public StartupCheckTask(App app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
