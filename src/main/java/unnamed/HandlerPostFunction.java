package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.os.Handler;

/**
 * Posts an ErrorAwareRunnable for each string it receives on the Clock handler. The delay is fixed at
 * -1, so every post happens at once.
 */
public final class HandlerPostFunction implements Function1 {
    public final FileScanner scanner;
    public final TaskHost callback;

    public HandlerPostFunction(FileScanner fileScanner, TaskHost resultCallback4) {
        this.scanner = fileScanner;
        this.callback = resultCallback4;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Logger5 logger5 = Clock.handler;
        long delay = Integer.valueOf(-1).longValue();
        ErrorAwareRunnable runnable = new ErrorAwareRunnable(it, this.scanner, this.callback);
        // A non-positive delay posts the task right away
        if (delay <= 0L) {
            ((Handler) Clock.handler.getValue()).post(runnable);
        } else {
            ((Handler) Clock.handler.getValue()).postDelayed(runnable, delay);
        }
        return Unit.INSTANCE;
    }
}
