/*
 * Kotlin callback that, when invoked with a Throwable or null, removes a pre-draw listener from
 * the observer it was added to, or from the view's current observer if that one has died.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.view.ViewTreeObserver;

public final class PreDrawListenerRemover implements Function1 {
    public final ViewOwner owner;
    public final ViewTreeObserver observer;
    public final ViewTreeObserver.OnPreDrawListener listener;

    public PreDrawListenerRemover(ViewOwner owner, ViewTreeObserver observer, ViewTreeObserver.OnPreDrawListener listener) {
        this.owner = owner;
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object o) {
        // The throwable is cast but never read; removal happens in every case.
        Throwable it = (Throwable) o;
        // A dead observer can no longer be used, so fall back to the view's current one.
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this.listener);
        } else {
            this.owner.view.getViewTreeObserver().removeOnPreDrawListener(this.listener);
        }

        return Unit.INSTANCE;
    }
}
