package unnamed;

import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.App;

/** Start-up work the start checks (AppInitializer2) hand to the background executor, picked by kind. */
public final class AppInitializer3 implements Function0 {
    public final App app;
    public final int kind;

    public AppInitializer3(App app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("AppInitializer3 kind " + this.kind + " is lost in this copy");
    }
}
