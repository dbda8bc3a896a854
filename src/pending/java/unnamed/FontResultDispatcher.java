package unnamed;

import android.graphics.Typeface;

// Dispatches font loading results to the appropriate callback.
public final class FontResultDispatcher {
public final Base64Codec callback;
public final CallbackExecutor executor;

public FontResultDispatcher(Base64Codec callback, CallbackExecutor executor) {
this.callback = callback;
this.executor = executor;
}

public final void dispatchResult(LoadResult result) {
int status = result.status;
CallbackExecutor executor = this.executor;
Base64Codec callback = this.callback;

if (status == 0) {
Typeface typeface = result.typeface;
executor.execute(new TypefaceApplyTask(callback, typeface));
} else {
executor.execute(new ErrorTask(callback, status));
}
}
}
