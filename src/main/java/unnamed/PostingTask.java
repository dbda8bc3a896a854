package unnamed;

import kotlin.jvm.functions.Function0;

/** Runs a callback later on the main thread, e.g. once the active profile has been switched. */
public final class PostingTask implements Runnable {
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
}
