/*
 * Delegate that registers itself with the controller on start and unregisters on release.
 * onComplete becomes callback.onResult(null), so the callback receives only the completion signal,
 * with no value. The pause, resume, start and stop events do nothing.
 */
package unnamed;

public final class LifecycleDelegate implements LifecycleListener {
    public final Controller controller;
    public final Listener callback;

    public LifecycleDelegate(Controller controller, Listener callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override // unnamed.LifecycleListener
    public final void start() {
        this.controller.addListener(this);
    }

    @Override // unnamed.LifecycleListener
    public final void release() {
        this.controller.removeListener(this);
    }

    @Override // unnamed.LifecycleListener
    public final void onComplete() {
        this.callback.onResult(null);
    }

    @Override // unnamed.LifecycleListener
    public final void onResume() {
    }

    @Override // unnamed.LifecycleListener
    public final void onPause() {
    }

    @Override // unnamed.LifecycleListener
    public final void onStop() {
    }

    @Override // unnamed.LifecycleListener
    public final void onStart() {
    }
}
