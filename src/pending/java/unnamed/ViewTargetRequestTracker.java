package unnamed;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleObserver;

import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.concurrent.CancellationException;

/**
 * Ties an image request to a target image view and to the Lifecycle held in requestTracker, and
 * keeps one pending tracker on each view's ViewRequestManager. start() registers this tracker on
 * that Lifecycle, and the target too when it is a LifecycleObserver. It then cancels and
 * unregisters whatever tracker was pending on the view and stores itself in its place. prepare()
 * does the same replacement only for a detached view and then throws CancellationException.
 * dispose() releases the view's request manager, and the remaining callbacks do nothing.
 */
public final class ViewTargetRequestTracker implements PlaybackControl {
    /**
     * Despite its name, this holds the ImageLoader; it is stored here but never read in this
     * class.
     */
    public final ImageLoader lifecycle;
    /**
     * Holds the ImageRequest; like the loader, it is only stored in this class.
     */
    public final ImageRequest lifecycleListener;
    /**
     * The Lifecycle that start() registers observers on, and that replaced trackers are
     * unregistered from.
     */
    public final Lifecycle requestTracker;
    /**
     * This listener's cancel(null) is called when a later tracker replaces this one on the same
     * view.
     */
    public final Listener request;
    public final ImageViewHolder<?> target;

    public ViewTargetRequestTracker(ImageLoader imageLoader, ImageRequest channel, ImageViewHolder<?> imageViewHolder, Lifecycle controller, Listener request) {
        this.lifecycle = imageLoader;
        this.lifecycleListener = channel;
        this.target = imageViewHolder;
        this.requestTracker = controller;
        this.request = request;
    }

    @Override // unnamed.PlaybackControl
    public final void stop() {
    }

    @Override // unnamed.PlaybackControl
    public final void pause() {
    }

    @Override // unnamed.PlaybackControl
    public final void dispose() {
        // Releases the request manager of the target's view; pendingRequest is left unchanged
        // here.
        ReferenceNode.requestManagerOf(this.target.getImageView()).release();
    }

    // Fails when the target view is detached, after cancelling the request previously bound to it.
    @Override // unnamed.PlaybackControl
    public final void prepare() {
        ImageViewHolder<?> imageViewHolder = this.target;
        // An attached view needs nothing more, so prepare() returns without touching the pending
        // tracker.
        if (imageViewHolder.getImageView().isAttachedToWindow()) {
            return;
        }
        ViewRequestManager viewRequestManager = ReferenceNode.requestManagerOf(imageViewHolder.getImageView());
        ViewTargetRequestTracker viewTargetRequestTracker = viewRequestManager.pendingRequest;
        if (viewTargetRequestTracker != null) {
            // The replaced tracker is cancelled with a null cause before its observers are removed
            // from its own Lifecycle.
            viewTargetRequestTracker.request.cancel(null);
            ImageViewHolder<?> imageViewHolder2 = viewTargetRequestTracker.target;
            // The target is unregistered only when it is a LifecycleObserver, which mirrors how
            // start() registered it.
            if (imageViewHolder2 instanceof LifecycleObserver) {
                viewTargetRequestTracker.requestTracker.removeObserver((LifecycleObserver) imageViewHolder2);
            }
            viewTargetRequestTracker.requestTracker.removeObserver(viewTargetRequestTracker);
        }
        // This tracker is stored even though the throw below ends preparation, so the next tracker
        // installed on this manager cancels it.
        viewRequestManager.pendingRequest = this;
        // Throwing CancellationException aborts the request for a detached view rather than
        // reporting an ordinary error.
        throw new CancellationException("'ViewTarget.view' must be attached to a window.");
    }

    @Override // unnamed.PlaybackControl
    public final void resume() {
    }

    @Override // unnamed.PlaybackControl
    public final void onStart() {
    }

    @Override // unnamed.PlaybackControl
    public final void start() {
        // The tracker registers itself first, so it observes the Lifecycle before the target is
        // added.
        this.requestTracker.addObserver(this);
        ImageViewHolder<?> imageViewHolder = this.target;
        if (imageViewHolder instanceof LifecycleObserver) {
            // Removing the target before adding it again drops any earlier registration, so it is
            // added afresh as a new observer.
            this.requestTracker.removeObserver((LifecycleObserver) imageViewHolder);
            this.requestTracker.addObserver((LifecycleObserver) imageViewHolder);
        }
        ViewRequestManager viewRequestManager = ReferenceNode.requestManagerOf(imageViewHolder.getImageView());
        ViewTargetRequestTracker viewTargetRequestTracker = viewRequestManager.pendingRequest;
        // Any tracker already pending on this view is cancelled and unregistered before this one
        // replaces it.
        if (viewTargetRequestTracker != null) {
            viewTargetRequestTracker.request.cancel(null);
            ImageViewHolder<?> imageViewHolder2 = viewTargetRequestTracker.target;
            if (imageViewHolder2 instanceof LifecycleObserver) {
                viewTargetRequestTracker.requestTracker.removeObserver((LifecycleObserver) imageViewHolder2);
            }
            viewTargetRequestTracker.requestTracker.removeObserver(viewTargetRequestTracker);
        }
        // From here on, a later start() or prepare() on this view's manager finds this tracker and
        // cancels it.
        viewRequestManager.pendingRequest = this;
    }
}
