package unnamed;

import kotlin.ResultKt;

/** Unwrapping a kotlin.Result value handed to a continuation: a failure is thrown. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void check(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
