/*
 * Adapts an OkHttp asynchronous call to a coroutine continuation. onFailure resumes it with a
 * failure result unless the call was cancelled, and onResponse resumes it with the response.
 * invoke, used as the cancellation handler, cancels the underlying call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.functions.Function1;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CancellableCallback implements Callback, Function1 {
    public final Call call;
    public final CancellableContinuation continuation;

    public CancellableCallback(Call call, CancellableContinuation continuation) {
        this.call = call;
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // A cancelled call still reports a failure here; skipping that case leaves cancelled calls
        // to the cancellation path instead of resuming with an IOException.
        if (!call.isCanceled()) {
            Object failure = ResultKt.createFailure(iOException);
            this.continuation.resumeWith(failure);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // If the continuation is cancelled before the response is delivered, this handler closes
        // the response so its body is not left open.
        this.continuation.resume(response, cause -> {
            response.close();
            return Unit.INSTANCE;
        });
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Errors from cancel are swallowed so the handler always returns Unit.INSTANCE.
            this.call.cancel();
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
