/*
 * Routes a font request's outcome to a TypefaceCompat callback adapter through the given executor.
 */
package unnamed;

import android.graphics.Typeface;

// Dispatches font loading results to the appropriate callback.
public final class FontResultDispatcher {
public final androidx.core.graphics.TypefaceCompat.ResourcesCallbackAdapter callback;
public final java.util.concurrent.Executor executor;

public FontResultDispatcher(androidx.core.graphics.TypefaceCompat.ResourcesCallbackAdapter callback, java.util.concurrent.Executor executor) {
this.callback = callback;
this.executor = executor;
}

/**
 * Status 0 unwraps the typeface and runs TypefaceApplyTask; any other status runs ErrorTask with
 * that code. Either way the work is handed to the executor rather than run here.
 */
public final void dispatchResult(Object result) {
int status = androidx.core.provider.FontRequestWorkerBridge.resultCode(result);
java.util.concurrent.Executor executor = this.executor;
androidx.core.graphics.TypefaceCompat.ResourcesCallbackAdapter callback = this.callback;

if (status == 0) {
Typeface typeface = androidx.core.provider.FontRequestWorkerBridge.typeface(result);
executor.execute(new TypefaceApplyTask(callback, typeface));
} else {
executor.execute(new ErrorTask(callback, status));
}
}
}
