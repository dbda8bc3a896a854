/*
 * Feeds lifecycle events to a LifecycleRegistry through a Handler, queueing each one as a
 * PendingAction at the front of the message queue.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycle;

import android.os.Handler;

import androidx.lifecycle.LifecycleService;

public final class ActionQueue {
    public final LifecycleRegistry dispatcher;
    public final Handler handler;
    public PendingAction pending;

    public ActionQueue(LifecycleService lifecycleService) {
        this.dispatcher = new LifecycleRegistry(lifecycleService);
        this.handler = new Handler();
    }

    public final void post(Lifecycle.Event event) {
        PendingAction pendingAction = this.pending;
        // If the previous event is still queued, it is dispatched right away so events keep their
        // order. Its done flag stops the handler from dispatching it a second time.
        if (pendingAction != null) {
            pendingAction.run();
        }
        PendingAction nextAction = new PendingAction(this.dispatcher, event);
        this.pending = nextAction;
        this.handler.postAtFrontOfQueue(nextAction);
    }
}
