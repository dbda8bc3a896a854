package unnamed;

import androidx.core.graphics.TypefaceCompat;

/**
 * The font provider's failure task (FontResultDispatcher posts it on the callback executor when a
 * font request fails): tells the callback the request failed, with the reason code.
 */
public final class ErrorTask implements Runnable {
    public final TypefaceCompat.ResourcesCallbackAdapter callback;
    public final int reason;

    public ErrorTask(TypefaceCompat.ResourcesCallbackAdapter callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public final void run() {
        this.callback.onTypefaceRequestFailed(this.reason);
    }
}
