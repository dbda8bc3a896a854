/*
 * Ties an image request's lifetime to its view's window attachment. obtainRequest hands out a
 * ViewDisposable, and release schedules teardown of the pending tracker on the main dispatcher.
 * The attach callbacks cancel the tracker's job on detach and resubmit its request on reattach.
 * isAttached links the two halves: a reattach with a pending tracker lets the next main-thread
 * obtainRequest reuse the current disposable once.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineStart;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

public final class ViewRequestManager implements View.OnAttachStateChangeListener {

    public final View view;
    public ViewDisposable viewDisposable;
    public StandaloneJob currentRequestJob;
    public ViewTargetRequestTracker pendingRequest;
    public boolean isAttached;

    public ViewRequestManager(View view) {
        this.view = view;
    }

    /**
     * Reuse needs an existing disposable, a call on the main looper's thread and isAttached set by
     * a reattach. Any other call builds a new disposable with the given controller.
     */
    public final synchronized ViewDisposable obtainRequest(
            ContentPolicyWrapper requestManager
    ) {
        ViewDisposable currentRequest = viewDisposable;

        if (currentRequest != null) {
            Bitmap.Config[] configs = ImageUtils.bitmapConfigs;

            if (Equality.areEqual(Looper.myLooper(), Looper.getMainLooper())
                    && isAttached) {

                // Clearing the flag limits reuse to a single call per reattach.
                isAttached = false;

                currentRequest.controller = requestManager;

                return currentRequest;
            }
        }

        // If we get here, we can't recycle the current job.
        if (currentRequestJob != null) {
            // Cancelling a release job that has not yet run keeps it from clearing pendingRequest
            // after this new request is handed out.
            currentRequestJob.cancel(null);
        }
        currentRequestJob = null;

        viewDisposable = new ViewDisposable(view, requestManager);

        return viewDisposable;
    }

    /**
     * Cancels any earlier release job before scheduling a new one, so currentRequestJob tracks
     * only the latest.
     */
    public final synchronized void release() {
        if (currentRequestJob != null) {
            currentRequestJob.cancel(null);
        }

        JobContext mainContext = MainDispatcherHolder.dispatcher.getImmediate();

        // Disposes the pending request and clears it.
        final class ReleaseBlock extends SuspendBlock implements Function22<JobScope, SuspendContinuation<? super Unit>, Object> {
            public ReleaseBlock(SuspendContinuation<? super ReleaseBlock> continuation) {
                super(continuation);
            }

            @Override
            public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
                return new ReleaseBlock((SuspendContinuation<? super ReleaseBlock>) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((ReleaseBlock) create((JobScope) scope, (SuspendContinuation) continuation)).invokeSuspend(Unit.instance);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // A failed result delivered on resumption is rethrown here before any teardown
                // runs.
                ResultChecks.throwOnFailure(result);
                ViewRequestManager manager = ViewRequestManager.this;
                ViewTargetRequestTracker tracker = manager.pendingRequest;
                // Cancels the tracker's job, then unregisters the target if it observes the
                // lifecycle, then unregisters the tracker itself.
                if (tracker != null) {
                    ObservableLifecycle lifecycle = tracker.lifecycle;
                    tracker.job.cancel(null);
                    RequestTarget target = tracker.target;
                    if (target instanceof LifecycleListener) {
                        lifecycle.removeObserver((LifecycleListener) target);
                    }
                    lifecycle.removeObserver(tracker);
                }
                manager.pendingRequest = null;
                return Unit.instance;
            }
        }

        ReleaseBlock block = new ReleaseBlock(null);

        // Start the block on the immediate main dispatcher, falling back to the default dispatcher.
        JobContext combined = ContextCombiner.combine(EmptyContext.instance, mainContext, true);
        JobContext context = combined != DispatcherRegistry.defaultDispatcher && combined.get(BaseCurve.key) == null
                ? combined.plus(DispatcherRegistry.defaultDispatcher)
                : combined;
        StandaloneJob job = new StandaloneJob(context, true);
        job.start(CoroutineStart.DEFAULT, job, block);

        // Stored so that obtainRequest or a later release can cancel it. Dropping viewDisposable
        // makes the next obtainRequest build a fresh one.
        currentRequestJob = job;
        viewDisposable = null;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        ViewTargetRequestTracker tracker = pendingRequest;

        if (tracker == null) {
            return;
        }
        // Marks the reattach only when a request is pending, then resubmits that request through
        // the tracker's own image loader.
        isAttached = true;
        tracker.imageLoader.enqueue(tracker.request);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewTargetRequestTracker tracker = pendingRequest;

        // Same teardown as the release block, but run at once, and pendingRequest stays set so a
        // later reattach can resubmit it.
        if (tracker != null) {
            ObservableLifecycle lifecycle = tracker.lifecycle;
            tracker.job.cancel(null);
            RequestTarget target = tracker.target;
            if (target instanceof LifecycleListener) {
                lifecycle.removeObserver((LifecycleListener) target);
            }
            lifecycle.removeObserver(tracker);
        }
    }
}
