/*
 * Translates androidx lifecycle events into calls on a LifecycleObserver, then forwards the same
 * event to an optional next FlushListener, forming a chain. Ordinals follow Lifecycle.Event order:
 * start, resume, stop and destroy reach the observer, while create and pause only dereference it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleObserverAdapter implements FlushListener {

    public final LifecycleObserver observer;
    public final FlushListener next;

    public LifecycleObserverAdapter(LifecycleObserver lifecycleObserver, FlushListener next) {
        this.observer = lifecycleObserver;
        this.next = next;
    }

    @Override
    public final void deliver(EventSink eventSink, Lifecycle.Event event) {
        switch (event.ordinal()) {
            case 0:
                this.observer.getClass();
                break;
            case 1:
                this.observer.onStart();
                break;
            case 2:
                this.observer.onResume();
                break;
            case 3:
                this.observer.getClass();
                break;
            case 4:
                this.observer.onStop();
                break;
            case 5:
                this.observer.onDestroy();
                break;
            // ON_ANY is rejected and returns early, so the chained listener never sees it.
            case 6:
                Errors.fail("ON_ANY must not been send by anybody");
                return;
        }
        FlushListener listener = this.next;
        if (listener != null) {
            listener.deliver(eventSink, event);
        }
    }
}
