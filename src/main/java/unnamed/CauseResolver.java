package unnamed;

import kotlin.jvm.functions.Function0;

/** Lazy root cause of a playback error: the innermost cause of its cause, else of the error. */
public final class CauseResolver implements Function0 {
    public final Throwable cause;
    public final Throwable error;

    public CauseResolver(Throwable cause, Throwable error, int flags) {
        this.cause = cause;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        Throwable root = cause != null ? cause : error;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        return root;
    }
}
