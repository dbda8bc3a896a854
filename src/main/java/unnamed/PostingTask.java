package unnamed;

import kotlin.jvm.functions.Function0;

/** Runs a callback later on the main thread, e.g. once the active profile has been switched. */
public final class PostingTask implements Runnable, Function0<kotlin.Unit> {
    public final Function0<?> callback;
    public final int kind;

    public PostingTask(Function0<?> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.callback.invoke();
    }

    /** As run, for Clock.post, which takes a function. */
    @Override
    public final kotlin.Unit invoke() {
        run();
        return kotlin.Unit.INSTANCE;
    }
}
