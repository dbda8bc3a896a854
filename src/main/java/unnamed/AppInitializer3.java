package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.App;

/**
 * Work the start-up work (AppInitializer2 kind 0) hands to the background executor,
 * picked by kind. The body of kind 2 is lost in this copy; like the other lost tasks the start
 * schedules, it does nothing, so that the start does not fail. Any other kind throws.
 */
public final class AppInitializer3 implements Function0 {
    public final App app;
    public final int kind;

    public AppInitializer3(App app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
