package unnamed;

import android.os.Handler;

import java.lang.ref.WeakReference;

import kotlin.Unit;

/**
 * Deferred actions chosen by kind. Kind 5 (ThemedDialog.postWhenShowing, delayMs after a dialog
 * was shown) hands the dialog to a DialogDismissRunnable on the main thread, which closes it if
 * it is still showing and may close now, or waits the same time again.
 */
public final class DeferredAction5 implements Function0 {
    public final Object first;
    public final Object second;
    public final int kind;

    public DeferredAction5(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                ((Handler) Clock.mainHandler.getValue()).post(new DialogDismissRunnable((WeakReference) this.first, (Integer) this.second));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("DeferredAction5 kind " + this.kind);
        }
    }
}
