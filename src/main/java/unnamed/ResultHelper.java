package unnamed;

import kotlin.Result;

/** The failure a kotlin.Result value holds, or null for a success. */
public final class ResultHelper {
    private ResultHelper() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
