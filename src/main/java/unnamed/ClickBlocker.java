/*
 * Lays a temporary clickable overlay over a ViewGroup held weakly and starts queued
 * ScreenController tasks. isAttached needs a pending dispatch runnable, a Handler and a live view,
 * and both block and dispatchNext do nothing without them. block hides the children, adds the
 * overlay once and schedules a ViewCleanupTask 500 ms later. unblock cancels both scheduled
 * runnables, runs the cleanup at once and drops the handler, so isAttached stays false until the
 * fields are set again.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class ClickBlocker {
    public final LinkedList<ScreenController> tasks;
    public DispatchRunnable16 pendingTask;
    public Handler handler;
    public ViewCleanupTask blockerTask;
    /**
     * Held weakly so this object does not keep the view alive; each use rechecks get for null.
     */
    public final WeakReference<ViewGroup> viewRef;
    public boolean blocking;
    /**
     * Queue polled by dispatchNext, one task per call; it starts empty.
     */
    public LinkedList<ScreenController> pendingTasks;

    public ClickBlocker(WeakReference<ViewGroup> viewRef, LinkedList<ScreenController> tasks) {
        this.viewRef = viewRef;
        this.tasks = tasks;
        this.pendingTasks = new LinkedList();
    }

    public final boolean isAttached() {
        return this.pendingTask != null && this.handler != null && this.viewRef.get() != null;
    }

    public final void block() {
        if (isAttached()) {
            Logger5 logger5 = Clock.handler;
            WeakReference<ViewGroup> weakReference = this.viewRef;
            ViewGroup viewGroup = weakReference.get();
            if (viewGroup != null) {
                int i = 0;
                // 8 is View.GONE. If getChildAt returns null, the index error is raised and no
                // overlay is added.
                while (i < viewGroup.getChildCount()) {
                    View childAt = viewGroup.getChildAt(i);
                    i++;
                    if (childAt == null) {
                        Helpers.throwIndexOutOfBounds();
                        return;
                    }
                    childAt.setVisibility(8);
                }
            }
            // The flag is set before the overlay is added, so later calls only hide the children
            // again instead of stacking overlays.
            if (!this.blocking) {
                this.blocking = true;
                ViewGroup viewGroup2 = weakReference.get();
                if (viewGroup2 != null) {
                    View view = new View(viewGroup2.getContext());
                    // MATCH_PARENT on both sides, clickable and raised to elevation 100, so the
                    // overlay covers the group and takes touches before its siblings do.
                    view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    view.setClickable(true);
                    view.setElevation(100.0f);
                    view.setTag("click_blocker");
                    viewGroup2.addView(view);
                    ViewCleanupTask viewCleanupTask = new ViewCleanupTask(viewGroup2, view, this, 0);
                    this.blockerTask = viewCleanupTask;
                    Handler handler = this.handler;
                    if (handler != null) {
                        handler.postDelayed(viewCleanupTask, 500L);
                    }
                }
            }
        }
    }

    /**
     * Starts the next task from pendingTasks on the Clock handler, giving it this blocker as host.
     * The delay is -1, so the runnable is posted without delay. An empty queue does nothing, and
     * an exception from onStart is logged instead of thrown.
     */
    public final void dispatchNext() {
        if (!isAttached()) {
            return;
        }
        Logger5 logger5 = Clock.handler;
        long delay = Integer.valueOf(-1).longValue();
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                try {
                    ClickBlocker blocker = ClickBlocker.this;
                    ScreenController task = blocker.pendingTasks.poll();
                    if (task == null) {
                        return;
                    }
                    task.host = blocker;
                    task.onStart();
                } catch (Exception e) {
                    Logger5 logger5 = Clock.handler;
                    Clock.logError(e, null);
                }
            }
        };
        if (delay <= 0) {
            ((Handler) Clock.handler.getValue()).post(runnable);
            return;
        }
        ((Handler) Clock.handler.getValue()).postDelayed(runnable, delay);
    }

    /**
     * Callbacks are removed before the handler is dropped; after handler is null they could no
     * longer be cancelled.
     */
    public final void unblock() {
        Handler handler;
        Logger5 logger5 = Clock.handler;
        DispatchRunnable16 dispatchRunnable16 = this.pendingTask;
        if (dispatchRunnable16 != null && (handler = this.handler) != null) {
            handler.removeCallbacks(dispatchRunnable16);
        }
        this.pendingTask = null;
        ViewCleanupTask viewCleanupTask = this.blockerTask;
        if (viewCleanupTask != null) {
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.removeCallbacks(viewCleanupTask);
            }
            // Running the cleanup directly removes the overlay now instead of after the 500 ms
            // delay.
            viewCleanupTask.run();
        }
        this.handler = null;
    }
}
