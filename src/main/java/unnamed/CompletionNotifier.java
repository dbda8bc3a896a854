package unnamed;

import kotlin.Unit;

/** Holds the callback run when a job completes; a null callback means nobody waits for it. */
public final class CompletionNotifier {
    public Function0<Unit> onComplete;

    public CompletionNotifier(Function0<Unit> onComplete) {
        this.onComplete = onComplete;
    }
}
